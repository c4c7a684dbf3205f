/*
 * Binds the more-drama fragment layout's ten required child views to typed fields, with the root
 * typed as a ConstraintLayout. The inflate overloads build the layout from
 * R.layout.fragment_more_drama and pass its root to bind. bind fetches each child by id in
 * declaration order and throws a NullPointerException naming the first one it cannot find. Two
 * children are typed BLTextView and llTop is typed ConstraintLayout, so the layout must declare
 * those ids with views of those classes. The resulting object only holds the references it found.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMoreDramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final BLTextView tvFinish;

  @NonNull
  public final BLTextView tvGoto;

  @NonNull
  public final TextView tvTitle;

  private FragmentMoreDramaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAd, @NonNull ImageView ivEdit, @NonNull LinearLayout llEmpty,
      @NonNull ConstraintLayout llTop, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAll,
      @NonNull BLTextView tvFinish, @NonNull BLTextView tvGoto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivEdit = ivEdit;
    this.llEmpty = llEmpty;
    this.llTop = llTop;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAll = tvAll;
    this.tvFinish = tvFinish;
    this.tvGoto = tvGoto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root that bind expects; the
    // optional attach is done afterwards with addView.
    View root = inflater.inflate(R.layout.fragment_more_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreDramaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // findChildViewById is generic, so the declared local type is what the view is cast to. A
      // view of another class in the layout throws ClassCastException here instead of the
      // missing-view error.
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      BLTextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all ten lookups succeeded; the root cast has no type test of its
      // own.
      return new FragmentMoreDramaBinding((ConstraintLayout) rootView, ivAd, ivEdit, llEmpty,
          llTop, recyclerView, refreshLayout, tvAll, tvFinish, tvGoto, tvTitle);
    }
    // Only reached through a break, so id holds the first absent view's id, which getResourceName
    // expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
