/*
 * Gives typed access to the views of the activity_select_like layout. The inflate overloads build
 * the tree and hand its root to bind. bind resolves every required child by id and passes them to
 * the private constructor, which keeps them in public final fields. Any absent id ends the lookup
 * and raises an exception naming that id, so a returned binding never holds a null view.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivitySelectLikeBinding implements ViewBinding {
  /**
   * Root of the bound tree; private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as BLImageView, so the view at iv_female must be of that class or bind fails on the
   * assignment. The BLTextView fields follow the same rule.
   */
  @NonNull
  public final BLImageView ivFemale;

  @NonNull
  public final BLImageView ivMale;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final FrameLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancelEdit;

  @NonNull
  public final BLTextView tvContinue;

  @NonNull
  public final BLTextView tvFemale;

  @NonNull
  public final BLTextView tvMale;

  @NonNull
  public final TextView tvReset;

  private ActivitySelectLikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull BLImageView ivFemale, @NonNull BLImageView ivMale, @NonNull LinearLayout llFemale,
      @NonNull LinearLayout llMale, @NonNull FrameLayout llTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull TextView tvCancelEdit, @NonNull BLTextView tvContinue,
      @NonNull BLTextView tvFemale, @NonNull BLTextView tvMale, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.back = back;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvCancelEdit = tvCancelEdit;
    this.tvContinue = tvContinue;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvReset = tvReset;
  }

  /**
   * Returns the root as a ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are ignored; pass a parent through
   * the other overload to keep them.
   */
  @NonNull
  public static ActivitySelectLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; parent is passed only so the
    // root's layout params fit it.
    View root = inflater.inflate(R.layout.activity_select_like, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in the order listed and stops at the first absent one. If tv_continue is
   * missing, back through tv_cancel_edit resolve, the break fires at tv_continue, and the error
   * names it.
   */
  @NonNull
  public static ActivitySelectLikeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup, so it always holds the id that failed when the block
      // is left early.
      id = R.id.back;
      // Returns null when no view below rootView carries the id, which triggers the break.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_female;
      BLImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      BLImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ll_female;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.ll_top;
      FrameLayout llTop = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_continue;
      BLTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_female;
      BLTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      BLTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivitySelectLikeBinding((ConstraintLayout) rootView, back, ivFemale, ivMale,
          llFemale, llMale, llTop, recyclerView, title, tvCancelEdit, tvContinue, tvFemale, tvMale,
          tvReset);
    }
    // Reached only after a break. The numeric id becomes its resource name so the message points
    // to the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
