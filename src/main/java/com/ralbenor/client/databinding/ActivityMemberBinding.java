/*
 * Gives typed access to the views of the member screen's layout. The layout can be inflated with
 * either inflate overload, or an existing view can be wrapped with bind; all three paths end in
 * bind. bind looks up 36 views under the root in a fixed order and stores them in final fields
 * through the private constructor. It throws as soon as one lookup fails, so a binding that is
 * returned holds every view. A caller keeps the binding and reads views from its public fields,
 * with getRoot giving the view to show.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

/**
 * Each instance is fixed once built: the root and all 36 view references are final, and there are
 * no setters.
 */
public final class ActivityMemberBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as ImageFilterView, as is ivBg2, so callers can use that widget's own methods without
   * casting.
   */
  @NonNull
  public final ImageFilterView ivBg1;

  @NonNull
  public final ImageFilterView ivBg2;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMemberGood1;

  @NonNull
  public final ImageView ivMemberGood2;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final FrameLayout llMemberCard1;

  @NonNull
  public final FrameLayout llMemberCard2;

  /**
   * Unlike the other containers, this one is a ConstraintLayout, and bind looks it up with that
   * type.
   */
  @NonNull
  public final ConstraintLayout llNoMember;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final FrameLayout llTop;

  @NonNull
  public final FrameLayout llVipIcon;

  @NonNull
  public final LinearLayout llVipTxt;

  @NonNull
  public final LinearLayout llVipTxt1;

  /**
   * Only the view reference is stored; nothing in this class sets an adapter or layout manager on
   * either RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvAll1;

  @NonNull
  public final TextView tvAll2;

  /**
   * The only BLTextView in the binding; the other text fields are plain TextView.
   */
  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final TextView tvBuy1;

  @NonNull
  public final TextView tvBuy2;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvFree1;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvMemberGood1;

  @NonNull
  public final TextView tvMemberGood2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSubSubtitle1;

  @NonNull
  public final TextView tvSubTxt1;

  @NonNull
  public final TextView tvSubTxt2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; every argument has passed bind's null
   * check before reaching here.
   */
  private ActivityMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivBg, @NonNull ImageFilterView ivBg1, @NonNull ImageFilterView ivBg2,
      @NonNull ImageView ivCover, @NonNull ImageView ivIcon, @NonNull ImageView ivMemberGood1,
      @NonNull ImageView ivMemberGood2, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llGood, @NonNull FrameLayout llMemberCard1,
      @NonNull FrameLayout llMemberCard2, @NonNull ConstraintLayout llNoMember,
      @NonNull LinearLayout llTitle, @NonNull FrameLayout llTop, @NonNull FrameLayout llVipIcon,
      @NonNull LinearLayout llVipTxt, @NonNull LinearLayout llVipTxt1,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull TextView tvAll1, @NonNull TextView tvAll2, @NonNull BLTextView tvBuy,
      @NonNull TextView tvBuy1, @NonNull TextView tvBuy2, @NonNull TextView tvDetail,
      @NonNull TextView tvFree1, @NonNull TextView tvGoto, @NonNull TextView tvMemberGood1,
      @NonNull TextView tvMemberGood2, @NonNull TextView tvName, @NonNull TextView tvRefresh,
      @NonNull TextView tvSubSubtitle1, @NonNull TextView tvSubTxt1, @NonNull TextView tvSubTxt2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.ivBg = ivBg;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.ivMemberGood1 = ivMemberGood1;
    this.ivMemberGood2 = ivMemberGood2;
    this.llBottom = llBottom;
    this.llGood = llGood;
    this.llMemberCard1 = llMemberCard1;
    this.llMemberCard2 = llMemberCard2;
    this.llNoMember = llNoMember;
    this.llTitle = llTitle;
    this.llTop = llTop;
    this.llVipIcon = llVipIcon;
    this.llVipTxt = llVipTxt;
    this.llVipTxt1 = llVipTxt1;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.tvAll1 = tvAll1;
    this.tvAll2 = tvAll2;
    this.tvBuy = tvBuy;
    this.tvBuy1 = tvBuy1;
    this.tvBuy2 = tvBuy2;
    this.tvDetail = tvDetail;
    this.tvFree1 = tvFree1;
    this.tvGoto = tvGoto;
    this.tvMemberGood1 = tvMemberGood1;
    this.tvMemberGood2 = tvMemberGood2;
    this.tvName = tvName;
    this.tvRefresh = tvRefresh;
    this.tvSubSubtitle1 = tvSubSubtitle1;
    this.tvSubTxt1 = tvSubTxt1;
    this.tvSubTxt2 = tvSubTxt2;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root object each time, not a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is returned detached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. The parent only supplies layout params here, and
    // attaching is done separately below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree still goes through the full lookup, so a layout missing any id
    // fails here just as bind would.
    return bind(root);
  }

  /**
   * Succeeds only if every one of the 36 ids is found under rootView, and rootView itself must be
   * a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in "id" for the error message.
    int id;
    // The labeled block lets any failed lookup jump to the shared error code after it. Normal
    // completion never reaches that code, because the block ends in a return.
    missingId: {
      id = R.id.back;
      // findChildViewById returns a generic type inferred from this local. A view whose id matches
      // but whose class is not an ImageView fails with a ClassCastException here, not the
      // missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        // Stops at the first missing view. If both back and tv_title are absent, only back is
        // reported, since it is checked first.
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg_1;
      ImageFilterView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg_2;
      ImageFilterView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_member_good_1;
      ImageView ivMemberGood1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberGood1 == null) {
        break missingId;
      }

      id = R.id.iv_member_good_2;
      ImageView ivMemberGood2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberGood2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_good;
      LinearLayout llGood = ViewBindings.findChildViewById(rootView, id);
      if (llGood == null) {
        break missingId;
      }

      id = R.id.ll_member_card_1;
      FrameLayout llMemberCard1 = ViewBindings.findChildViewById(rootView, id);
      if (llMemberCard1 == null) {
        break missingId;
      }

      id = R.id.ll_member_card_2;
      FrameLayout llMemberCard2 = ViewBindings.findChildViewById(rootView, id);
      if (llMemberCard2 == null) {
        break missingId;
      }

      // A null check, not a type check: a view with this id that is not a ConstraintLayout is cast
      // at the assignment instead.
      id = R.id.ll_no_member;
      ConstraintLayout llNoMember = ViewBindings.findChildViewById(rootView, id);
      if (llNoMember == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      FrameLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_vip_icon;
      FrameLayout llVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (llVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_vip_txt;
      LinearLayout llVipTxt = ViewBindings.findChildViewById(rootView, id);
      if (llVipTxt == null) {
        break missingId;
      }

      id = R.id.ll_vip_txt_1;
      LinearLayout llVipTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (llVipTxt1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view_2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_all_1;
      TextView tvAll1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll1 == null) {
        break missingId;
      }

      id = R.id.tv_all_2;
      TextView tvAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAll2 == null) {
        break missingId;
      }

      // Lookup order follows the field order, so which missing id gets reported depends on this
      // sequence. If tv_buy is missing, the 13 lookups after it never run.
      id = R.id.tv_buy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_1;
      TextView tvBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy1 == null) {
        break missingId;
      }

      id = R.id.tv_buy_2;
      TextView tvBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy2 == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_free_1;
      TextView tvFree1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFree1 == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_member_good_1;
      TextView tvMemberGood1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberGood1 == null) {
        break missingId;
      }

      id = R.id.tv_member_good_2;
      TextView tvMemberGood2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberGood2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_sub_subtitle_1;
      TextView tvSubSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_txt_1;
      TextView tvSubTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTxt1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_txt_2;
      TextView tvSubTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTxt2 == null) {
        break missingId;
      }

      // Last of the 36 lookups; getting past this check means every local above is non-null.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException even after all lookups succeed.
      return new ActivityMemberBinding((ConstraintLayout) rootView, back, ivBg, ivBg1, ivBg2,
          ivCover, ivIcon, ivMemberGood1, ivMemberGood2, llBottom, llGood, llMemberCard1,
          llMemberCard2, llNoMember, llTitle, llTop, llVipIcon, llVipTxt, llVipTxt1, recyclerView1,
          recyclerView2, tvAll1, tvAll2, tvBuy, tvBuy1, tvBuy2, tvDetail, tvFree1, tvGoto,
          tvMemberGood1, tvMemberGood2, tvName, tvRefresh, tvSubSubtitle1, tvSubTxt1, tvSubTxt2,
          tvTitle);
    }
    // Reached only by a break, so id holds the failed lookup's id. getResourceName turns it into
    // the full resource name, which ends in "id/tv_buy" when tv_buy was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
    // contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
