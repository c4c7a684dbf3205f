/*
 * Holds typed references to the views of the dialog_charge_income layout so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands it to bind,
 * or a caller passes an existing tree straight to bind. bind looks up each required id under the
 * root in a fixed order and calls the private constructor only once all seventeen are found, so
 * every public field of a returned instance is non-null. The root view must be a FrameLayout, or
 * the cast in bind fails.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

public final class DialogChargeIncomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCoin30;

  @NonNull
  public final BLConstraintLayout llMain;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDot2;

  @NonNull
  public final BLTextView tvExtra;

  @NonNull
  public final BLTextView tvMin;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTxt;

  @NonNull
  public final BLTextView tvSecond;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private DialogChargeIncomeBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivClose, @NonNull ImageView ivCoin, @NonNull ImageView ivCoin30,
      @NonNull BLConstraintLayout llMain, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llTime, @NonNull TextView tvAuto, @NonNull TextView tvBuy,
      @NonNull TextView tvDot2, @NonNull BLTextView tvExtra, @NonNull BLTextView tvMin,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyTxt, @NonNull BLTextView tvSecond,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    // Only bind calls this, and only after every lookup has succeeded; it stores the views exactly
    // as found.
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivCoin30 = ivCoin30;
    this.llMain = llMain;
    this.llMoney = llMoney;
    this.llTime = llTime;
    this.tvAuto = tvAuto;
    this.tvBuy = tvBuy;
    this.tvDot2 = tvDot2;
    this.tvExtra = tvExtra;
    this.tvMin = tvMin;
    this.tvMoney = tvMoney;
    this.tvMoneyTxt = tvMoneyTxt;
    this.tvSecond = tvSecond;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout on every call, the top of the tree that contains every public
    // field.
    return rootView;
  }

  @NonNull
  public static DialogChargeIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so whoever later adds
    // getRoot to a container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding it yet; the add happens just below and only when
    // asked. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_charge_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DialogChargeIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching; the first null result breaks out of this
    // block with id still naming that view, so the error below reports the first missing view in
    // field order and no later lookups run.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_coin_30;
      ImageView ivCoin30 = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin30 == null) {
        break missingId;
      }

      id = R.id.ll_main;
      BLConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_dot_2;
      TextView tvDot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDot2 == null) {
        break missingId;
      }

      id = R.id.tv_extra;
      BLTextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_min;
      BLTextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_txt;
      TextView tvMoneyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTxt == null) {
        break missingId;
      }

      id = R.id.tv_second;
      BLTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new DialogChargeIncomeBinding((FrameLayout) rootView, checkbox, ivClose, ivCoin,
          ivCoin30, llMain, llMoney, llTime, tvAuto, tvBuy, tvDot2, tvExtra, tvMin, tvMoney,
          tvMoneyTxt, tvSecond, tvTime, tvTitle);
    }
    // Runs only after a failed lookup and turns the numeric id into its full resource name for a
    // readable message; if iv_coin_30 were absent, the message would end with
    // com.ralbenor.client:id/iv_coin_30.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
