/*
 * Wraps the views of the item_discover_follow layout so callers can reach them through fields
 * instead of id lookups. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind finds seven children below the root by id and stores them, with the root, in
 * final fields of a new instance. Callers read the public fields and use getRoot as the view to
 * place in a list or parent. bind throws when any child is absent, so a returned instance never
 * has a null field.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

public final class ItemDiscoverFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout llAd;

  @NonNull
  public final ConstraintLayout llImage;

  @NonNull
  public final BLConstraintLayout llTop;

  @NonNull
  public final BLTextView tvCat;

  @NonNull
  public final TextView tvEps;

  @NonNull
  public final BLTextView tvTag;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemDiscoverFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ConstraintLayout llAd, @NonNull ConstraintLayout llImage,
      @NonNull BLConstraintLayout llTop, @NonNull BLTextView tvCat, @NonNull TextView tvEps,
      @NonNull BLTextView tvTag) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llAd = llAd;
    this.llImage = llImage;
    this.llTop = llTop;
    this.tvCat = tvCat;
    this.tvEps = tvEps;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater create layout params that
    // suit parent without adding the view; attaching is done by hand below. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_discover_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverFollowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Ids are checked in this fixed order, and id always holds the one being looked up, so only
      // the first missing one is reported. For example, if ll_ad and tv_eps are both absent, the
      // break happens at ll_ad and only ll_ad is named.
      id = R.id.iv_cover;
      // findChildViewById searches only below the root, never the root itself, so each of these
      // ids must sit on a descendant.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      ConstraintLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_image;
      ConstraintLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_top;
      BLConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      BLTextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_eps;
      TextView tvEps = ViewBindings.findChildViewById(rootView, id);
      if (tvEps == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a root of another type fails here
      // with ClassCastException rather than with the missing-id message.
      return new ItemDiscoverFollowBinding((ConstraintLayout) rootView, ivCover, llAd, llImage,
          llTop, tvCat, tvEps, tvTag);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
