/*
 * Turns the item_member layout into a typed holder for a BLConstraintLayout and three BLTextViews
 * under a plain ConstraintLayout root. inflate builds the view tree and passes it to bind. bind
 * looks up the four children by id in a fixed order and calls the private constructor only once
 * all are found. The first missing id makes bind throw a NullPointerException whose message
 * carries its resource name.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

/**
 * Instances are created only by bind, so all four child fields are non-null and typed as the BL
 * classes.
 */
public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A BLConstraintLayout child found by id; it is a different object from rootView, which is a
   * plain ConstraintLayout.
   */
  @NonNull
  public final BLConstraintLayout llAll;

  @NonNull
  public final BLTextView tvDiscount;

  @NonNull
  public final BLTextView tvPrice;

  @NonNull
  public final BLTextView tvTitle;

  private ItemMemberBinding(@NonNull ConstraintLayout rootView, @NonNull BLConstraintLayout llAll,
      @NonNull BLTextView tvDiscount, @NonNull BLTextView tvPrice, @NonNull BLTextView tvTitle) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, not llAll.
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params; when attachToParent is true, the next step adds the root,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_all;
      // If the view with this id is not a BLConstraintLayout, the assignment throws
      // ClassCastException instead of breaking to the missing-id path.
      BLConstraintLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      // The remaining three lookups expect BLTextView; an ordinary TextView carrying one of these
      // ids would fail the same way.
      BLTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      BLTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BLTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all four children were found; the root cast requires a ConstraintLayout at
      // the top of the layout.
      return new ItemMemberBinding((ConstraintLayout) rootView, llAll, tvDiscount, tvPrice,
          tvTitle);
    }
    // For example, if ll_all, tv_discount and tv_price resolve but tv_title does not, id holds
    // R.id.tv_title and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
