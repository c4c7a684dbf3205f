/*
 * Wraps the item_follow_drama layout. inflate builds the view tree and passes the root to bind.
 * bind finds six children below a ConstraintLayout root and keeps them in public final fields: a
 * cover image, a BL image view, a BL frame layout, a nested ConstraintLayout and two text views.
 * Any absent child makes bind throw an exception naming the first missing id, so a returned
 * instance never holds null.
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

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLImageView;
import com.ralbenor.client.R;

public final class ItemFollowDramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final BLImageView ivSelect;

  @NonNull
  public final BLFrameLayout llAdd;

  @NonNull
  public final ConstraintLayout llResult;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded.
   */
  private ItemFollowDramaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull BLImageView ivSelect, @NonNull BLFrameLayout llAdd,
      @NonNull ConstraintLayout llResult, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.llAdd = llAdd;
    this.llResult = llResult;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params, because attach is forced to false. When attachToParent is
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowDramaBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups follow this order. If iv_select and tv_title are both missing, the break happens
      // at iv_select and only that id is reported.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_select;
      // The result is cast to BLImageView at this assignment, so a view of another class with id
      // iv_select throws ClassCastException rather than the missing-id message.
      BLImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_add;
      BLFrameLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_result;
      ConstraintLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFollowDramaBinding((ConstraintLayout) rootView, ivCover, ivSelect, llAdd,
          llResult, tvNum, tvTitle);
    }
    // getResourceName turns the id left by the break into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
