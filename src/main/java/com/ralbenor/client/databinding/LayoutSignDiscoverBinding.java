/*
 * Wraps the layout_sign_discover layout in a holder with a ConstraintLayout root and eight
 * required children. Among them are a PAGView, several ImageViews, a BLLinearLayout, a
 * RecyclerView for hints and a plain View. inflate creates the root and optionally attaches it,
 * then hands it to bind. bind checks each child in a fixed order and builds the holder only when
 * all are present. Otherwise it throws a NullPointerException with the resource name of the first
 * missing one.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.ralbenor.client.R;

import org.libpag.PAGView;

public final class LayoutSignDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Under the same iv_bonus ID that layout_sign uses for an ImageView, this layout holds a
   * PAGView, so the field type follows this layout alone.
   */
  @NonNull
  public final PAGView ivBonus;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSearchLarge;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerViewHint;

  @NonNull
  public final TextView tvBonus;

  /**
   * Typed as plain View, so any view class carrying the v_go_top ID satisfies the lookup.
   */
  @NonNull
  public final View vGoTop;

  private LayoutSignDiscoverBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView ivBonus,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLocation, @NonNull ImageView ivSearchLarge,
      @NonNull BLLinearLayout llSearch, @NonNull RecyclerView recyclerViewHint,
      @NonNull TextView tvBonus, @NonNull View vGoTop) {
    this.rootView = rootView;
    this.ivBonus = ivBonus;
    this.ivIcon = ivIcon;
    this.ivLocation = ivLocation;
    this.ivSearchLarge = ivSearchLarge;
    this.llSearch = llSearch;
    this.recyclerViewHint = recyclerViewHint;
    this.tvBonus = tvBonus;
    this.vGoTop = vGoTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated standalone and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing to attach lets the inflater build fitting layout parameters.
    // The attach decision is left to the addView that follows.
    View root = inflater.inflate(R.layout.layout_sign_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignDiscoverBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search. After a break, it identifies the failed lookup.
    missingId: {
      // The generic lookup takes its type from the assignment. A view of the wrong class under
      // this ID raises ClassCastException rather than the missing-ID exception.
      id = R.id.iv_bonus;
      PAGView ivBonus = ViewBindings.findChildViewById(rootView, id);
      if (ivBonus == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_search_large;
      ImageView ivSearchLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLarge == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLLinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // recycler_view_hint must exist as a RecyclerView descendant. Its absence stops binding
      // before tv_bonus and v_go_top are checked.
      id = R.id.recycler_view_hint;
      RecyclerView recyclerViewHint = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHint == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.v_go_top;
      View vGoTop = ViewBindings.findChildViewById(rootView, id);
      if (vGoTop == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a ConstraintLayout for this
      // cast.
      return new LayoutSignDiscoverBinding((ConstraintLayout) rootView, ivBonus, ivIcon, ivLocation,
          ivSearchLarge, llSearch, recyclerViewHint, tvBonus, vGoTop);
    }
    // Converts the failing numeric ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
