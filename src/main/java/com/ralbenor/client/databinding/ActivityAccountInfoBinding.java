/*
 * Holds typed references to the views of the activity_account_info layout. Each inflate overload
 * creates the view tree without attaching it, optionally adds it to the parent, and then passes
 * the root to bind. bind looks up the six required children by id in a fixed order and stops at
 * the first one that is missing. The title bar is wrapped in its own LayoutTitleBinding, so it
 * must also contain the views that binding requires.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmailInfo;

  @NonNull
  public final LinearLayout llPhoneInfo;

  @NonNull
  public final LayoutTitleBinding titleBar;

  @NonNull
  public final TextView tvEmailInfo;

  @NonNull
  public final TextView tvFacebookInfo;

  @NonNull
  public final TextView tvPhoneInfo;

  /**
   * The constructor is private, so instances come only from bind or inflate.
   */
  private ActivityAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmailInfo, @NonNull LinearLayout llPhoneInfo,
      @NonNull LayoutTitleBinding titleBar, @NonNull TextView tvEmailInfo,
      @NonNull TextView tvFacebookInfo, @NonNull TextView tvPhoneInfo) {
    this.rootView = rootView;
    this.llEmailInfo = llEmailInfo;
    this.llPhoneInfo = llPhoneInfo;
    this.titleBar = titleBar;
    this.tvEmailInfo = tvEmailInfo;
    this.tvFacebookInfo = tvFacebookInfo;
    this.tvPhoneInfo = tvPhoneInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent can still supply layout params, and is added
    // afterwards only on request. When attachToParent is true the parent must be non-null, so
    // inflate(inflater, null, true) fails in addView.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    int id;
    // Each break skips the return and falls through to the error path, so the constructor runs
    // only when every view is found.
    missingId: {
      id = R.id.ll_email_info;
      LinearLayout llEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEmailInfo == null) {
        break missingId;
      }

      id = R.id.ll_phone_info;
      LinearLayout llPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneInfo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Binding the title bar throws in the same way if one of its own children is missing.
      LayoutTitleBinding binding_titleBar = LayoutTitleBinding.bind(titleBar);

      id = R.id.tv_email_info;
      TextView tvEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailInfo == null) {
        break missingId;
      }

      id = R.id.tv_facebook_info;
      TextView tvFacebookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebookInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_info;
      TextView tvPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityAccountInfoBinding((LinearLayout) rootView, llEmailInfo, llPhoneInfo,
          binding_titleBar, tvEmailInfo, tvFacebookInfo, tvPhoneInfo);
    }
    // The numeric id is turned into its resource name, so a missing tv_phone_info is reported by
    // that name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
