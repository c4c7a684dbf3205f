/*
 * Inflates the ilr_view_function_list_item layout and holds typed references to six of its
 * descendant views under a FrameLayout root. Both inflate overloads end in bind, and bind can also
 * be called directly on a view already inflated from the same layout. bind looks up each required
 * view in a fixed order, then either builds the binding from all of them or throws naming the
 * first absent id.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.ralbenor.client.R;
import com.ralbenor.client.widgets.ExpandTextView;
import com.ralbenor.client.widgets.VideoSeekbar;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was bound against.
 */
public final class IlrViewFunctionListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLView backViewList;

  @NonNull
  public final BLView loadingViewList;

  @NonNull
  public final ExpandTextView tvDesc;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final TextView videoAllEpisodesTv;

  @NonNull
  public final VideoSeekbar videoSeekbar;

  private IlrViewFunctionListItemBinding(@NonNull FrameLayout rootView,
      @NonNull BLView backViewList, @NonNull BLView loadingViewList,
      @NonNull ExpandTextView tvDesc, @NonNull TextView tvVideoTitle,
      @NonNull TextView videoAllEpisodesTv, @NonNull VideoSeekbar videoSeekbar) {
    this.rootView = rootView;
    this.backViewList = backViewList;
    this.loadingViewList = loadingViewList;
    this.tvDesc = tvDesc;
    this.tvVideoTitle = tvVideoTitle;
    this.videoAllEpisodesTv = videoAllEpisodesTv;
    this.videoSeekbar = videoSeekbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IlrViewFunctionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater generates no layout parameters for the root, so its layout_
    // attributes apply only after some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IlrViewFunctionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it builds layout parameters from parent without attaching;
    // attaching happens below, which needs a non-null parent whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.ilr_view_function_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IlrViewFunctionListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // A break lands on the throw below with id still holding the failed lookup; reaching the
    // return means all six views were found.
    missingId: {
      id = R.id.back_view_list;
      BLView backViewList = ViewBindings.findChildViewById(rootView, id);
      if (backViewList == null) {
        break missingId;
      }

      id = R.id.loading_view_list;
      BLView loadingViewList = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ExpandTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_all_episodes_tv;
      TextView videoAllEpisodesTv = ViewBindings.findChildViewById(rootView, id);
      if (videoAllEpisodesTv == null) {
        break missingId;
      }

      id = R.id.video_seekbar;
      VideoSeekbar videoSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (videoSeekbar == null) {
        break missingId;
      }

      return new IlrViewFunctionListItemBinding((FrameLayout) rootView, backViewList,
          loadingViewList, tvDesc, tvVideoTitle, videoAllEpisodesTv, videoSeekbar);
    }
    // getResourceName returns a full name of the form package:id/entry, so a missing tv_desc
    // produces a message ending in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
