/*
 * Binds the fragment_video_list layout, exposing as typed fields an EmptyLoadView, an
 * AUIVideoFunctionListView, a BLConstraintLayout with a PAGView and a TextView, and an included
 * sign_view layout. Inflation always ends in bind. bind looks up six ids in a fixed order, takes
 * llAll from the root itself, and wraps sign_view in a nested LayoutSignBinding. On the first id
 * it cannot find, it throws a NullPointerException naming that resource entry.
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

import com.noober.background.view.BLConstraintLayout;
import com.ralbenor.client.R;
import com.ralbenor.client.auivideo.videofunctionlist.AUIVideoFunctionListView;
import com.ralbenor.client.widgets.EmptyLoadView;

import org.libpag.PAGView;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyLoadView emptyView;

  @NonNull
  public final AUIVideoFunctionListView funcPlayerView;

  /**
   * Always the same object as rootView, because bind assigns it from the root and does not search
   * for it.
   */
  @NonNull
  public final FrameLayout llAll;

  @NonNull
  public final BLConstraintLayout llSpeed;

  @NonNull
  public final PAGView pagSpeed;

  /**
   * This is a nested binding, so the included layout's views are reached through it and are not
   * fields of this class.
   */
  @NonNull
  public final LayoutSignBinding signView;

  @NonNull
  public final TextView tvSpeed;

  private FragmentVideoListBinding(@NonNull FrameLayout rootView, @NonNull EmptyLoadView emptyView,
      @NonNull AUIVideoFunctionListView funcPlayerView, @NonNull FrameLayout llAll,
      @NonNull BLConstraintLayout llSpeed, @NonNull PAGView pagSpeed,
      @NonNull LayoutSignBinding signView, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.funcPlayerView = funcPlayerView;
    this.llAll = llAll;
    this.llSpeed = llSpeed;
    this.pagSpeed = pagSpeed;
    this.signView = signView;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, or addView throws. The parent is
    // otherwise used only for LayoutParams.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyLoadView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.func_player_view;
      AUIVideoFunctionListView funcPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (funcPlayerView == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup and no null check, so it can never trigger the
      // missing-id error; findChildViewById searches only children. The cast runs before the later
      // lookups, so if the root is not a FrameLayout and ll_speed is also missing, the error is
      // ClassCastException, not the missing-id message.
      FrameLayout llAll = (FrameLayout) rootView;

      id = R.id.ll_speed;
      BLConstraintLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.pag_speed;
      PAGView pagSpeed = ViewBindings.findChildViewById(rootView, id);
      if (pagSpeed == null) {
        break missingId;
      }

      id = R.id.sign_view;
      View signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }
      // Bound before tv_speed is checked, so anything thrown inside the nested bind comes out even
      // when tv_speed would also have been reported missing.
      LayoutSignBinding binding_signView = LayoutSignBinding.bind(signView);

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llAll. It is already known to be a
      // FrameLayout after the cast above.
      return new FragmentVideoListBinding((FrameLayout) rootView, emptyView, funcPlayerView, llAll,
          llSpeed, pagSpeed, binding_signView, tvSpeed);
    }
    // id still holds the id of the failed lookup. For example, it is R.id.pag_speed when no view
    // with that id exists, and that id is turned into the resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
