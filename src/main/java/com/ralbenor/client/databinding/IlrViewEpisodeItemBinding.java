/*
 * Wraps the ilr_view_episode_item layout, which has no id-bound children, so the binding holds
 * only its FrameLayout root. Inflation always passes through bind, which does no lookups and only
 * checks for null and casts.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbenor.client.R;

public final class IlrViewEpisodeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private IlrViewEpisodeItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IlrViewEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IlrViewEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ilr_view_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IlrViewEpisodeItemBinding bind(@NonNull View rootView) {
    // An explicit check, since there are no child lookups that could fail. A null root throws a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout. This cast is the only layout
    // check this binding makes.
    return new IlrViewEpisodeItemBinding((FrameLayout) rootView);
  }
}
