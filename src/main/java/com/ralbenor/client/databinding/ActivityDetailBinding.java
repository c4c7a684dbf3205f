/*
 * Binds the activity_detail layout to typed fields so callers can reach its views without their
 * own lookups. Callers get an instance either from an inflate method, which builds the view tree
 * and passes its root to bind, or from bind on a tree that is already inflated. bind looks up
 * sixteen ids in a fixed order and stops at the first one it cannot find, throwing an exception
 * that names that id. Only when every lookup succeeds does it call the private constructor. The
 * tool area is held as a nested LayoutPlayerToolBinding, and the root FrameLayout is exposed both
 * through getRoot and as llAll.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.ralbenor.client.R;
import com.ralbenor.client.auivideo.videoepisode.view.AUIVideoEpisodeListView;

import org.libpag.PAGView;

/**
 * Every field is final and set once in the private constructor, so an instance stays tied to the
 * one view tree it was bound from.
 */
public final class ActivityDetailBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and is returned by getRoot; it is the same object as llAll.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLView backView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatSeekBar detailSeekbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final AUIVideoEpisodeListView listPlayerView;

  @NonNull
  public final FrameLayout llAll;

  @NonNull
  public final BLConstraintLayout llSpeed;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final BLView loadingView;

  @NonNull
  public final PAGView pagSpeed;

  /**
   * This holds the nested binding for the tool_layout subtree, not the view itself; it is built
   * inside bind, so that subtree's own views are checked at the same time.
   */
  @NonNull
  public final LayoutPlayerToolBinding toolLayout;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView videoDurationInfo;

  @NonNull
  public final FrameLayout viewContainer;

  /**
   * Only bind calls this, and only after every argument has been found non-null.
   */
  private ActivityDetailBinding(@NonNull FrameLayout rootView, @NonNull BLView backView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatSeekBar detailSeekbar,
      @NonNull ImageView ivBack, @NonNull ImageView ivFullscreen,
      @NonNull AUIVideoEpisodeListView listPlayerView, @NonNull FrameLayout llAll,
      @NonNull BLConstraintLayout llSpeed, @NonNull ConstraintLayout llTitle,
      @NonNull BLView loadingView, @NonNull PAGView pagSpeed,
      @NonNull LayoutPlayerToolBinding toolLayout, @NonNull TextView tvNo, @NonNull TextView tvSpeed,
      @NonNull TextView tvTitle, @NonNull TextView videoDurationInfo,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.backView = backView;
    this.bottomLayout = bottomLayout;
    this.detailSeekbar = detailSeekbar;
    this.ivBack = ivBack;
    this.ivFullscreen = ivFullscreen;
    this.listPlayerView = listPlayerView;
    this.llAll = llAll;
    this.llSpeed = llSpeed;
    this.llTitle = llTitle;
    this.loadingView = loadingView;
    this.pagSpeed = pagSpeed;
    this.toolLayout = toolLayout;
    this.tvNo = tvNo;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
    this.videoDurationInfo = videoDurationInfo;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so that this call returns the layout's own root
    // rather than the parent; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the view that was absent.
    // If several views are absent, the first in this order is reported, starting with back_view.
    missingId: {
      id = R.id.back_view;
      // findChildViewById searches only below rootView, and the result is cast to the variable's
      // type on assignment. A view with this id but a different class therefore throws
      // ClassCastException instead of yielding null.
      BLView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.detail_seekbar;
      AppCompatSeekBar detailSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (detailSeekbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.list_player_view;
      AUIVideoEpisodeListView listPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerView == null) {
        break missingId;
      }

      // llAll is the root view itself, taken by a cast rather than a lookup because
      // findChildViewById never matches the root; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout llAll = (FrameLayout) rootView;

      id = R.id.ll_speed;
      BLConstraintLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_title;
      ConstraintLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.loading_view;
      BLView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pag_speed;
      PAGView pagSpeed = ViewBindings.findChildViewById(rootView, id);
      if (pagSpeed == null) {
        break missingId;
      }

      id = R.id.tool_layout;
      // The view is kept as a plain View because only the binding that wraps it is stored.
      View toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }
      // The checks inside LayoutPlayerToolBinding.bind run at this point, before tv_no and the
      // later ids are searched.
      LayoutPlayerToolBinding binding_toolLayout = LayoutPlayerToolBinding.bind(toolLayout);

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_duration_info;
      TextView videoDurationInfo = ViewBindings.findChildViewById(rootView, id);
      if (videoDurationInfo == null) {
        break missingId;
      }

      id = R.id.view_container;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups returned non-null. rootView is cast here for
      // the root field as well, so it and llAll are the same object.
      return new ActivityDetailBinding((FrameLayout) rootView, backView, bottomLayout,
          detailSeekbar, ivBack, ivFullscreen, listPlayerView, llAll, llSpeed, llTitle, loadingView,
          pagSpeed, binding_toolLayout, tvNo, tvSpeed, tvTitle, videoDurationInfo, viewContainer);
    }
    // This is reached only through a break. getResourceName turns the int id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a binding that is returned never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
