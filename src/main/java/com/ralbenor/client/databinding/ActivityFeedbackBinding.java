/*
 * Binds activity_feedback, whose root is a FrameLayout, to typed fields: two EditText inputs, the
 * BLTextView fields tvType1 to tvType4 and tvSend, a RecyclerView and several header and container
 * views. inflate builds the tree and hands its root to bind. bind resolves eighteen ids in a fixed
 * order, breaks out at the first one it cannot find and throws a NullPointerException carrying
 * that id's resource name. As a result, any binding that is returned has every field set.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

/**
 * Fields are final and assigned once in the private constructor, so a binding cannot be pointed at
 * a different tree later.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final BLLinearLayout llEdit;

  @NonNull
  public final BLFrameLayout llEmail;

  @NonNull
  public final FrameLayout llTop;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvEditCount;

  @NonNull
  public final TextView tvQa;

  @NonNull
  public final BLTextView tvSend;

  /**
   * tvType1 to tvType4 are four separate fields rather than an array, and each one is looked up by
   * its own id.
   */
  @NonNull
  public final BLTextView tvType1;

  @NonNull
  public final BLTextView tvType2;

  @NonNull
  public final BLTextView tvType3;

  @NonNull
  public final BLTextView tvType4;

  /**
   * vLine is declared as a plain View, so any view class under v_line is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, and only after all eighteen lookups succeeded.
   */
  private ActivityFeedbackBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull EditText etEmail, @NonNull EditText etReason, @NonNull ImageView ivHistory,
      @NonNull BLLinearLayout llEdit, @NonNull BLFrameLayout llEmail, @NonNull FrameLayout llTop,
      @NonNull LinearLayout llType, @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull TextView tvEditCount, @NonNull TextView tvQa, @NonNull BLTextView tvSend,
      @NonNull BLTextView tvType1, @NonNull BLTextView tvType2, @NonNull BLTextView tvType3,
      @NonNull BLTextView tvType4, @NonNull View vLine) {
    this.rootView = rootView;
    this.back = back;
    this.etEmail = etEmail;
    this.etReason = etReason;
    this.ivHistory = ivHistory;
    this.llEdit = llEdit;
    this.llEmail = llEmail;
    this.llTop = llTop;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvEditCount = tvEditCount;
    this.tvQa = tvQa;
    this.tvSend = tvSend;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
    this.tvType3 = tvType3;
    this.tvType4 = tvType4;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value equal to the layout root;
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes id before searching, so a break exits with the id of the first absent view
    // in this order, starting with back.
    missingId: {
      id = R.id.back;
      // findChildViewById searches below rootView only. The assignment casts the result, so a view
      // with the right id but the wrong class throws ClassCastException rather than breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      BLLinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_email;
      BLFrameLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // Here ll_top is looked up directly as a FrameLayout; in the history layout the same id is
      // wrapped in a nested binding.
      FrameLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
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

      id = R.id.tv_edit_count;
      TextView tvEditCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCount == null) {
        break missingId;
      }

      id = R.id.tv_qa;
      TextView tvQa = ViewBindings.findChildViewById(rootView, id);
      if (tvQa == null) {
        break missingId;
      }

      id = R.id.tv_send;
      BLTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_type_1;
      BLTextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      BLTextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      id = R.id.tv_type_3;
      BLTextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      id = R.id.tv_type_4;
      BLTextView tvType4 = ViewBindings.findChildViewById(rootView, id);
      if (tvType4 == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Because this is typed as View, only absence fails the check; the view's class is never a
      // problem.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so a different root class throws ClassCastException
      // even after every child was found.
      return new ActivityFeedbackBinding((FrameLayout) rootView, back, etEmail, etReason, ivHistory,
          llEdit, llEmail, llTop, llType, recyclerView, title, tvEditCount, tvQa, tvSend, tvType1,
          tvType2, tvType3, tvType4, vLine);
    }
    // getResourceName turns the stored int id into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so no binding with a null field ever leaves this method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
