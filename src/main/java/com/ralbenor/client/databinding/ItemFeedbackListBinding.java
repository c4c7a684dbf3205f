/*
 * Wraps the item_feedback_list layout. inflate builds the view tree and hands its root to bind.
 * bind looks up eight children below the root, among them a nested layout, a RecyclerView, several
 * text views and a plain view, and stores them with the root in public final fields. Binding stops
 * with an exception at the first child missing in lookup order, so a returned instance always has
 * every field set.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

public final class ItemFeedbackListBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout llAnswer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerMain;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final BLTextView tvType;

  @NonNull
  public final View vLine;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemFeedbackListBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout llAnswer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAnswer, @NonNull TextView tvAnswerMain, @NonNull TextView tvMain,
      @NonNull TextView tvTime, @NonNull BLTextView tvType, @NonNull View vLine) {
    this.rootView = rootView;
    this.llAnswer = llAnswer;
    this.recyclerView = recyclerView;
    this.tvAnswer = tvAnswer;
    this.tvAnswerMain = tvAnswerMain;
    this.tvMain = tvMain;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false lets the inflater use parent for layout params without adding the
    // view. addView below then needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The eight lookups run in this fixed order, and id tracks the current one. If tv_main and
      // v_line are both missing, the break happens at tv_main and the message names only that id.
      id = R.id.ll_answer;
      // findChildViewById searches descendants only, so ll_answer must be below the root, not the
      // root itself.
      BLConstraintLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_main;
      TextView tvAnswerMain = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerMain == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      // The result is cast to BLTextView at this assignment. A plain TextView with this id would
      // throw ClassCastException instead of reporting a missing id.
      BLTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so any view class with id v_line is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout, or this cast throws ClassCastException.
      return new ItemFeedbackListBinding((BLConstraintLayout) rootView, llAnswer, recyclerView,
          tvAnswer, tvAnswerMain, tvMain, tvTime, tvType, vLine);
    }
    // Reached only through a break, with id holding the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
