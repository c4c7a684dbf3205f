/*
 * Inflates the item_charge_recom_good layout and binds three text views under its FrameLayout
 * root, failing fast with the resource name of the first missing one.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class ItemChargeRecomGoodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvRewardGoldNum;

  @NonNull
  public final TextView tvSkuPrice;

  private ItemChargeRecomGoodBinding(@NonNull FrameLayout rootView, @NonNull TextView tvGoldNum,
      @NonNull TextView tvRewardGoldNum, @NonNull TextView tvSkuPrice) {
    this.rootView = rootView;
    this.tvGoldNum = tvGoldNum;
    this.tvRewardGoldNum = tvRewardGoldNum;
    this.tvSkuPrice = tvSkuPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeRecomGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeRecomGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; layout parameters still come from parent
    // when one is given.
    View root = inflater.inflate(R.layout.item_charge_recom_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeRecomGoodBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // The three lookups run in the order tv_gold_num, tv_reward_gold_num, tv_sku_price; if only
    // the last is absent, id holds tv_sku_price when the break reaches the throw.
    missingId: {
      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_reward_gold_num;
      TextView tvRewardGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_sku_price;
      TextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      return new ItemChargeRecomGoodBinding((FrameLayout) rootView, tvGoldNum, tvRewardGoldNum,
          tvSkuPrice);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not a known resource,
    // though each id here is taken from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
