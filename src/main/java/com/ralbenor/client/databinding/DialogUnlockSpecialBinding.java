/*
 * Binds the dialog_unlock_special layout: the root and twenty-one required children, several in
 * pairs whose second member carries a _2 id, such as ll_special and ll_special_2 or tv_sku_price
 * and tv_sku_price_2. Either inflate overload inflates the layout and passes the root to bind, and
 * bind can also be used alone on an already inflated tree. bind finds every child under the root
 * in a fixed order and stops at the first absent one to throw with its resource name. Otherwise it
 * builds the instance through the private constructor. The fields are final, so an instance stays
 * tied to the tree it was bound to.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.ralbenor.client.R;

/**
 * Implementing ViewBinding exposes the root through getRoot for code that handles any binding.
 */
public final class DialogUnlockSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAutoUnlock;

  @NonNull
  public final TextView goldStore;

  @NonNull
  public final TextView goldTitle;

  @NonNull
  public final TextView goldValue;

  @NonNull
  public final BLImageView ivIconBg;

  @NonNull
  public final BLConstraintLayout llAll;

  /**
   * llSpecial and llSpecial2 are separate views from separate ids, and bind treats both as
   * required, so a layout with only one of the pair fails.
   */
  @NonNull
  public final BLConstraintLayout llSpecial;

  @NonNull
  public final BLConstraintLayout llSpecial2;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView priceValue;

  /**
   * The same pairing applies to recomChargeLayout and recomChargeLayout2, both typed FrameLayout.
   */
  @NonNull
  public final FrameLayout recomChargeLayout;

  @NonNull
  public final FrameLayout recomChargeLayout2;

  @NonNull
  public final TextView tvChargeProtocol;

  @NonNull
  public final TextView tvDetail;

  /**
   * The gold, reward and price TextViews come in unsuffixed and suffixed pairs, and bind looks up
   * each pair member independently.
   */
  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvGoldNum2;

  @NonNull
  public final TextView tvRewardGoldNum;

  @NonNull
  public final TextView tvRewardGoldNum2;

  @NonNull
  public final TextView tvSkuPrice;

  @NonNull
  public final TextView tvSkuPrice2;

  @NonNull
  public final TextView tvTime;

  /**
   * bind is the only caller of this private constructor, so all twenty-two arguments, root
   * included, are already known to be non-null.
   */
  private DialogUnlockSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAutoUnlock, @NonNull TextView goldStore, @NonNull TextView goldTitle,
      @NonNull TextView goldValue, @NonNull BLImageView ivIconBg, @NonNull BLConstraintLayout llAll,
      @NonNull BLConstraintLayout llSpecial, @NonNull BLConstraintLayout llSpecial2,
      @NonNull TextView priceTitle, @NonNull TextView priceValue,
      @NonNull FrameLayout recomChargeLayout, @NonNull FrameLayout recomChargeLayout2,
      @NonNull TextView tvChargeProtocol, @NonNull TextView tvDetail, @NonNull TextView tvGoldNum,
      @NonNull TextView tvGoldNum2, @NonNull TextView tvRewardGoldNum,
      @NonNull TextView tvRewardGoldNum2, @NonNull TextView tvSkuPrice,
      @NonNull TextView tvSkuPrice2, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbAutoUnlock = cbAutoUnlock;
    this.goldStore = goldStore;
    this.goldTitle = goldTitle;
    this.goldValue = goldValue;
    this.ivIconBg = ivIconBg;
    this.llAll = llAll;
    this.llSpecial = llSpecial;
    this.llSpecial2 = llSpecial2;
    this.priceTitle = priceTitle;
    this.priceValue = priceValue;
    this.recomChargeLayout = recomChargeLayout;
    this.recomChargeLayout2 = recomChargeLayout2;
    this.tvChargeProtocol = tvChargeProtocol;
    this.tvDetail = tvDetail;
    this.tvGoldNum = tvGoldNum;
    this.tvGoldNum2 = tvGoldNum2;
    this.tvRewardGoldNum = tvRewardGoldNum;
    this.tvRewardGoldNum2 = tvRewardGoldNum2;
    this.tvSkuPrice = tvSkuPrice;
    this.tvSkuPrice2 = tvSkuPrice2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout's root rather than parent, which bind
    // expects; parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_unlock_special, parent, false);
    // attachToParent true with a null parent would call addView on null, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogUnlockSpecialBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // If both ll_special and ll_special_2 are missing, the block breaks at ll_special, which comes
    // first in this order, and never checks the second.
    missingId: {
      id = R.id.cb_auto_unlock;
      // A view of the wrong class under cb_auto_unlock throws ClassCastException on this
      // assignment, not the missing-view error below.
      CheckBox cbAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoUnlock == null) {
        break missingId;
      }

      id = R.id.gold_store;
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

      id = R.id.iv_icon_bg;
      BLImageView ivIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBg == null) {
        break missingId;
      }

      id = R.id.ll_all;
      BLConstraintLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_special;
      BLConstraintLayout llSpecial = ViewBindings.findChildViewById(rootView, id);
      if (llSpecial == null) {
        break missingId;
      }

      id = R.id.ll_special_2;
      BLConstraintLayout llSpecial2 = ViewBindings.findChildViewById(rootView, id);
      if (llSpecial2 == null) {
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

      id = R.id.recom_charge_layout_2;
      FrameLayout recomChargeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (recomChargeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_charge_protocol;
      TextView tvChargeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeProtocol == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_gold_num_2;
      TextView tvGoldNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum2 == null) {
        break missingId;
      }

      id = R.id.tv_reward_gold_num;
      TextView tvRewardGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_reward_gold_num_2;
      TextView tvRewardGoldNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardGoldNum2 == null) {
        break missingId;
      }

      id = R.id.tv_sku_price;
      TextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku_price_2;
      TextView tvSkuPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice2 == null) {
        break missingId;
      }

      // tv_time comes last in the order, so it is reported only when all twenty earlier lookups
      // succeeded.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; rootView must be a ConstraintLayout for this cast
      // to succeed.
      return new DialogUnlockSpecialBinding((ConstraintLayout) rootView, cbAutoUnlock, goldStore,
          goldTitle, goldValue, ivIconBg, llAll, llSpecial, llSpecial2, priceTitle, priceValue,
          recomChargeLayout, recomChargeLayout2, tvChargeProtocol, tvDetail, tvGoldNum, tvGoldNum2,
          tvRewardGoldNum, tvRewardGoldNum2, tvSkuPrice, tvSkuPrice2, tvTime);
    }
    // id was last set by the failing lookup, so the message names exactly that view, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
