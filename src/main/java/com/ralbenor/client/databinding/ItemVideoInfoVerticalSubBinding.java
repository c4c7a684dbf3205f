/*
 * Wraps item_video_info_vertical_sub, a ConstraintLayout root with ImageView ivSub, BLTextView
 * tvSub, a cover ImageView, and title and description TextViews. inflate builds the root view and
 * optionally adds it to a parent. bind then resolves the five children in declaration order into
 * final public fields. If any ID is absent, nothing is returned and an exception names it.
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

import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

public final class ItemVideoInfoVerticalSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final BLTextView tvSub;

  @NonNull
  public final ImageView videoCoverIv;

  @NonNull
  public final TextView videoDescTv;

  @NonNull
  public final TextView videoTitleTv;

  private ItemVideoInfoVerticalSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSub, @NonNull BLTextView tvSub, @NonNull ImageView videoCoverIv,
      @NonNull TextView videoDescTv, @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.ivSub = ivSub;
    this.tvSub = tvSub;
    this.videoCoverIv = videoCoverIv;
    this.videoDescTv = videoDescTv;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoInfoVerticalSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoInfoVerticalSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_info_vertical_sub, parent, false);
    // parent must be non-null on this branch, since it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoInfoVerticalSubBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_sub;
      // The lookup is generic: the variable's type fixes the expected class, so a view with this
      // ID of another class throws ClassCastException instead of breaking out.
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      BLTextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.video_cover_iv;
      ImageView videoCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverIv == null) {
        break missingId;
      }

      id = R.id.video_desc_tv;
      TextView videoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDescTv == null) {
        break missingId;
      }

      id = R.id.video_title_tv;
      TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTv == null) {
        break missingId;
      }

      return new ItemVideoInfoVerticalSubBinding((ConstraintLayout) rootView, ivSub, tvSub,
          videoCoverIv, videoDescTv, videoTitleTv);
    }
    // Runs only after a break, when id holds the first missing view's ID; getResourceName yields
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
