/*
 * Gives typed references to the seven required views of app_no_network_alert_dialog_layout: two
 * buttons, two images, a text view and two linear layouts. inflate creates the tree and hands its
 * root to bind. bind looks each child up by id in turn and either builds the binding or throws,
 * naming the first missing id.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class AppNoNetworkAlertDialogLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dialogCancel;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout dialogTitleLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAll;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private AppNoNetworkAlertDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull Button dialogCancel, @NonNull Button dialogConfirm, @NonNull ImageView dialogIcon,
      @NonNull TextView dialogTitle, @NonNull LinearLayout dialogTitleLayout,
      @NonNull ImageView ivClose, @NonNull LinearLayout llAll) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogConfirm = dialogConfirm;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
    this.dialogTitleLayout = dialogTitleLayout;
    this.ivClose = ivClose;
    this.llAll = llAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppNoNetworkAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppNoNetworkAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the result is this layout's root rather than the parent. Attachment
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_no_network_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppNoNetworkAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // dialog_cancel through dialog_title_layout are the same R.id constants that
      // AppAlertDialogLayoutBinding uses. Each binding searches only under its own rootView, so
      // the shared ids do not collide.
      id = R.id.dialog_cancel;
      Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      Button dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title_layout;
      LinearLayout dialogTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a FrameLayout fails at
      // this cast.
      return new AppNoNetworkAlertDialogLayoutBinding((FrameLayout) rootView, dialogCancel,
          dialogConfirm, dialogIcon, dialogTitle, dialogTitleLayout, ivClose, llAll);
    }
    // The resource name of the id left by the break goes into the message, for example one ending
    // in id/iv_close when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
