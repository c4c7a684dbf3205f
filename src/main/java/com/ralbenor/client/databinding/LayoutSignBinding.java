/*
 * Wraps the layout_sign layout, a LinearLayout root with two ImageViews and a TextView, in a typed
 * holder. The inflate overloads and bind all end in one constructor call. That call is made only
 * after each child has been found by ID; the first absent child aborts binding with a
 * NullPointerException naming it.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class LayoutSignBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBonus;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvBonus;

  private LayoutSignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBonus,
      @NonNull ImageView ivLocation, @NonNull TextView tvBonus) {
    this.rootView = rootView;
    this.ivBonus = ivBonus;
    this.ivLocation = ivLocation;
    this.tvBonus = tvBonus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below, not by the inflater. A true flag
    // with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.layout_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the error
    // path, with id set to the ID that failed.
    missingId: {
      // iv_bonus is checked first. If it and tv_bonus are both absent, only iv_bonus is reported.
      id = R.id.iv_bonus;
      ImageView ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new LayoutSignBinding((LinearLayout) rootView, ivBonus, ivLocation, tvBonus);
    }
    // The resource name is looked up only on failure. The success path never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
