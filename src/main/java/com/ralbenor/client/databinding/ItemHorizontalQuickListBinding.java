/*
 * Turns the item_horizontal_quick_list layout into a typed holder for a RecyclerView, an ImageView
 * and a TextView under a ConstraintLayout root. inflate builds the view tree and passes it to
 * bind. bind resolves the three children by id, in order, and only then creates the binding. The
 * first id that cannot be found becomes a NullPointerException carrying its resource name.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

/**
 * Instances come only from bind, so every field refers to a resolved view inside the inflated
 * tree.
 */
public final class ItemHorizontalQuickListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested list found by id, separate from the root; the binding sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final TextView tvTitle;

  private ItemHorizontalQuickListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView horizontalList, @NonNull ImageView ivRefresh,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.horizontalList = horizontalList;
    this.ivRefresh = ivRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, not the nested list.
    return rootView;
  }

  @NonNull
  public static ItemHorizontalQuickListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalQuickListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_horizontal_quick_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalQuickListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // horizontal_list is looked up first, so when several ids are missing, it is the one
      // reported.
      id = R.id.horizontal_list;
      RecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      // If the view with this id is not an ImageView, the assignment throws ClassCastException
      // rather than breaking out.
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast fails if the layout's top view
      // is not a ConstraintLayout.
      return new ItemHorizontalQuickListBinding((ConstraintLayout) rootView, horizontalList,
          ivRefresh, tvTitle);
    }
    // For example, if the list and iv_refresh are found but tv_title is not, id holds
    // R.id.tv_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
