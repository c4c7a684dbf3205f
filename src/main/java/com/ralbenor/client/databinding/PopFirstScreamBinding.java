/*
 * Wraps the pop_first_scream layout in a typed holder. Its ConstraintLayout root holds two
 * ImageViews, a nested ConstraintLayout and a TextView. inflate produces the root and optionally
 * attaches it, then calls bind. bind looks up the four children in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class PopFirstScreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  /**
   * llMain is found among the root's descendants, so it is a separate ConstraintLayout nested
   * inside rootView, not the root itself.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TextView tvTitle;

  private PopFirstScreamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCover, @NonNull ConstraintLayout llMain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.llMain = llMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFirstScreamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFirstScreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below. A true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.pop_first_scream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFirstScreamBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. A break leaves it naming the view that was not found.
    missingId: {
      // The lookup order sets which ID is reported. With iv_close and tv_title both missing, the
      // message names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The assignment fixes the expected type. A non-ConstraintLayout under ll_main raises
      // ClassCastException instead of the missing-ID exception.
      id = R.id.ll_main;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all four children exist. The root must itself be a ConstraintLayout for
      // this cast.
      return new PopFirstScreamBinding((ConstraintLayout) rootView, ivClose, ivCover, llMain,
          tvTitle);
    }
    // Converts the failing ID into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
