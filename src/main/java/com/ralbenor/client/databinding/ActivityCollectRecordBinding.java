/*
 * Holds typed references to the views of the activity_collect_record layout: an EmptyLoadView and
 * a RecyclerView under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * returns a binding only when both children are found. Otherwise bind throws NullPointerException
 * with the missing view's resource name.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;
import com.ralbenor.client.widgets.EmptyLoadView;

public final class ActivityCollectRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyLoadView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCollectRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLoadView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and a non-null parent is needed when attachToParent is true
    // because the view is then added with addView.
    View root = inflater.inflate(R.layout.activity_collect_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectRecordBinding bind(@NonNull View rootView) {
    int id;
    // The empty view is checked before the list, so if both are missing the error names
    // empty_view.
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

      // This cast requires the layout's root to be a LinearLayout.
      return new ActivityCollectRecordBinding((LinearLayout) rootView, emptyView, recyclerView);
    }
    // The id still holds the failed lookup, which is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
