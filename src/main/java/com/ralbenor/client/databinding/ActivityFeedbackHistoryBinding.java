/*
 * Binds activity_feedback_history, whose root is a ConstraintLayout, to an EmptyLoadView, a
 * RecyclerView, a SmartRefreshLayout and a nested LayoutTitleBinding for the ll_top subtree. bind
 * looks up empty_view, ll_top, recycler_view and refresh in that order and throws naming the first
 * id that is missing. ll_top is wrapped by LayoutTitleBinding.bind before the last two ids are
 * searched.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;
import com.ralbenor.client.widgets.EmptyLoadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFeedbackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLoadView emptyView;

  /**
   * This field holds the binding for the ll_top subtree, not the view itself.
   */
  @NonNull
  public final LayoutTitleBinding llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  private ActivityFeedbackHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLoadView emptyView, @NonNull LayoutTitleBinding llTop,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_feedback_history, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves the missing id in it for the message below.
    missingId: {
      id = R.id.empty_view;
      EmptyLoadView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // The view is found as a plain View because only the binding that wraps it is kept.
      View llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }
      // The checks inside LayoutTitleBinding.bind run here, before recycler_view and refresh are
      // searched.
      LayoutTitleBinding binding_llTop = LayoutTitleBinding.bind(llTop);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ActivityFeedbackHistoryBinding((ConstraintLayout) rootView, emptyView,
          binding_llTop, recyclerView, refresh);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
