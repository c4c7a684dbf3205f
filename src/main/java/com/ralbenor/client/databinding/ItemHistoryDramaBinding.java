/*
 * Turns the item_history_drama layout into a typed holder for six children under a
 * ConstraintLayout root. They are a BLImageView, a nested ConstraintLayout, an ImageView and three
 * TextViews. inflate creates the tree and delegates to bind, which resolves every child by id
 * before building the object. A missing id is turned into a NullPointerException carrying that
 * id's resource name. A view with the right id but the wrong class instead fails when its lookup
 * result is assigned.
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

import com.noober.background.view.BLImageView;
import com.ralbenor.client.R;

/**
 * Each instance is created by bind with every view resolved, so the public fields can be used
 * without null checks.
 */
public final class ItemHistoryDramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivSelect;

  /**
   * This is a child ConstraintLayout found by id, a separate object from rootView even though both
   * have the same class.
   */
  @NonNull
  public final ConstraintLayout llDrama;

  @NonNull
  public final TextView playTv;

  @NonNull
  public final ImageView videoCoverIv;

  @NonNull
  public final TextView videoEpisodesTv;

  @NonNull
  public final TextView videoTitleTv;

  private ItemHistoryDramaBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView ivSelect,
      @NonNull ConstraintLayout llDrama, @NonNull TextView playTv, @NonNull ImageView videoCoverIv,
      @NonNull TextView videoEpisodesTv, @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llDrama = llDrama;
    this.playTv = playTv;
    this.videoCoverIv = videoCoverIv;
    this.videoEpisodesTv = videoEpisodesTv;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, not llDrama.
    return rootView;
  }

  @NonNull
  public static ItemHistoryDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding built this way is detached, with no parent-derived layout params; the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding the root happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryDramaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_select;
      // findChildViewById returns a generic type, so if the view with this id is not a
      // BLImageView, the assignment throws ClassCastException instead of taking the missing-id
      // path.
      BLImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_drama;
      // The search looks only below rootView, so a nested ConstraintLayout that carries this id is
      // found here, separate from the root.
      ConstraintLayout llDrama = ViewBindings.findChildViewById(rootView, id);
      if (llDrama == null) {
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

      // Runs only after all six lookups succeed; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ItemHistoryDramaBinding((ConstraintLayout) rootView, ivSelect, llDrama, playTv,
          videoCoverIv, videoEpisodesTv, videoTitleTv);
    }
    // For example, if every child up to play_tv is found but video_cover_iv is absent, id holds
    // R.id.video_cover_iv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
