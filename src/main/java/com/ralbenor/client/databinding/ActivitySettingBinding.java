/*
 * Gives typed access to the views of the activity_setting layout, whose root is a FrameLayout.
 * inflate builds the tree and hands its root to bind. bind resolves each required child by id and
 * passes them to the private constructor, which stores them in public final fields. If any id is
 * absent, bind throws an exception naming it instead of returning a binding.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;
import com.ralbenor.client.widgets.SwitchButton;

/**
 * Only bind, directly or through inflate, creates instances, since the constructor is private.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemAutoUnlock;

  @NonNull
  public final LinearLayout itemClearCache;

  @NonNull
  public final LinearLayout itemDeleteAccount;

  @NonNull
  public final LinearLayout itemInfo;

  @NonNull
  public final LinearLayout itemUserPrivacy;

  @NonNull
  public final LinearLayout itemUserProtocol;

  @NonNull
  public final Button logout;

  /**
   * Typed as the app's own SwitchButton, so the view at sb_unlock must be that class or bind fails
   * on the assignment with ClassCastException.
   */
  @NonNull
  public final SwitchButton sbUnlock;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only stores references; bind has already confirmed that none is null.
   */
  private ActivitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemAutoUnlock, @NonNull LinearLayout itemClearCache,
      @NonNull LinearLayout itemDeleteAccount, @NonNull LinearLayout itemInfo,
      @NonNull LinearLayout itemUserPrivacy, @NonNull LinearLayout itemUserProtocol,
      @NonNull Button logout, @NonNull SwitchButton sbUnlock, @NonNull TextView tvCache,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.itemAutoUnlock = itemAutoUnlock;
    this.itemClearCache = itemClearCache;
    this.itemDeleteAccount = itemDeleteAccount;
    this.itemInfo = itemInfo;
    this.itemUserPrivacy = itemUserPrivacy;
    this.itemUserProtocol = itemUserProtocol;
    this.logout = logout;
    this.sbUnlock = sbUnlock;
    this.tvCache = tvCache;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the root as a FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are ignored.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; parent is passed only so the root gets
    // layout params for it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order and stops at the first absent one. For example, with
   * logout missing, the six item_ lookups succeed and the break fires at logout, so the message
   * names logout even if later views are also absent.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing id available after a break.
      id = R.id.item_auto_unlock;
      LinearLayout itemAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (itemAutoUnlock == null) {
        break missingId;
      }

      id = R.id.item_clear_cache;
      LinearLayout itemClearCache = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCache == null) {
        break missingId;
      }

      id = R.id.item_delete_account;
      LinearLayout itemDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteAccount == null) {
        break missingId;
      }

      id = R.id.item_info;
      LinearLayout itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.item_user_privacy;
      LinearLayout itemUserPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemUserPrivacy == null) {
        break missingId;
      }

      id = R.id.item_user_protocol;
      LinearLayout itemUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (itemUserProtocol == null) {
        break missingId;
      }

      id = R.id.logout;
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.sb_unlock;
      SwitchButton sbUnlock = ViewBindings.findChildViewById(rootView, id);
      if (sbUnlock == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new ActivitySettingBinding((FrameLayout) rootView, itemAutoUnlock, itemClearCache,
          itemDeleteAccount, itemInfo, itemUserPrivacy, itemUserProtocol, logout, sbUnlock, tvCache,
          tvVersion);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
