/*
 * Gives typed access to the views of the activity_sign layout, whose root is a FrameLayout.
 * inflate builds the tree and passes the root to bind. bind finds each required child by id and
 * wraps the included title section in a LayoutTitleBinding. It then hands everything to the
 * private constructor, which keeps them in public final fields. If any child is absent, bind
 * throws an exception naming its id.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.ralbenor.client.R;

/**
 * The constructor is private, so instances come only from bind or inflate, and each field is fixed
 * once assigned.
 */
public final class ActivitySignBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSignNow;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final BLConstraintLayout llAdSign;

  @NonNull
  public final ConstraintLayout llInvite;

  @NonNull
  public final RecyclerView recyclerViewAd;

  @NonNull
  public final RecyclerView recyclerViewDaily;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A nested binding built from the view at title_layout; that section's children are reached
   * through it, not through fields of this class.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvAdRecord;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvFriendSubtitle;

  @NonNull
  public final TextView tvFriendTitle;

  @NonNull
  public final TextView tvMyRewardGold;

  private ActivitySignBinding(@NonNull FrameLayout rootView, @NonNull Button btnSignNow,
      @NonNull ImageView ivAd, @NonNull BLConstraintLayout llAdSign,
      @NonNull ConstraintLayout llInvite, @NonNull RecyclerView recyclerViewAd,
      @NonNull RecyclerView recyclerViewDaily, @NonNull NestedScrollView scrollView,
      @NonNull LayoutTitleBinding titleLayout, @NonNull TextView tvAdRecord,
      @NonNull TextView tvAdTitle, @NonNull TextView tvFriendSubtitle,
      @NonNull TextView tvFriendTitle, @NonNull TextView tvMyRewardGold) {
    this.rootView = rootView;
    this.btnSignNow = btnSignNow;
    this.ivAd = ivAd;
    this.llAdSign = llAdSign;
    this.llInvite = llInvite;
    this.recyclerViewAd = recyclerViewAd;
    this.recyclerViewDaily = recyclerViewDaily;
    this.scrollView = scrollView;
    this.titleLayout = titleLayout;
    this.tvAdRecord = tvAdRecord;
    this.tvAdTitle = tvAdTitle;
    this.tvFriendSubtitle = tvFriendSubtitle;
    this.tvFriendTitle = tvFriendTitle;
    this.tvMyRewardGold = tvMyRewardGold;
  }

  /**
   * Returns the root as its concrete FrameLayout type so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are dropped; use the three-argument
   * overload to keep them.
   */
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and stops at the first absent one. If ll_invite is missing,
   * btn_sign_now, iv_ad and ll_ad_sign resolve first, and the message then names ll_invite.
   */
  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed.
      id = R.id.btn_sign_now;
      // Returns null when no view below rootView has the id; a view of another class fails the
      // typed assignment with ClassCastException.
      Button btnSignNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSignNow == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ll_ad_sign;
      BLConstraintLayout llAdSign = ViewBindings.findChildViewById(rootView, id);
      if (llAdSign == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      ConstraintLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      id = R.id.recycler_view_ad;
      RecyclerView recyclerViewAd = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAd == null) {
        break missingId;
      }

      id = R.id.recycler_view_daily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Taken as a plain View because it roots an included section; LayoutTitleBinding.bind wraps
      // it after the scroll_view lookup and before tv_ad_record.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      id = R.id.tv_ad_record;
      TextView tvAdRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRecord == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tv_friend_subtitle;
      TextView tvFriendSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_friend_title;
      TextView tvFriendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_reward_gold;
      TextView tvMyRewardGold = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRewardGold == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySignBinding((FrameLayout) rootView, btnSignNow, ivAd, llAdSign, llInvite,
          recyclerViewAd, recyclerViewDaily, scrollView, binding_titleLayout, tvAdRecord, tvAdTitle,
          tvFriendSubtitle, tvFriendTitle, tvMyRewardGold);
    }
    // Reached only after a break. The numeric id becomes its resource name, so the exception
    // states which required view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
