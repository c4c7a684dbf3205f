/*
 * Gives typed references to the views of app_alert_dialog_layout: two buttons, a checkbox, two
 * text views, an image and two linear layouts. inflate builds the tree and hands the root to bind,
 * which finds eight required children by id in a fixed order. The first one absent stops the
 * search and is named in a NullPointerException. A binding is constructed only when all eight are
 * found, so callers can use every field without null checks.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class AppAlertDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts it to FrameLayout, so the layout's root element must be a
   * FrameLayout or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button dialogCancel;

  /**
   * Required like every other field: a layout variant lacking dialog_checkbox makes bind throw
   * even if no caller touches the checkbox.
   */
  @NonNull
  public final CheckBox dialogCheckbox;

  @NonNull
  public final Button dialogConfirm;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout dialogTitleLayout;

  @NonNull
  public final LinearLayout llDialog;

  /**
   * Private; bind is the only caller, and it passes views already checked to be non-null.
   */
  private AppAlertDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button dialogCancel,
      @NonNull CheckBox dialogCheckbox, @NonNull Button dialogConfirm,
      @NonNull TextView dialogContent, @NonNull ImageView dialogIcon,
      @NonNull TextView dialogTitle, @NonNull LinearLayout dialogTitleLayout,
      @NonNull LinearLayout llDialog) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogCheckbox = dialogCheckbox;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
    this.dialogTitleLayout = dialogTitleLayout;
    this.llDialog = llDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's layout_ attributes have no parent to produce layout params
    // and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that root is the layout's own root, and the addView below does
    // the attaching. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.app_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAlertDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Search order fixes which id is reported: with dialog_icon and ll_dialog both absent, the
    // message names dialog_icon.
    missingId: {
      id = R.id.dialog_cancel;
      Button dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_checkbox;
      CheckBox dialogCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckbox == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      Button dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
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

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      return new AppAlertDialogLayoutBinding((FrameLayout) rootView, dialogCancel, dialogCheckbox,
          dialogConfirm, dialogContent, dialogIcon, dialogTitle, dialogTitleLayout, llDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
