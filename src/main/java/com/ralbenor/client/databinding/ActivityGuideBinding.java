/*
 * Binds activity_guide, whose root is a ConstraintLayout, to four ConstraintLayout fields:
 * llClick, llLeft, llTwo and llUp. inflate builds the tree and calls bind. bind looks up ll_click,
 * ll_left, ll_two and ll_up in that order and throws a NullPointerException that names the first
 * one absent.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

/**
 * All fields are final and set once, so the binding always points at the tree it was bound from.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llClick;

  @NonNull
  public final ConstraintLayout llLeft;

  @NonNull
  public final ConstraintLayout llTwo;

  @NonNull
  public final ConstraintLayout llUp;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llClick, @NonNull ConstraintLayout llLeft,
      @NonNull ConstraintLayout llTwo, @NonNull ConstraintLayout llUp) {
    this.rootView = rootView;
    this.llClick = llClick;
    this.llLeft = llLeft;
    this.llTwo = llTwo;
    this.llUp = llUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root; the following addView attaches
    // it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is written before each search, so a break exits with the first absent id in this order.
    missingId: {
      id = R.id.ll_click;
      // findChildViewById searches only below rootView, and the assignment casts to
      // ConstraintLayout, so a view of another class throws ClassCastException.
      ConstraintLayout llClick = ViewBindings.findChildViewById(rootView, id);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.ll_left;
      ConstraintLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_two;
      ConstraintLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.ll_up;
      ConstraintLayout llUp = ViewBindings.findChildViewById(rootView, id);
      if (llUp == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null.
      return new ActivityGuideBinding((ConstraintLayout) rootView, llClick, llLeft, llTwo, llUp);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
