/*
 * Binds the activity_detail_leave layout, whose root is a ConstraintLayout, to seven typed view
 * fields. inflate builds the tree and passes its root to bind. bind checks banner,
 * dialog_checkbox, iv_close, iv_title, recycler_view_tag, tv_drama_title and tv_no in that order,
 * and it throws naming the first id it cannot find; otherwise it builds the binding.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;
import com.youth.banner.Banner;

/**
 * Every field is final and set once, so the binding always refers to the tree it was bound from.
 */
public final class ActivityDetailLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CheckBox dialogCheckbox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView recyclerViewTag;

  @NonNull
  public final TextView tvDramaTitle;

  @NonNull
  public final TextView tvNo;

  private ActivityDetailLeaveBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull CheckBox dialogCheckbox, @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull RecyclerView recyclerViewTag, @NonNull TextView tvDramaTitle,
      @NonNull TextView tvNo) {
    this.rootView = rootView;
    this.banner = banner;
    this.dialogCheckbox = dialogCheckbox;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.recyclerViewTag = recyclerViewTag;
    this.tvDramaTitle = tvDramaTitle;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes this call return the layout root; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_detail_leave, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailLeaveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each search, so a break leaves the failed id in it; if several views
    // are absent, the earliest in this order is named.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches only below rootView, and the assignment casts the result. A
      // view with this id but another class throws ClassCastException.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.dialog_checkbox;
      CheckBox dialogCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheckbox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_tag;
      RecyclerView recyclerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTag == null) {
        break missingId;
      }

      id = R.id.tv_drama_title;
      TextView tvDramaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaTitle == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // This is reached only after all seven lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityDetailLeaveBinding((ConstraintLayout) rootView, banner, dialogCheckbox,
          ivClose, ivTitle, recyclerViewTag, tvDramaTitle, tvNo);
    }
    // getResourceName turns the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
