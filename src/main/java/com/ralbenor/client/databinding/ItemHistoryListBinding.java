/*
 * Turns the item_history_list layout into a typed holder for a TextView and a nested RecyclerView.
 * inflate creates the tree and hands it to bind. bind resolves the two children by id in a fixed
 * order and then calls the private constructor. If either child is missing, bind throws a
 * NullPointerException whose message carries that id's resource name.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

/**
 * Holds the views of R.layout.item_history_list; its root is a LinearLayout.
 */
public final class ItemHistoryListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  /**
   * This binding never configures the list; the caller supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView horizontalList;

  private ItemHistoryListBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryTitle,
      @NonNull RecyclerView horizontalList) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.horizontalList = horizontalList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment; the caller adds getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached in the next step when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups search below rootView; category_title is checked first, so it is the id reported
      // if both are absent.
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_list;
      RecyclerView horizontalList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemHistoryListBinding((LinearLayout) rootView, categoryTitle, horizontalList);
    }
    // id holds whichever lookup failed, e.g. R.id.horizontal_list when only the title was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
