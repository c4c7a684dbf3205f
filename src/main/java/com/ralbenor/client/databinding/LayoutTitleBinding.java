/*
 * Wraps the layout_title layout, a FrameLayout root with a back ImageView and a title TextView, in
 * a typed holder. llTop refers to the root itself. inflate builds the root and passes it to bind.
 * bind looks up the two children by ID and throws a NullPointerException naming whichever is
 * absent first.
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

public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Holds the same object as rootView and getRoot, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final FrameLayout llTop;

  @NonNull
  public final TextView title;

  private LayoutTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout llTop, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.llTop = llTop;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. addView below does it, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    // Only back and title are looked up, so after a break id can hold only one of those two IDs.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root view itself is the ll_top container. ll_top is not looked up by ID, because
      // findChildViewById searches only the root's descendants and would never return the root
      // itself.
      FrameLayout llTop = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast twice, here and for llTop. Both casts require the root to be a
      // FrameLayout.
      return new LayoutTitleBinding((FrameLayout) rootView, back, llTop, title);
    }
    // Builds the message from the failing ID's resource name, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
