/*
 * Gives typed access to the views of the activity_search layout, so screen code does not look up
 * ids itself. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child by id and wraps the title section in a LayoutTitleBinding. Only when every
 * lookup succeeds does it call the private constructor, which stores the views in public final
 * fields. A missing child makes bind throw rather than return a partly filled binding.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.ralbenor.client.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate, and
 * each view field is fixed once set.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchEmpty;

  @NonNull
  public final ConstraintLayout llEmpty;

  @NonNull
  public final BLConstraintLayout llSearch;

  /**
   * Nested binding rather than a view: bind wraps the view found at ll_title, so that section's
   * own children are reached through this object.
   */
  @NonNull
  public final LayoutTitleBinding llTitle;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewHot;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final Group searchGroup;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHotSearch;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchEmpty;

  @NonNull
  public final View vLine;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivDel, @NonNull ImageView ivHot, @NonNull ImageView ivRemove,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSearchEmpty,
      @NonNull ConstraintLayout llEmpty, @NonNull BLConstraintLayout llSearch,
      @NonNull LayoutTitleBinding llTitle, @NonNull RecyclerView recyclerViewHistory,
      @NonNull RecyclerView recyclerViewHot, @NonNull RecyclerView recyclerViewSearch,
      @NonNull Group searchGroup, @NonNull TextView tvHistory, @NonNull TextView tvHotSearch,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchEmpty, @NonNull View vLine) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDel = ivDel;
    this.ivHot = ivHot;
    this.ivRemove = ivRemove;
    this.ivSearch = ivSearch;
    this.ivSearchEmpty = ivSearchEmpty;
    this.llEmpty = llEmpty;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewHot = recyclerViewHot;
    this.recyclerViewSearch = recyclerViewSearch;
    this.searchGroup = searchGroup;
    this.tvHistory = tvHistory;
    this.tvHotSearch = tvHotSearch;
    this.tvSearch = tvSearch;
    this.tvSearchEmpty = tvSearchEmpty;
    this.vLine = vLine;
  }

  /**
   * Returns the root as its concrete ConstraintLayout type, narrower than ViewBinding's View, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes; use the
   * three-argument overload when a container is known.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than the parent.
    // Passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Attaching is done here instead; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one absent. For example,
   * if only tv_history is missing, the lookups from et_search through search_group succeed,
   * control leaves the block at tv_history, and the message names that id.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break id still holds the one that failed.
      id = R.id.et_search;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // If the found view has a different class, the assignment to the typed local fails with
      // ClassCastException.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_empty;
      ImageView ivSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      ConstraintLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLConstraintLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // Taken as a plain View because it roots an included section; LayoutTitleBinding.bind wraps
      // it before the remaining lookups run.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      LayoutTitleBinding binding_llTitle = LayoutTitleBinding.bind(llTitle);

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.recycler_view_hot;
      RecyclerView recyclerViewHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHot == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.search_group;
      Group searchGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchGroup == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_hot_search;
      TextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_empty;
      TextView tvSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmpty == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivitySearchBinding((ConstraintLayout) rootView, etSearch, ivDel, ivHot,
          ivRemove, ivSearch, ivSearchEmpty, llEmpty, llSearch, binding_llTitle, recyclerViewHistory,
          recyclerViewHot, recyclerViewSearch, searchGroup, tvHistory, tvHotSearch, tvSearch,
          tvSearchEmpty, vLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the id's name tells the caller which required view is absent, instead of
    // yielding a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
