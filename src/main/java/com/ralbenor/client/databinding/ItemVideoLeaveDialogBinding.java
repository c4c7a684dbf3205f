/*
 * Binds item_video_leave_dialog, whose root is a BLFrameLayout holding a cover ImageView and a
 * TextureView. The inflate overloads produce that root and pass it to bind. bind requires both
 * children in order, iv_cover then texture_view, before constructing the holder.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.ralbenor.client.R;

public final class ItemVideoLeaveDialogBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextureView textureView;

  private ItemVideoLeaveDialogBinding(@NonNull BLFrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLeaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLeaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the attach flag is kept away from inflate, so the returned view is this layout's root,
    // not parent.
    View root = inflater.inflate(R.layout.item_video_leave_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLeaveDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Only checked once iv_cover exists; with both missing, the exception names iv_cover.
      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // The root must be a BLFrameLayout for this cast to succeed; a plain FrameLayout root would
      // throw ClassCastException.
      return new ItemVideoLeaveDialogBinding((BLFrameLayout) rootView, ivCover, textureView);
    }
    // id keeps R.id.texture_view when only the TextureView is absent, so the message ends in
    // id/texture_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
