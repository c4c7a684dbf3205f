/*
 * Wraps the layout_commont_list layout, a FrameLayout holding an EmptyLoadView and a RecyclerView,
 * in a typed holder. Both inflate overloads end in bind, which looks up each child by ID. An
 * instance exists only when every child is found; otherwise bind throws a NullPointerException
 * naming the first missing ID.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;
import com.ralbenor.client.widgets.EmptyLoadView;

public final class LayoutCommontListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyLoadView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutCommontListBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyLoadView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommontListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommontListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent only supplies layout parameters.
    // Attaching is done by addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_commont_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommontListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before it searches. A break therefore leaves id holding the
    // first ID, in lookup order, that was not found.
    missingId: {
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

      // The cast assumes the layout's root is a FrameLayout. Any other root type fails here with
      // ClassCastException rather than the missing-ID error.
      return new LayoutCommontListBinding((FrameLayout) rootView, emptyView, recyclerView);
    }
    // getResourceName gives a name of the form package:id/entry. If only the list is absent, that
    // name ends in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
