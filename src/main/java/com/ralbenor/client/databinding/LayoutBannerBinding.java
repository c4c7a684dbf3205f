/*
 * Binds layout_banner, a FrameLayout root containing a banner ImageView and description and title
 * TextViews. bind resolves the three children in the order banner_iv, video_desc_tv,
 * video_title_tv and builds the holder only if all exist; otherwise it throws with the name of the
 * first absent ID. The inflate overloads only create the root and optionally add it to a parent
 * before binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerIv;

  @NonNull
  public final TextView videoDescTv;

  @NonNull
  public final TextView videoTitleTv;

  private LayoutBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerIv,
      @NonNull TextView videoDescTv, @NonNull TextView videoTitleTv) {
    this.rootView = rootView;
    this.bannerIv = bannerIv;
    this.videoDescTv = videoDescTv;
    this.videoTitleTv = videoTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the banner root; parent still
    // supplies layout parameters for it when non-null.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner_iv;
      ImageView bannerIv = ViewBindings.findChildViewById(rootView, id);
      if (bannerIv == null) {
        break missingId;
      }

      id = R.id.video_desc_tv;
      TextView videoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDescTv == null) {
        break missingId;
      }

      // Last lookup: reaching it means the image and description were found, so a failure here
      // reports video_title_tv.
      id = R.id.video_title_tv;
      TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleTv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new LayoutBannerBinding((FrameLayout) rootView, bannerIv, videoDescTv, videoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
