/*
 * Wraps the item_episode_unlock layout. inflate builds the view tree and hands the root to bind.
 * bind looks up a ConstraintLayout and four text views below a FrameLayout root and stores them in
 * public final fields for callers to fill in. The first absent child, in lookup order, aborts
 * binding with an exception naming its id, so a returned instance never has a null field.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class ItemEpisodeUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout llSpecialTime;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecialTimeCount;

  private ItemEpisodeUnlockBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout llSpecialTime, @NonNull TextView tvEpisode,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvSpecialTimeCount) {
    this.rootView = rootView;
    this.llSpecialTime = llSpecialTime;
    this.tvEpisode = tvEpisode;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSpecialTimeCount = tvSpecialTimeCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the view is added only through addView below, and only when
    // asked. That path needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_episode_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeUnlockBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Ids are checked in this fixed order. If ll_special_time is present but tv_price and
      // tv_special_time_count are both missing, the break happens at tv_price and only that id is
      // reported.
      id = R.id.ll_special_time;
      // findChildViewById searches below the root, never the root itself.
      ConstraintLayout llSpecialTime = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialTime == null) {
        break missingId;
      }

      id = R.id.tv_episode;
      TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_special_time_count;
      TextView tvSpecialTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTimeCount == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ItemEpisodeUnlockBinding((FrameLayout) rootView, llSpecialTime, tvEpisode,
          tvOriginalPrice, tvPrice, tvSpecialTimeCount);
    }
    // Reached only by a break; id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
