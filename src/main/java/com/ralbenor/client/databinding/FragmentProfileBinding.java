/*
 * Binds the fragment_profile layout by taking an inflated view tree, finding 43 required child
 * views by id, and keeping each one as a public final field so callers can use them without
 * calling findViewById. Both inflate overloads end in bind. bind is the only caller of the private
 * constructor, so every instance has all fields set. bind checks the ids one after another and
 * stops at the first id missing from the tree, throwing a NullPointerException that names that
 * id's resource entry. The root of the layout must be a NestedScrollView, because bind casts it to
 * that type.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

/**
 * Holds references only and does no layout work itself. The views belong to the tree under
 * rootView, so keeping an instance also keeps that whole tree in memory.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The scrolling root of the layout, returned by getRoot. bind casts this object directly; it is
   * not found by searching children.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView chargeBtn;

  @NonNull
  public final FrameLayout favoriteLayout;

  @NonNull
  public final ImageView goldCardBg;

  @NonNull
  public final TextView goldNum;

  @NonNull
  public final ImageView headerBg;

  /**
   * Bound like the other fields, but this class never gives it an adapter or a layout manager. The
   * caller must set both before the list can show any rows.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout itemMyGold;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivAssess;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ConstraintLayout llCoin;

  @NonNull
  public final ConstraintLayout llExchange;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final ConstraintLayout llNoMember;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView loginGiftTip;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies its visibility to the views it
   * references, so hiding the group hides all of those views together.
   */
  @NonNull
  public final Group loginGroup;

  @NonNull
  public final TextView myToolTitle;

  @NonNull
  public final TextView rewardGoldNum;

  @NonNull
  public final ConstraintLayout toolAssess;

  @NonNull
  public final ConstraintLayout toolChangeLanguage;

  @NonNull
  public final ConstraintLayout toolExchangeLayout;

  @NonNull
  public final ConstraintLayout toolFeedBack;

  @NonNull
  public final ConstraintLayout toolGold;

  @NonNull
  public final ConstraintLayout toolSettingLayout;

  @NonNull
  public final TextView tvAll1;

  @NonNull
  public final TextView tvBuy1;

  @NonNull
  public final TextView tvChargeHint;

  @NonNull
  public final TextView tvCoinIncome;

  @NonNull
  public final TextView tvFree1;

  @NonNull
  public final TextView tvGoldNumber;

  @NonNull
  public final TextView tvMemberTime;

  @NonNull
  public final BLTextView tvMore;

  @NonNull
  public final TextView tvMyFavorites;

  @NonNull
  public final TextView tvRewardGoldNumber;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userNickName;

  @NonNull
  public final TextView userUid;

  @NonNull
  public final FrameLayout watchHistoryLayout;

  /**
   * Private and reached only from bind, after every argument has been found and checked for null.
   * It stores the references without checking them again.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView, @NonNull TextView chargeBtn,
      @NonNull FrameLayout favoriteLayout, @NonNull ImageView goldCardBg,
      @NonNull TextView goldNum, @NonNull ImageView headerBg, @NonNull RecyclerView historyList,
      @NonNull LinearLayout itemMyGold, @NonNull ImageView ivArrow1, @NonNull ImageView ivAssess,
      @NonNull ImageView ivExchange, @NonNull ImageView ivFeedback, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivSetting, @NonNull ConstraintLayout llCoin,
      @NonNull ConstraintLayout llExchange, @NonNull LinearLayout llHistory,
      @NonNull ConstraintLayout llNoMember, @NonNull TextView login, @NonNull ImageView loginGiftTip,
      @NonNull Group loginGroup, @NonNull TextView myToolTitle, @NonNull TextView rewardGoldNum,
      @NonNull ConstraintLayout toolAssess, @NonNull ConstraintLayout toolChangeLanguage,
      @NonNull ConstraintLayout toolExchangeLayout, @NonNull ConstraintLayout toolFeedBack,
      @NonNull ConstraintLayout toolGold, @NonNull ConstraintLayout toolSettingLayout,
      @NonNull TextView tvAll1, @NonNull TextView tvBuy1, @NonNull TextView tvChargeHint,
      @NonNull TextView tvCoinIncome, @NonNull TextView tvFree1, @NonNull TextView tvGoldNumber,
      @NonNull TextView tvMemberTime, @NonNull BLTextView tvMore, @NonNull TextView tvMyFavorites,
      @NonNull TextView tvRewardGoldNumber, @NonNull ImageView userAvatar,
      @NonNull TextView userNickName, @NonNull TextView userUid,
      @NonNull FrameLayout watchHistoryLayout) {
    // The root is stored for getRoot. The assignments that follow only publish children that bind
    // has already found.
    this.rootView = rootView;
    this.chargeBtn = chargeBtn;
    this.favoriteLayout = favoriteLayout;
    this.goldCardBg = goldCardBg;
    this.goldNum = goldNum;
    this.headerBg = headerBg;
    this.historyList = historyList;
    this.itemMyGold = itemMyGold;
    this.ivArrow1 = ivArrow1;
    this.ivAssess = ivAssess;
    this.ivExchange = ivExchange;
    this.ivFeedback = ivFeedback;
    this.ivIcon = ivIcon;
    this.ivLanguage = ivLanguage;
    this.ivSetting = ivSetting;
    this.llCoin = llCoin;
    this.llExchange = llExchange;
    this.llHistory = llHistory;
    this.llNoMember = llNoMember;
    this.login = login;
    this.loginGiftTip = loginGiftTip;
    this.loginGroup = loginGroup;
    this.myToolTitle = myToolTitle;
    this.rewardGoldNum = rewardGoldNum;
    this.toolAssess = toolAssess;
    this.toolChangeLanguage = toolChangeLanguage;
    this.toolExchangeLayout = toolExchangeLayout;
    this.toolFeedBack = toolFeedBack;
    this.toolGold = toolGold;
    this.toolSettingLayout = toolSettingLayout;
    this.tvAll1 = tvAll1;
    this.tvBuy1 = tvBuy1;
    this.tvChargeHint = tvChargeHint;
    this.tvCoinIncome = tvCoinIncome;
    this.tvFree1 = tvFree1;
    this.tvGoldNumber = tvGoldNumber;
    this.tvMemberTime = tvMemberTime;
    this.tvMore = tvMore;
    this.tvMyFavorites = tvMyFavorites;
    this.tvRewardGoldNumber = tvRewardGoldNumber;
    this.userAvatar = userAvatar;
    this.userNickName = userNickName;
    this.userUid = userUid;
    this.watchHistoryLayout = watchHistoryLayout;
  }

  /**
   * Returns the same NestedScrollView object that was passed to bind, so callers attach or return
   * that exact tree as this layout's view.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root are not turned into
   * LayoutParams, and the view is left detached. The caller must add it to a parent later.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, which skips the addView branch below.
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater but always with attach set to false, so the parent is used
   * only to build matching LayoutParams. The actual attaching happens afterwards through addView
   * when attachToParent is true.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // If attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the view was attached, the tree is then checked and wrapped by bind. A
    // missing id therefore fails here exactly as it would for a view the caller supplied.
    return bind(root);
  }

  /**
   * Accepts any inflated instance of this layout and resolves the 43 ids in a fixed order. Because
   * the first failure stops the search, the order decides which id is reported.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets every failed lookup jump past the return to the shared error code,
    // with id still holding the id that failed. The error code can only be reached through a
    // break, because the block itself ends in a return.
    missingId: {
      // id is set before each lookup so that a break reports the right entry. For example, if
      // gold_num and user_uid are both absent, the search stops at gold_num, the fourth lookup,
      // and only gold_num appears in the message.
      id = R.id.charge_btn;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast to the declared local type, so a view of the wrong class under this id throws
      // ClassCastException at the assignment instead of reaching the null check.
      TextView chargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (chargeBtn == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      FrameLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.gold_card_bg;
      ImageView goldCardBg = ViewBindings.findChildViewById(rootView, id);
      if (goldCardBg == null) {
        break missingId;
      }

      id = R.id.gold_num;
      TextView goldNum = ViewBindings.findChildViewById(rootView, id);
      if (goldNum == null) {
        break missingId;
      }

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.item_my_gold;
      LinearLayout itemMyGold = ViewBindings.findChildViewById(rootView, id);
      if (itemMyGold == null) {
        break missingId;
      }

      id = R.id.iv_arrow_1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_assess;
      ImageView ivAssess = ViewBindings.findChildViewById(rootView, id);
      if (ivAssess == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      ConstraintLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_exchange;
      ConstraintLayout llExchange = ViewBindings.findChildViewById(rootView, id);
      if (llExchange == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_no_member;
      ConstraintLayout llNoMember = ViewBindings.findChildViewById(rootView, id);
      if (llNoMember == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_gift_tip;
      ImageView loginGiftTip = ViewBindings.findChildViewById(rootView, id);
      if (loginGiftTip == null) {
        break missingId;
      }

      id = R.id.login_group;
      // A Group is found like any other view, because it sits in the tree as a child view with its
      // own id.
      Group loginGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginGroup == null) {
        break missingId;
      }

      id = R.id.my_tool_title;
      TextView myToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolTitle == null) {
        break missingId;
      }

      id = R.id.reward_gold_num;
      TextView rewardGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (rewardGoldNum == null) {
        break missingId;
      }

      id = R.id.tool_assess;
      ConstraintLayout toolAssess = ViewBindings.findChildViewById(rootView, id);
      if (toolAssess == null) {
        break missingId;
      }

      id = R.id.tool_change_language;
      ConstraintLayout toolChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (toolChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tool_exchange_layout;
      ConstraintLayout toolExchangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolExchangeLayout == null) {
        break missingId;
      }

      id = R.id.tool_feed_back;
      ConstraintLayout toolFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (toolFeedBack == null) {
        break missingId;
      }

      id = R.id.tool_gold;
      ConstraintLayout toolGold = ViewBindings.findChildViewById(rootView, id);
      if (toolGold == null) {
        break missingId;
      }

      id = R.id.tool_setting_layout;
      ConstraintLayout toolSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolSettingLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_1;
      TextView tvAll1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll1 == null) {
        break missingId;
      }

      id = R.id.tv_buy_1;
      TextView tvBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy1 == null) {
        break missingId;
      }

      id = R.id.tv_charge_hint;
      TextView tvChargeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeHint == null) {
        break missingId;
      }

      id = R.id.tv_coin_income;
      TextView tvCoinIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinIncome == null) {
        break missingId;
      }

      id = R.id.tv_free_1;
      TextView tvFree1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFree1 == null) {
        break missingId;
      }

      id = R.id.tv_gold_number;
      TextView tvGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNumber == null) {
        break missingId;
      }

      id = R.id.tv_member_time;
      TextView tvMemberTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTime == null) {
        break missingId;
      }

      id = R.id.tv_more;
      // If the view under tv_more is not a BLTextView, the cast at this assignment throws
      // ClassCastException instead of producing the missing-id error.
      BLTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_my_favorites;
      TextView tvMyFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFavorites == null) {
        break missingId;
      }

      id = R.id.tv_reward_gold_number;
      TextView tvRewardGoldNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardGoldNumber == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_nick_name;
      TextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      id = R.id.user_uid;
      TextView userUid = ViewBindings.findChildViewById(rootView, id);
      if (userUid == null) {
        break missingId;
      }

      id = R.id.watch_history_layout;
      FrameLayout watchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchHistoryLayout == null) {
        break missingId;
      }

      // Reached only when all 43 lookups have succeeded. The cast throws ClassCastException if the
      // layout's root is not a NestedScrollView.
      return new FragmentProfileBinding((NestedScrollView) rootView, chargeBtn, favoriteLayout,
          goldCardBg, goldNum, headerBg, historyList, itemMyGold, ivArrow1, ivAssess, ivExchange,
          ivFeedback, ivIcon, ivLanguage, ivSetting, llCoin, llExchange, llHistory, llNoMember,
          login, loginGiftTip, loginGroup, myToolTitle, rewardGoldNum, toolAssess,
          toolChangeLanguage, toolExchangeLayout, toolFeedBack, toolGold, toolSettingLayout, tvAll1,
          tvBuy1, tvChargeHint, tvCoinIncome, tvFree1, tvGoldNumber, tvMemberTime, tvMore,
          tvMyFavorites, tvRewardGoldNumber, userAvatar, userNickName, userUid, watchHistoryLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id therefore shows up as a NullPointerException, with the
    // resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
