/*
 * Wraps the item_drama_leave_dot layout, a frame root holding one dot view. inflate builds the
 * tree and passes the root to bind, which finds v_dot below it. bind keeps both the root and v_dot
 * in final fields, or throws an exception naming v_dot when it is absent.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLView;
import com.ralbenor.client.R;

public final class ItemDramaLeaveDotBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final BLView vDot;

  private ItemDramaLeaveDotBinding(@NonNull BLFrameLayout rootView, @NonNull BLView vDot) {
    this.rootView = rootView;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaLeaveDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaLeaveDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drama_leave_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaLeaveDotBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // With a single lookup, any failure always reports v_dot.
      id = R.id.v_dot;
      BLView vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      // The root must be a BLFrameLayout, or this cast throws ClassCastException before any
      // instance exists.
      return new ItemDramaLeaveDotBinding((BLFrameLayout) rootView, vDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
