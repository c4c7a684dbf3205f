/*
 * Binds the discover fragment layout's views, including two included sub-layouts, to typed fields.
 * Inflating builds the layout from R.layout.fragment_discover and hands its root to bind. bind
 * looks up eight children by id in a fixed order and throws a NullPointerException naming the
 * first absent one. The bottomPlay and signView children are not kept as raw views; they are
 * wrapped in PopLastDramaBinding and LayoutSignDiscoverBinding, so their inner views are reached
 * through those nested bindings. The root is cast to ConstraintLayout, and the result holds fixed
 * references with no other state.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralbenor.client.R;
import com.ralbenor.client.widgets.EmptyLoadView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a nested binding built from the included layout's root view, not the view itself.
   */
  @NonNull
  public final PopLastDramaBinding bottomPlay;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final EmptyLoadView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutSignDiscoverBinding signView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull PopLastDramaBinding bottomPlay,
      @NonNull CoordinatorLayout clContent, @NonNull EmptyLoadView emptyView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutSignDiscoverBinding signView,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomPlay = bottomPlay;
    this.clContent = clContent;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.signView = signView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below by hand so that inflate
    // returns the layout's own root for bind. A true attachToParent with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomPlay;
      // Fetched as a plain View because only its binding is stored. The nested bind runs right
      // away, before any later id here is looked up, so a failure inside it surfaces ahead of the
      // checks on cl_content and the rest.
      View bottomPlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlay == null) {
        break missingId;
      }
      PopLastDramaBinding binding_bottomPlay = PopLastDramaBinding.bind(bottomPlay);

      id = R.id.cl_content;
      CoordinatorLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLoadView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sign_view;
      View signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }
      LayoutSignDiscoverBinding binding_signView = LayoutSignDiscoverBinding.bind(signView);

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Cast without a type test; a root of another class fails with ClassCastException rather
      // than the missing-view error.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, appBar, binding_bottomPlay,
          clContent, emptyView, recyclerView, refreshLayout, binding_signView, toolbarLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
