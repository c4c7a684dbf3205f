/*
 * Binds the charge fragment layout's five required child views to typed fields, so callers reach
 * them without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind finds each child by id and throws a NullPointerException naming the first one it
 * cannot find. The root must be a NestedScrollView, since bind casts it to that type.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class FragmentChargeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbAutoUnlock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChargeProtocol;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  private FragmentChargeBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox cbAutoUnlock, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvChargeProtocol, @NonNull TextView tvNote, @NonNull TextView tvNoteTitle) {
    this.rootView = rootView;
    this.cbAutoUnlock = cbAutoUnlock;
    this.recyclerView = recyclerView;
    this.tvChargeProtocol = tvChargeProtocol;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the view is built detached and its root layout params are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root that bind
    // needs rather than the parent; the optional attach is done by hand afterwards, and a true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in `id`.
    int id;
    // Lookups run in field order, so when several views are absent only the first one here is
    // named in the error.
    missingId: {
      id = R.id.cb_auto_unlock;
      CheckBox cbAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoUnlock == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_charge_protocol;
      TextView tvChargeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeProtocol == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      // The root is cast without a type test; a layout whose root is not a NestedScrollView fails
      // with ClassCastException.
      return new FragmentChargeBinding((NestedScrollView) rootView, cbAutoUnlock, recyclerView,
          tvChargeProtocol, tvNote, tvNoteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
