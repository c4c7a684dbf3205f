/*
 * Wraps the item_horizontal_list layout, whose root view is itself a RecyclerView, so the binding
 * holds one view under two names. bind casts the root rather than searching for children, which
 * means this binding reports no missing-id errors.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralbenor.client.R;

/**
 * Both fields refer to the same RecyclerView instance, so configuring horizontalList also
 * configures getRoot().
 */
public final class ItemHorizontalListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView horizontalList;

  private ItemHorizontalListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView horizontalList) {
    this.rootView = rootView;
    this.horizontalList = horizontalList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent here; a null parent then fails at
    // addView.
    View root = inflater.inflate(R.layout.item_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalListBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, no child lookup happens here, so a null root is rejected directly
    // with this message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself; a root of any other view type throws ClassCastException here.
    RecyclerView horizontalList = (RecyclerView) rootView;

    return new ItemHorizontalListBinding((RecyclerView) rootView, horizontalList);
  }
}
