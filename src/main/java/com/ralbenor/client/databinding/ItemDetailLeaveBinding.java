/*
 * Inflates the item_detail_leave layout and binds a cover image, a RecyclerView and two text
 * views. It also binds llAll, which is the ConstraintLayout root itself. bind resolves the four
 * child ids in order and throws naming the first one absent; llAll needs no lookup, so it can
 * never be the id reported.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class ItemDetailLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * This is the same object that getRoot returns, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout llAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  private ItemDetailLeaveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull ConstraintLayout llAll, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llAll = llAll;
    this.recyclerView = recyclerView;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating: parent only shapes layout parameters here, and addView
    // below requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailLeaveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // Four lookups can break out; id then holds one of iv_cover, recycler_view, tv_detail or
    // tv_title, and the throw names it.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // ll_all is the root view itself. The root is taken directly because findChildViewById
      // searches only beneath the root, so the root's own id would never match.
      ConstraintLayout llAll = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root and llAll are passed as the same instance; a root that is not a ConstraintLayout
      // would already have thrown ClassCastException at the llAll cast.
      return new ItemDetailLeaveBinding((ConstraintLayout) rootView, ivCover, llAll, recyclerView,
          tvDetail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
