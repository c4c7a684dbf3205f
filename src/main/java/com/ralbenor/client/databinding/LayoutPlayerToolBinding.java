/*
 * Wraps the layout_player_tool layout in a holder with a ConstraintLayout root and eleven required
 * children. The children are image views, two PAGView instances, plain TextViews and two
 * InteractiveTextViews. Callers either inflate the layout or pass an existing root to bind. Both
 * paths resolve every child by ID in a fixed order and fail with a NullPointerException on the
 * first one that is absent. Once built, the holder's public fields are final and non-null, so
 * callers read them directly without further lookups.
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
import com.ralbenor.client.widgets.InteractiveTextView;

import org.libpag.PAGView;

public final class LayoutPlayerToolBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed as ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDramaCover;

  @NonNull
  public final ImageView ivDramaFavorite;

  @NonNull
  public final ImageView ivDramaLike;

  /**
   * The PAGView fields sit beside the favorite and like image views. All four are separate
   * children with their own IDs.
   */
  @NonNull
  public final PAGView pagFavorite;

  @NonNull
  public final PAGView pagLike;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvDramaEpisode;

  @NonNull
  public final InteractiveTextView tvDramaFavorite;

  @NonNull
  public final InteractiveTextView tvDramaLike;

  @NonNull
  public final TextView tvDramaShare;

  private LayoutPlayerToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivDramaCover, @NonNull ImageView ivDramaFavorite,
      @NonNull ImageView ivDramaLike, @NonNull PAGView pagFavorite, @NonNull PAGView pagLike,
      @NonNull TextView tvCoinName, @NonNull TextView tvDramaEpisode,
      @NonNull InteractiveTextView tvDramaFavorite, @NonNull InteractiveTextView tvDramaLike,
      @NonNull TextView tvDramaShare) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivDramaCover = ivDramaCover;
    this.ivDramaFavorite = ivDramaFavorite;
    this.ivDramaLike = ivDramaLike;
    this.pagFavorite = pagFavorite;
    this.pagLike = pagLike;
    this.tvCoinName = tvCoinName;
    this.tvDramaEpisode = tvDramaEpisode;
    this.tvDramaFavorite = tvDramaFavorite;
    this.tvDramaLike = tvDramaLike;
    this.tvDramaShare = tvDramaShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The manual addView that follows is the only way
    // the root joins the parent, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_player_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerToolBinding bind(@NonNull View rootView) {
    // id records the ID currently being looked up, so the error path after the labeled block knows
    // which view was missing.
    int id;
    missingId: {
      // The lookups run in field order. If both iv_coin and tv_drama_share are absent, the error
      // names iv_coin, because its check comes first and breaks before the rest run.
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_drama_cover;
      ImageView ivDramaCover = ViewBindings.findChildViewById(rootView, id);
      if (ivDramaCover == null) {
        break missingId;
      }

      id = R.id.iv_drama_favorite;
      ImageView ivDramaFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivDramaFavorite == null) {
        break missingId;
      }

      id = R.id.iv_drama_like;
      ImageView ivDramaLike = ViewBindings.findChildViewById(rootView, id);
      if (ivDramaLike == null) {
        break missingId;
      }

      id = R.id.pag_favorite;
      PAGView pagFavorite = ViewBindings.findChildViewById(rootView, id);
      if (pagFavorite == null) {
        break missingId;
      }

      id = R.id.pag_like;
      PAGView pagLike = ViewBindings.findChildViewById(rootView, id);
      if (pagLike == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_drama_episode;
      TextView tvDramaEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaEpisode == null) {
        break missingId;
      }

      id = R.id.tv_drama_favorite;
      // The target type comes from the assignment. If the view with this ID is not an
      // InteractiveTextView, the assignment fails with ClassCastException, not the missing-ID
      // error.
      InteractiveTextView tvDramaFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaFavorite == null) {
        break missingId;
      }

      id = R.id.tv_drama_like;
      InteractiveTextView tvDramaLike = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaLike == null) {
        break missingId;
      }

      id = R.id.tv_drama_share;
      TextView tvDramaShare = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaShare == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast requires the layout's root
      // element to be a ConstraintLayout.
      return new LayoutPlayerToolBinding((ConstraintLayout) rootView, ivCoin, ivDramaCover,
          ivDramaFavorite, ivDramaLike, pagFavorite, pagLike, tvCoinName, tvDramaEpisode,
          tvDramaFavorite, tvDramaLike, tvDramaShare);
    }
    // Turns the stored numeric ID into its resource name, of the form package:id/entry, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
