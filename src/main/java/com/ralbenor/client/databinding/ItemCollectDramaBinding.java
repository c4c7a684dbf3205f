/*
 * Inflates the item_collect_drama layout and exposes five descendant views, two images and three
 * text views, beneath a ConstraintLayout root. Both inflate overloads route through bind. bind
 * resolves every id in order and either constructs the binding or throws on the first one it
 * cannot find, so a returned binding never holds a null view.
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

public final class ItemCollectDramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView playTv;

  @NonNull
  public final ImageView videoCoverIv;

  @NonNull
  public final TextView videoEpisodesTv;

  @NonNull
  public final TextView videoTitleTv;

  /**
   * The constructor is private, so only bind can create an instance, and only after all five
   * checks pass.
   */
  private ItemCollectDramaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollect,
      @NonNull TextView playTv, @NonNull ImageView videoCoverIv, @NonNull TextView videoEpisodesTv,
      @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.playTv = playTv;
    this.videoCoverIv = videoCoverIv;
    this.videoEpisodesTv = videoEpisodesTv;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root has no
    // generated layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collect_drama, parent, false);
    // Attaching is done by hand after inflating, so a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectDramaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // Breaking out skips the return and lands on the throw, with id naming whichever of the five
    // lookups came back null.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.play_tv;
      TextView playTv = ViewBindings.findChildViewById(rootView, id);
      if (playTv == null) {
        break missingId;
      }

      id = R.id.video_cover_iv;
      ImageView videoCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverIv == null) {
        break missingId;
      }

      id = R.id.video_episodes_tv;
      TextView videoEpisodesTv = ViewBindings.findChildViewById(rootView, id);
      if (videoEpisodesTv == null) {
        break missingId;
      }

      id = R.id.video_title_tv;
      TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTv == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout, which holds for views inflated from
      // this layout.
      return new ItemCollectDramaBinding((ConstraintLayout) rootView, ivCollect, playTv,
          videoCoverIv, videoEpisodesTv, videoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
