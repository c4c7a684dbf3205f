/*
 * Holds the five views of item_video_info_vertical: a ConstraintLayout root with category and tag
 * BLTextViews, a cover ImageView, and description and title TextViews. Every public path ends in
 * bind. bind checks each ID in turn and either returns a binding with all five views or throws,
 * naming the first absent one.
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

public final class ItemVideoInfoVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView tvCat;

  @NonNull
  public final BLTextView tvTag;

  @NonNull
  public final ImageView videoCoverIv;

  @NonNull
  public final TextView videoDescTv;

  @NonNull
  public final TextView videoTitleTv;

  private ItemVideoInfoVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvCat, @NonNull BLTextView tvTag, @NonNull ImageView videoCoverIv,
      @NonNull TextView videoDescTv, @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.tvCat = tvCat;
    this.tvTag = tvTag;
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
  public static ItemVideoInfoVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoInfoVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind receives the layout's own root
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.item_video_info_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoInfoVerticalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Example: a layout lacking only video_cover_iv passes tv_cat and tv_tag, then breaks with
      // id set to R.id.video_cover_iv, and the exception names that entry.
      id = R.id.tv_cat;
      BLTextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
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

      // Casting requires the root to be a ConstraintLayout; otherwise a ClassCastException
      // replaces the missing-view error.
      return new ItemVideoInfoVerticalBinding((ConstraintLayout) rootView, tvCat, tvTag,
          videoCoverIv, videoDescTv, videoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
