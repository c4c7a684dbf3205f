/*
 * Holds typed references to the views of the activity_bind layout: a confirm button, account and
 * verification-code input fields, a title text, and a get-code text view. inflate builds the tree
 * and passes the root to bind. bind checks the five ids in order and throws NullPointerException
 * naming the first one that is missing, so a partial binding is never returned.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

public final class ActivityBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAccountInput;

  @NonNull
  public final EditText etVerifyCodeInput;

  @NonNull
  public final TextView tvBindVerifyTitle;

  /**
   * This view must be a BLTextView in the layout. The typed local at its lookup casts the result,
   * so another view class with this id throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvGetCode;

  private ActivityBindBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etAccountInput, @NonNull EditText etVerifyCodeInput,
      @NonNull TextView tvBindVerifyTitle, @NonNull BLTextView tvGetCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAccountInput = etAccountInput;
    this.etVerifyCodeInput = etVerifyCodeInput;
    this.tvBindVerifyTitle = tvBindVerifyTitle;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added to the parent only when requested, and a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return, and the id last assigned is the one
    // reported as missing.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_account_input;
      EditText etAccountInput = ViewBindings.findChildViewById(rootView, id);
      if (etAccountInput == null) {
        break missingId;
      }

      id = R.id.et_verify_code_input;
      EditText etVerifyCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCodeInput == null) {
        break missingId;
      }

      id = R.id.tv_bind_verify_title;
      TextView tvBindVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBindVerifyTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      BLTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ActivityBindBinding((LinearLayout) rootView, btnConfirm, etAccountInput,
          etVerifyCodeInput, tvBindVerifyTitle, tvGetCode);
    }
    // The message carries the resource name, such as tv_get_code, instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
