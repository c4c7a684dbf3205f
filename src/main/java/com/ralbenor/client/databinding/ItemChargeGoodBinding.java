/*
 * Inflates the item_charge_good layout and keeps typed references to six named descendants under a
 * FrameLayout root: one image, a BLConstraintLayout container and four text views. inflate
 * inflates and optionally attaches, then hands the root to bind. bind checks each id in
 * declaration order and builds the binding only when every one resolves; otherwise it throws with
 * the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.ralbenor.client.R;

/**
 * Callers read the public final fields directly; nothing here queries the view tree again after
 * bind.
 */
public final class ItemChargeGoodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSpecial;

  @NonNull
  public final BLConstraintLayout llAll;

  @NonNull
  public final TextView tvGoodRecomText;

  @NonNull
  public final TextView tvSkuExtraInfo;

  @NonNull
  public final TextView tvSkuInfo;

  @NonNull
  public final TextView tvSkuPrice;

  private ItemChargeGoodBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSpecial,
      @NonNull BLConstraintLayout llAll, @NonNull TextView tvGoodRecomText,
      @NonNull TextView tvSkuExtraInfo, @NonNull TextView tvSkuInfo, @NonNull TextView tvSkuPrice) {
    this.rootView = rootView;
    this.ivSpecial = ivSpecial;
    this.llAll = llAll;
    this.tvGoodRecomText = tvGoodRecomText;
    this.tvSkuExtraInfo = tvSkuExtraInfo;
    this.tvSkuInfo = tvSkuInfo;
    this.tvSkuPrice = tvSkuPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no generated layout parameters, so sizing attributes on it
    // wait until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it decides only whether addView runs below,
    // and that call dereferences parent.
    View root = inflater.inflate(R.layout.item_charge_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeGoodBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, so when several views are absent the exception names only the
    // earliest, for example iv_special rather than tv_sku_price.
    missingId: {
      id = R.id.iv_special;
      ImageView ivSpecial = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecial == null) {
        break missingId;
      }

      id = R.id.ll_all;
      BLConstraintLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.tv_good_recom_text;
      TextView tvGoodRecomText = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodRecomText == null) {
        break missingId;
      }

      id = R.id.tv_sku_extra_info;
      TextView tvSkuExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_sku_info;
      TextView tvSkuInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuInfo == null) {
        break missingId;
      }

      id = R.id.tv_sku_price;
      TextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      // All six references are non-null here; the cast to FrameLayout throws ClassCastException if
      // bind is given a root of another type.
      return new ItemChargeGoodBinding((FrameLayout) rootView, ivSpecial, llAll, tvGoodRecomText,
          tvSkuExtraInfo, tvSkuInfo, tvSkuPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
