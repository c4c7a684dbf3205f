/*
 * Gives typed access to the dialog_unlock layout: the root plus eighteen required children, among
 * them an auto-unlock CheckBox, two RecyclerViews, price and gold TextViews and a plain divider
 * View. Control runs from either inflate overload into bind, or straight into bind for a tree
 * inflated elsewhere. bind resolves each child under the root, then passes them all to the private
 * constructor. The resulting fields are final and refer to views of one tree only, so a new
 * inflation needs a new binding. If any child is missing, bind throws and no instance is made.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

/**
 * Implementing ViewBinding lets shared code call getRoot on this class the same way it does on the
 * other unlock bindings.
 */
public final class DialogUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckBox, so bind accepts that class or any subclass for cb_auto_unlock.
   */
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
  public final ConstraintLayout llAllContent;

  @NonNull
  public final ConstraintLayout llSpecialTime;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView priceValue;

  /**
   * recyclerView and recyclerViewMember come from two separate ids, recycler_view and
   * recycler_view_member, and bind requires both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewMember;

  @NonNull
  public final TextView tvChargeProtocol;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSpecialTimeCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BLTextView tvVipPrice;

  /**
   * Declared as plain View, so any view class under v_line satisfies the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View vLine;

  /**
   * Private: instances come only from bind, after every argument has been checked against null.
   */
  private DialogUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAutoUnlock,
      @NonNull TextView goldStore, @NonNull TextView goldTitle, @NonNull TextView goldValue,
      @NonNull BLImageView ivIconBg, @NonNull ConstraintLayout llAllContent,
      @NonNull ConstraintLayout llSpecialTime, @NonNull TextView priceTitle,
      @NonNull TextView priceValue, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewMember, @NonNull TextView tvChargeProtocol,
      @NonNull TextView tvDetail, @NonNull TextView tvRefresh, @NonNull TextView tvSpecialTimeCount,
      @NonNull TextView tvTime, @NonNull BLTextView tvVipPrice, @NonNull View vLine) {
    this.rootView = rootView;
    this.cbAutoUnlock = cbAutoUnlock;
    this.goldStore = goldStore;
    this.goldTitle = goldTitle;
    this.goldValue = goldValue;
    this.ivIconBg = ivIconBg;
    this.llAllContent = llAllContent;
    this.llSpecialTime = llSpecialTime;
    this.priceTitle = priceTitle;
    this.priceValue = priceValue;
    this.recyclerView = recyclerView;
    this.recyclerViewMember = recyclerViewMember;
    this.tvChargeProtocol = tvChargeProtocol;
    this.tvDetail = tvDetail;
    this.tvRefresh = tvRefresh;
    this.tvSpecialTimeCount = tvSpecialTimeCount;
    this.tvTime = tvTime;
    this.tvVipPrice = tvVipPrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, not a copy; the other fields hold views inside it.
    return rootView;
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned detached, with layout params chosen
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater so the call returns the layout's own root,
    // which bind must receive; parent still informs the root's layout params.
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so if bind throws, the root stays inside parent with no binding to reach
    // it.
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    // Each lookup either assigns the next local or jumps past the return to the error path; those
    // are the only two ways out of the block.
    missingId: {
      id = R.id.cb_auto_unlock;
      // The generic result is cast to CheckBox on assignment, so a view of another class under
      // this id throws ClassCastException here instead of breaking to the error path.
      CheckBox cbAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoUnlock == null) {
        break missingId;
      }

      // R.id constants are app-wide, so gold_store and most ids after it are the same values used
      // by the other unlock bindings. Each lookup still searches only under this rootView.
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

      id = R.id.ll_all_content;
      ConstraintLayout llAllContent = ViewBindings.findChildViewById(rootView, id);
      if (llAllContent == null) {
        break missingId;
      }

      id = R.id.ll_special_time;
      ConstraintLayout llSpecialTime = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialTime == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_member;
      RecyclerView recyclerViewMember = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMember == null) {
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

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_special_time_count;
      TextView tvSpecialTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      BLTextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.v_line;
      // This is the last lookup, so if it succeeds, all eighteen children are non-null when the
      // constructor runs.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, which getRoot then
      // returns without another check.
      return new DialogUnlockBinding((ConstraintLayout) rootView, cbAutoUnlock, goldStore, goldTitle,
          goldValue, ivIconBg, llAllContent, llSpecialTime, priceTitle, priceValue, recyclerView,
          recyclerViewMember, tvChargeProtocol, tvDetail, tvRefresh, tvSpecialTimeCount, tvTime,
          tvVipPrice, vLine);
    }
    // Reports only the lookup that broke out. For example, a layout lacking both tv_refresh and
    // tv_time is reported as tv_refresh, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
