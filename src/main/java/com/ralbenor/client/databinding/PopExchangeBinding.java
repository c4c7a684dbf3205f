/*
 * Wraps the pop_exchange layout in a holder with a ConstraintLayout root and seven required
 * children. They are a NumberCodeCommonView input, three ImageViews, two BLLinearLayouts and a
 * BLTextView. Callers obtain it through inflate, which may attach the root to a parent, or through
 * bind on an existing root. bind looks up the children in field order and builds the holder only
 * when all are found. Otherwise it throws a NullPointerException with the first missing ID's
 * resource name.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;
import com.ralbenor.client.ui.login.NumberCodeCommonView;

public final class PopExchangeBinding implements ViewBinding {
  /**
   * Private, exposed by getRoot as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as NumberCodeCommonView. A view of another class under et_input fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final NumberCodeCommonView etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final BLLinearLayout llBottom;

  @NonNull
  public final BLLinearLayout llInput;

  @NonNull
  public final BLTextView tvPay;

  private PopExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberCodeCommonView etInput, @NonNull ImageView ivClose, @NonNull ImageView ivLine,
      @NonNull ImageView ivTop, @NonNull BLLinearLayout llBottom, @NonNull BLLinearLayout llInput,
      @NonNull BLTextView tvPay) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.ivLine = ivLine;
    this.ivTop = ivTop;
    this.llBottom = llBottom;
    this.llInput = llInput;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root receives no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. The parent only shapes
    // layout parameters, and addView handles attaching.
    View root = inflater.inflate(R.layout.pop_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID to id before searching, so the error path below reports the exact
    // failing lookup.
    missingId: {
      // et_input is checked first. If it and tv_pay are both absent, only et_input appears in the
      // message.
      id = R.id.et_input;
      NumberCodeCommonView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      BLLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // ll_input and ll_bottom are separate required containers, and either one missing aborts
      // binding.
      id = R.id.ll_input;
      BLLinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      BLTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The root must be a ConstraintLayout for the
      // cast.
      return new PopExchangeBinding((ConstraintLayout) rootView, etInput, ivClose, ivLine, ivTop,
          llBottom, llInput, tvPay);
    }
    // Resolves the failing numeric ID to its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
