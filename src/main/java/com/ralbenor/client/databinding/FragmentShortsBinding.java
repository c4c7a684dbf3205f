/*
 * Binds the fragment_shorts layout, whose FrameLayout root must contain a fragment_container_view
 * FrameLayout and an included sign_view layout. Inflation always ends in bind. bind finds both
 * ids, wraps sign_view in a nested LayoutSignBinding, and throws a NullPointerException naming the
 * first id it could not find.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class FragmentShortsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerView;

  /**
   * This is a nested binding over the included layout, not a view. The included layout's children
   * are reached through it, not through fields of this class.
   */
  @NonNull
  public final LayoutSignBinding signView;

  private FragmentShortsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainerView, @NonNull LayoutSignBinding signView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.signView = signView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here. Attaching is left to the addView call below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shorts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fragment_container_view;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.sign_view;
      // Found as a plain View because only its presence is checked here. Any further typing is
      // left to LayoutSignBinding.bind.
      View signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind always receives a real view. Anything
      // it throws passes out of this bind unchanged.
      LayoutSignBinding binding_signView = LayoutSignBinding.bind(signView);

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentShortsBinding((FrameLayout) rootView, fragmentContainerView,
          binding_signView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
