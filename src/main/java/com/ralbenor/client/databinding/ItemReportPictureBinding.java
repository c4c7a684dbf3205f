/*
 * Turns the item_report_picture layout into a typed holder for six children under a
 * ConstraintLayout root. They are three ImageViews, a BLConstraintLayout, a nested
 * ConstraintLayout and a TextView. inflate creates the tree and passes it to bind. bind resolves
 * every child by id in a fixed order before building the object. A missing id is reported through
 * a NullPointerException naming it, and a view of the wrong class fails when its lookup result is
 * assigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.ralbenor.client.R;

/**
 * Each instance holds all six child views resolved by bind; it stores no other state and changes
 * no visibility itself.
 */
public final class ItemReportPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed BLConstraintLayout; the lookup fails with ClassCastException if the view with this id is
   * a plain ConstraintLayout.
   */
  @NonNull
  public final BLConstraintLayout llAdd;

  /**
   * A nested ConstraintLayout found by id, a separate object from rootView.
   */
  @NonNull
  public final ConstraintLayout llImg;

  @NonNull
  public final TextView tvAdd;

  private ItemReportPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDel, @NonNull ImageView ivImg, @NonNull BLConstraintLayout llAdd,
      @NonNull ConstraintLayout llImg, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.ivImg = ivImg;
    this.llAdd = llAdd;
    this.llImg = llImg;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout root, which is distinct from both llAdd and llImg.
    return rootView;
  }

  @NonNull
  public static ItemReportPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding from this overload is detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_report_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportPictureBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Six lookups run in this order below rootView; when several ids are absent, only the
      // earliest in this sequence is reported.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_add;
      // If the view with this id is not a BLConstraintLayout, the assignment throws
      // ClassCastException instead of breaking out.
      BLConstraintLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_img;
      ConstraintLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException unless
      // the layout's top view is a ConstraintLayout.
      return new ItemReportPictureBinding((ConstraintLayout) rootView, ivAdd, ivDel, ivImg, llAdd,
          llImg, tvAdd);
    }
    // For example, if the three ImageViews are found but ll_add is absent, id holds R.id.ll_add
    // and getResourceName gives the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
