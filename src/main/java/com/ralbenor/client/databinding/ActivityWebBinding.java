/*
 * Gives typed references to the views of the activity_web layout, where the included title layout
 * is exposed as its own nested binding rather than as a plain view. inflate creates the tree and
 * passes its root to bind. bind resolves the include, ll_back and webview by id and throws with
 * the first missing id's name.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;
import com.ralbenor.client.ui.web.view.CommonWebUrlView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so views inside the include are reached through its fields; bind builds it
   * from the include's root view.
   */
  @NonNull
  public final LayoutTitleBinding included;

  @NonNull
  public final FrameLayout llBack;

  @NonNull
  public final CommonWebUrlView webview;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleBinding included, @NonNull FrameLayout llBack,
      @NonNull CommonWebUrlView webview) {
    this.rootView = rootView;
    this.included = included;
    this.llBack = llBack;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Binding the include here, before ll_back and webview are looked up, means any failure
      // inside LayoutTitleBinding.bind surfaces before those two are checked.
      LayoutTitleBinding binding_included = LayoutTitleBinding.bind(included);

      id = R.id.ll_back;
      FrameLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.webview;
      CommonWebUrlView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type raises ClassCastException
      // after all lookups have succeeded.
      return new ActivityWebBinding((ConstraintLayout) rootView, binding_included, llBack, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
