/*
 * Turns the item_gold_record layout into a typed holder for its ConstraintLayout root and four
 * TextViews. inflate builds the view tree and passes it to bind. bind finds each child by id and
 * gives them all to the private constructor. Because bind is the only path to the constructor,
 * every field is non-null once an instance exists. A layout that lacks one of the ids fails in
 * bind with a NullPointerException naming that id, so no half-filled binding is ever returned.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

/**
 * Holds only final view references and no other state; the view tree owns the views and this
 * object just points into it.
 */
public final class ItemGoldRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRecordCount;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordReason;

  @NonNull
  public final TextView tvRecordTitle;

  private ItemGoldRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRecordCount, @NonNull TextView tvRecordDate,
      @NonNull TextView tvRecordReason, @NonNull TextView tvRecordTitle) {
    this.rootView = rootView;
    this.tvRecordCount = tvRecordCount;
    this.tvRecordDate = tvRecordDate;
    this.tvRecordReason = tvRecordReason;
    this.tvRecordTitle = tvRecordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that inflate produced or the one passed to bind; callers add it to a
    // hierarchy or hand it to a list holder.
    return rootView;
  }

  @NonNull
  public static ItemGoldRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container from which to derive layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that match
    // parent, while the add is left to the next step; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_gold_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing id is reported even when
      // several are absent.
      id = R.id.tv_record_count;
      TextView tvRecordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCount == null) {
        break missingId;
      }

      id = R.id.tv_record_date;
      TextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tv_record_reason;
      TextView tvRecordReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordReason == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemGoldRecordBinding((ConstraintLayout) rootView, tvRecordCount, tvRecordDate,
          tvRecordReason, tvRecordTitle);
    }
    // Reached only through a break: for example, if tv_record_count is found but tv_record_date is
    // not, id holds R.id.tv_record_date and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
