/*
 * Gives typed access to the seven views of the dialog_daily_login layout, whose root is a
 * BLConstraintLayout. The inflate overloads build the tree and pass it to bind; bind finds each id
 * under the root in turn and constructs an instance only after all seven exist. Otherwise it
 * throws, naming the first id that was missing.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

public final class DialogDailyLoginBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final BLLinearLayout llLoginFacebook;

  @NonNull
  public final BLLinearLayout llLoginGoogle;

  @NonNull
  public final BLTextView tvLoginFacebook;

  @NonNull
  public final BLTextView tvLoginGoogle;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvProtocol;

  private DialogDailyLoginBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivTitle,
      @NonNull BLLinearLayout llLoginFacebook, @NonNull BLLinearLayout llLoginGoogle,
      @NonNull BLTextView tvLoginFacebook, @NonNull BLTextView tvLoginGoogle,
      @NonNull TextView tvMain, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llLoginFacebook = llLoginFacebook;
    this.llLoginGoogle = llLoginGoogle;
    this.tvLoginFacebook = tvLoginFacebook;
    this.tvLoginGoogle = tvLoginGoogle;
    this.tvMain = tvMain;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    // Returns the root as the BL class, so callers can use its extra members without a cast.
    return rootView;
  }

  @NonNull
  public static DialogDailyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, and it
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_daily_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of this block with id still set to the view that failed, so
    // later ids are not searched.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_login_facebook;
      BLLinearLayout llLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llLoginFacebook == null) {
        break missingId;
      }

      id = R.id.ll_login_google;
      BLLinearLayout llLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llLoginGoogle == null) {
        break missingId;
      }

      id = R.id.tv_login_facebook;
      BLTextView tvLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFacebook == null) {
        break missingId;
      }

      id = R.id.tv_login_google;
      BLTextView tvLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGoogle == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = ViewBindings.findChildViewById(rootView, id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new DialogDailyLoginBinding((BLConstraintLayout) rootView, ivTitle, llLoginFacebook,
          llLoginGoogle, tvLoginFacebook, tvLoginGoogle, tvMain, tvProtocol);
    }
    // A failed lookup of tv_protocol would yield a message ending in
    // com.ralbenor.client:id/tv_protocol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
