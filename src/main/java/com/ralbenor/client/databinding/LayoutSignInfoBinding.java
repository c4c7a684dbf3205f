/*
 * Wraps the layout_sign_info layout, a LinearLayout root with an ImageView, two TextViews and a
 * BLLinearLayout, in a typed holder. inflate creates or attaches the root and delegates to bind.
 * bind resolves the four children in order and throws a NullPointerException naming the first that
 * is not found.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.ralbenor.client.R;

public final class LayoutSignInfoBinding implements ViewBinding {
  /**
   * Private; getRoot returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView signDayNum;

  @NonNull
  public final TextView signGoldNum;

  /**
   * signItem is a descendant found by ID, so it is a different view from the root LinearLayout,
   * which the lookup does not search.
   */
  @NonNull
  public final BLLinearLayout signItem;

  private LayoutSignInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoin,
      @NonNull TextView signDayNum, @NonNull TextView signGoldNum,
      @NonNull BLLinearLayout signItem) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.signDayNum = signDayNum;
    this.signGoldNum = signGoldNum;
    this.signItem = signItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, giving a detached root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView does it and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_sign_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves the failing ID for the
    // message below.
    missingId: {
      // Order matters only for error reporting. With iv_coin and sign_item both absent, the
      // message names iv_coin.
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.sign_day_num;
      TextView signDayNum = ViewBindings.findChildViewById(rootView, id);
      if (signDayNum == null) {
        break missingId;
      }

      id = R.id.sign_gold_num;
      TextView signGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (signGoldNum == null) {
        break missingId;
      }

      id = R.id.sign_item;
      BLLinearLayout signItem = ViewBindings.findChildViewById(rootView, id);
      if (signItem == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new LayoutSignInfoBinding((LinearLayout) rootView, ivCoin, signDayNum, signGoldNum,
          signItem);
    }
    // Only the first missing ID is reported. Later lookups never run after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
