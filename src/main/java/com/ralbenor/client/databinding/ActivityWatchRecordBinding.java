/*
 * Gives typed, final references to the views of the activity_watch_record layout, so callers need
 * no findViewById lookups. Both inflate overloads build the view tree from the layout resource,
 * optionally add it to a parent, and pass the root to bind. bind looks up each of the eleven
 * required children by id in a fixed order. It either builds the binding through the private
 * constructor or throws, naming the first id it could not find. Fields are set once, so a binding
 * keeps the views it was built with even if the tree later changes.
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

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;
import com.ralbenor.client.widgets.EmptyLoadView;

public final class ActivityWatchRecordBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EmptyLoadView emptyView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final BLImageView ivSelect;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancelEdit;

  @NonNull
  public final BLTextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityWatchRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull EmptyLoadView emptyView, @NonNull ImageView ivEdit, @NonNull BLImageView ivSelect,
      @NonNull ConstraintLayout llBottom, @NonNull ConstraintLayout llTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView tvCancelEdit,
      @NonNull BLTextView tvDelete, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.back = back;
    this.emptyView = emptyView;
    this.ivEdit = ivEdit;
    this.ivSelect = ivSelect;
    this.llBottom = llBottom;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvCancelEdit = tvCancelEdit;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so the layout_
    // attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type. Inflating
    // with attach false and adding the view here keeps root pointing at the layout's own root,
    // because an attaching inflate returns the parent instead. attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.activity_watch_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order, so the first absent id in that order is the one reported: if
    // iv_edit and title are both missing, the message names iv_edit.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLoadView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_select;
      BLImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel_edit;
      TextView tvCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelEdit == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      BLTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new ActivityWatchRecordBinding((ConstraintLayout) rootView, back, emptyView, ivEdit,
          ivSelect, llBottom, llTop, recyclerView, title, tvCancelEdit, tvDelete, tvSelectAll);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/entry
    // name, for example one ending in id/back when back is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
