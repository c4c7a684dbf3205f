/*
 * Holds typed references to the views of the activity_charge layout: a FrameLayout fragment host,
 * a title bar, and two text views for the gold and reward amounts. inflate builds the tree and
 * passes the root to bind, which resolves the children in order and throws naming the first
 * missing id.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class ActivityChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerView;

  /**
   * This field holds a nested binding, not a raw view, so title children are reached through it.
   */
  @NonNull
  public final LayoutTitleBinding llTop;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvRewardGoldNum;

  private ActivityChargeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerView, @NonNull LayoutTitleBinding llTop,
      @NonNull TextView tvGoldNum, @NonNull TextView tvRewardGoldNum) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.llTop = llTop;
    this.tvGoldNum = tvGoldNum;
    this.tvRewardGoldNum = tvRewardGoldNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and is added to the parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // The title bar is found as a plain View and then wrapped, and LayoutTitleBinding.bind
      // throws if the views it requires are absent.
      View llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTop = LayoutTitleBinding.bind(llTop);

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

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityChargeBinding((LinearLayout) rootView, fragmentContainerView,
          binding_llTop, tvGoldNum, tvRewardGoldNum);
    }
    // The reported name comes from whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
