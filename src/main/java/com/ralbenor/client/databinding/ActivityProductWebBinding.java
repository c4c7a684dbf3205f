/*
 * Binds the product web layout. bind finds a title container, a back container and a
 * CommonWebUrlView under the root. The title container is wrapped in a nested LayoutTitleBinding,
 * so its views are reached through the included field. Inflating and binding follow the same path
 * as the other layout bindings: inflate detached, optionally add the root to the parent, then
 * bind.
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

public final class ActivityProductWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view; its root is the view found under R.id.included.
   */
  @NonNull
  public final LayoutTitleBinding included;

  @NonNull
  public final FrameLayout llBack;

  @NonNull
  public final CommonWebUrlView webview;

  private ActivityProductWebBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityProductWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true. This way bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_product_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductWebBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in "id" for the error message.
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before ll_back and webview are
      // checked. Anything it throws surfaces first.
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

      // The layout root must be a ConstraintLayout or this cast throws.
      return new ActivityProductWebBinding((ConstraintLayout) rootView, binding_included, llBack,
          webview);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
