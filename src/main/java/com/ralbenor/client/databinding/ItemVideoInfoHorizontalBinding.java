/*
 * Gives typed access to the seven child views of item_video_info_horizontal under its
 * ConstraintLayout root: a play TextView, two BLTextViews for category and tag, a cover ImageView,
 * and three TextViews for description, count and title. bind resolves them one by one in a fixed
 * order and builds the holder only when all seven are found. The inflate overloads only produce
 * the root and hand it to bind. Fields are final, so a binding always refers to the views it was
 * created with.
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

public final class ItemVideoInfoHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView playTv;

  @NonNull
  public final BLTextView tvCat;

  @NonNull
  public final BLTextView tvTag;

  @NonNull
  public final ImageView videoCoverIv;

  @NonNull
  public final TextView videoDescTv;

  @NonNull
  public final TextView videoNumTv;

  @NonNull
  public final TextView videoTitleTv;

  private ItemVideoInfoHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView playTv, @NonNull BLTextView tvCat, @NonNull BLTextView tvTag,
      @NonNull ImageView videoCoverIv, @NonNull TextView videoDescTv,
      @NonNull TextView videoNumTv, @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.playTv = playTv;
    this.tvCat = tvCat;
    this.tvTag = tvTag;
    this.videoCoverIv = videoCoverIv;
    this.videoDescTv = videoDescTv;
    this.videoNumTv = videoNumTv;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoInfoHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoInfoHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below instead of by inflate, so the value returned here
    // is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_video_info_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoInfoHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If both tv_cat and video_title_tv were absent, the chain
      // breaks at tv_cat, the earlier one, and the message names only it.
      id = R.id.play_tv;
      TextView playTv = ViewBindings.findChildViewById(rootView, id);
      if (playTv == null) {
        break missingId;
      }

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

      id = R.id.video_num_tv;
      TextView videoNumTv = ViewBindings.findChildViewById(rootView, id);
      if (videoNumTv == null) {
        break missingId;
      }

      id = R.id.video_title_tv;
      TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast needs a ConstraintLayout.
      return new ItemVideoInfoHorizontalBinding((ConstraintLayout) rootView, playTv, tvCat, tvTag,
          videoCoverIv, videoDescTv, videoNumTv, videoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
