/*
 * Turns the item_history_hot layout into a typed holder for eight children under a
 * ConstraintLayout root. They are an ImageView, two FrameLayouts, a nested RecyclerView and four
 * TextViews. inflate builds the view tree and passes it to bind. bind checks the eight ids one at
 * a time and builds the binding only when all are present. Otherwise it stops at the first absent
 * id and throws a NullPointerException naming it. The binding only stores references: it sets no
 * text, images, adapter or layout manager.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

/**
 * Instances exist only through bind, so all eight child fields are resolved, non-null views.
 */
public final class ItemHistoryHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Although the prefix suggests an image, the stored type is FrameLayout, so callers can only use
   * FrameLayout and View methods on it.
   */
  @NonNull
  public final FrameLayout ivRank;

  /**
   * Also a FrameLayout; it is looked up separately from ivRank, so the two ids must refer to
   * different views.
   */
  @NonNull
  public final FrameLayout ivRankMore;

  /**
   * A RecyclerView nested inside the item; nothing here gives it an adapter or layout manager, so
   * the caller must set both before it shows anything.
   */
  @NonNull
  public final RecyclerView recyclerViewTag;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankMore;

  @NonNull
  public final TextView tvTitle;

  private ItemHistoryHotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull FrameLayout ivRank, @NonNull FrameLayout ivRankMore,
      @NonNull RecyclerView recyclerViewTag, @NonNull TextView tvDetail, @NonNull TextView tvRank,
      @NonNull TextView tvRankMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivRank = ivRank;
    this.ivRankMore = ivRankMore;
    this.recyclerViewTag = recyclerViewTag;
    this.tvDetail = tvDetail;
    this.tvRank = tvRank;
    this.tvRankMore = tvRankMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the item's top view, which differs from every child field.
    return rootView;
  }

  @NonNull
  public static ItemHistoryHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true, the root is added by hand
    // after inflation, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_history_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryHotBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Eight lookups run in this order; when several ids are missing, the message names only the
      // earliest in this sequence.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      // If the view with this id is not a FrameLayout, the assignment throws ClassCastException
      // instead of taking the missing-id path.
      FrameLayout ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_rank_more;
      FrameLayout ivRankMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRankMore == null) {
        break missingId;
      }

      id = R.id.recycler_view_tag;
      RecyclerView recyclerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTag == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_more;
      TextView tvRankMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ItemHistoryHotBinding((ConstraintLayout) rootView, ivCover, ivRank, ivRankMore,
          recyclerViewTag, tvDetail, tvRank, tvRankMore, tvTitle);
    }
    // For example, if tv_rank is absent but the five earlier lookups succeeded, id holds
    // R.id.tv_rank and getResourceName turns it into the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
