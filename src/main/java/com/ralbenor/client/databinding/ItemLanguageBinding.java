/*
 * Turns the item_language layout into a typed holder for two TextViews under a ConstraintLayout
 * root. inflate produces the view tree and delegates to bind. bind finds tv_display_language and
 * then tv_display_name below the root before calling the private constructor. If either is absent,
 * bind throws a NullPointerException naming the first missing id, so no instance ever exists
 * without both views.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

/**
 * Holds final view references only; the binding sets no text, and callers fill both TextViews.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDisplayLanguage;

  @NonNull
  public final TextView tvDisplayName;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDisplayLanguage, @NonNull TextView tvDisplayName) {
    this.rootView = rootView;
    this.tvDisplayLanguage = tvDisplayLanguage;
    this.tvDisplayName = tvDisplayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding from this overload is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater builds layout params of parent's kind; the add is done
    // by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // tv_display_language is checked before tv_display_name, so it is the id reported when both
      // are missing.
      id = R.id.tv_display_language;
      // A view with this id but of another class makes the assignment throw ClassCastException
      // rather than taking the missing-id path.
      TextView tvDisplayLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayLanguage == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemLanguageBinding((ConstraintLayout) rootView, tvDisplayLanguage, tvDisplayName);
    }
    // id holds the failed lookup, e.g. R.id.tv_display_name when only the first TextView was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
