/*
 * Gives typed references to the dialog_charge layout: a LinearLayout root holding a FrameLayout
 * container and an ImageView. inflate builds the tree and passes its root to bind. bind finds
 * fragment_container_view and then iv_back by id, and throws naming whichever is missing first.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class DialogChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup in bind is assigned to a FrameLayout, so a view of another type under
   * fragment_container_view raises ClassCastException there.
   */
  @NonNull
  public final FrameLayout fragmentContainerView;

  @NonNull
  public final ImageView ivBack;

  private DialogChargeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done by addView so that the returned binding's root is this
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for this cast.
      return new DialogChargeBinding((LinearLayout) rootView, fragmentContainerView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
