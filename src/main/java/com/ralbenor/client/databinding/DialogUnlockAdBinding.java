/*
 * Holds typed references to the views of the dialog_unlock_ad layout so callers can reach them
 * without repeated lookups. Either inflate overload builds a new view tree and hands its root to
 * bind, which resolves sixteen required children and stores them with the root in a new instance.
 * bind can also be called directly on a tree inflated elsewhere. Every field is final and set once
 * by the private constructor, so an instance always reflects the one tree it was bound to. A
 * missing child makes bind throw instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.ralbenor.client.R;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing this
 * layout's children.
 */
public final class DialogUnlockAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goldStore;

  @NonNull
  public final TextView goldTitle;

  @NonNull
  public final TextView goldValue;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAdBg;

  @NonNull
  public final ImageView ivCoin;

  /**
   * llAdUnlock and llSpecial are typed BLConstraintLayout, so the layout must declare these ids on
   * that class or a subclass; another class fails with ClassCastException in bind rather than
   * taking the missing-view path.
   */
  @NonNull
  public final BLConstraintLayout llAdUnlock;

  @NonNull
  public final BLConstraintLayout llSpecial;

  @NonNull
  public final FrameLayout llWatchAd;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final FrameLayout recomChargeLayout;

  @NonNull
  public final TextView tvAdName;

  @NonNull
  public final TextView tvAdSubtitle;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinSubtitle;

  /**
   * Private, so the only way to get an instance is bind, which has already checked that none of
   * the arguments is null.
   */
  private DialogUnlockAdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goldStore,
      @NonNull TextView goldTitle, @NonNull TextView goldValue, @NonNull ImageView ivAd,
      @NonNull ImageView ivAdBg, @NonNull ImageView ivCoin,
      @NonNull BLConstraintLayout llAdUnlock, @NonNull BLConstraintLayout llSpecial,
      @NonNull FrameLayout llWatchAd, @NonNull TextView priceTitle, @NonNull TextView priceValue,
      @NonNull FrameLayout recomChargeLayout, @NonNull TextView tvAdName,
      @NonNull TextView tvAdSubtitle, @NonNull TextView tvCoinName,
      @NonNull TextView tvCoinSubtitle) {
    this.rootView = rootView;
    this.goldStore = goldStore;
    this.goldTitle = goldTitle;
    this.goldValue = goldValue;
    this.ivAd = ivAd;
    this.ivAdBg = ivAdBg;
    this.ivCoin = ivCoin;
    this.llAdUnlock = llAdUnlock;
    this.llSpecial = llSpecial;
    this.llWatchAd = llWatchAd;
    this.priceTitle = priceTitle;
    this.priceValue = priceValue;
    this.recomChargeLayout = recomChargeLayout;
    this.tvAdName = tvAdName;
    this.tvAdSubtitle = tvAdSubtitle;
    this.tvCoinName = tvCoinName;
    this.tvCoinSubtitle = tvCoinSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to derive the root's layout
    // params, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true, so the call returns
    // the layout's own root rather than parent; bind needs that root, and parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_unlock_ad, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogUnlockAdBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // The label shares its name with the String declared after the block; Java keeps labels and
    // variables in separate namespaces, so both can exist.
    missingId: {
      // Lookups run in field-name order, and that order decides what is reported when several
      // views are missing: if both iv_ad and tv_ad_name are absent, the block stops at iv_ad and
      // only that name appears.
      id = R.id.gold_store;
      // findChildViewById searches the views below rootView, not rootView itself, so the root's
      // own id is never matched here.
      TextView goldStore = ViewBindings.findChildViewById(rootView, id);
      if (goldStore == null) {
        break missingId;
      }

      id = R.id.gold_title;
      TextView goldTitle = ViewBindings.findChildViewById(rootView, id);
      if (goldTitle == null) {
        break missingId;
      }

      id = R.id.gold_value;
      TextView goldValue = ViewBindings.findChildViewById(rootView, id);
      if (goldValue == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_ad_bg;
      ImageView ivAdBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdBg == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_ad_unlock;
      BLConstraintLayout llAdUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llAdUnlock == null) {
        break missingId;
      }

      id = R.id.ll_special;
      BLConstraintLayout llSpecial = ViewBindings.findChildViewById(rootView, id);
      if (llSpecial == null) {
        break missingId;
      }

      id = R.id.ll_watch_ad;
      FrameLayout llWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (llWatchAd == null) {
        break missingId;
      }

      id = R.id.price_title;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.price_value;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.recom_charge_layout;
      FrameLayout recomChargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recomChargeLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_name;
      TextView tvAdName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdName == null) {
        break missingId;
      }

      id = R.id.tv_ad_subtitle;
      TextView tvAdSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_coin_subtitle;
      TextView tvCoinSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSubtitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast needs rootView to be a
      // ConstraintLayout and otherwise throws ClassCastException after every child was found.
      return new DialogUnlockAdBinding((ConstraintLayout) rootView, goldStore, goldTitle, goldValue,
          ivAd, ivAdBg, ivCoin, llAdUnlock, llSpecial, llWatchAd, priceTitle, priceValue,
          recomChargeLayout, tvAdName, tvAdSubtitle, tvCoinName, tvCoinSubtitle);
    }
    // id still holds the constant of the lookup that failed; getResourceName turns it into the
    // readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all when the layout lacks any required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
