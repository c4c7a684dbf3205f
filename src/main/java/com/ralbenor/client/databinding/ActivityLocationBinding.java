/*
 * View binding for the location settings layout. inflate creates the view tree from
 * activity_location, and bind finds the two clickable rows and their value labels, throwing if any
 * of them is missing. Callers read the four children through the public fields and attach the root
 * returned by getRoot.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

/**
 * Binding for activity_location: a language row and a country row, each showing the current choice.
 */
public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final TextView tvCountryChoose;

  @NonNull
  public final TextView tvLanguageChoose;

  private ActivityLocationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCountry,
      @NonNull LinearLayout llLanguage, @NonNull TextView tvCountryChoose,
      @NonNull TextView tvLanguageChoose) {
    this.rootView = rootView;
    this.llCountry = llCountry;
    this.llLanguage = llLanguage;
    this.tvCountryChoose = tvCountryChoose;
    this.tvLanguageChoose = tvLanguageChoose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies the layout params. When attaching is requested, the root is added
    // afterwards, so bind always gets the inflated layout itself.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order and stop at the first missing view, and id still names that view.
    // For example, a layout without ll_language ends with id = R.id.ll_language, and the message
    // ends in id/ll_language.
    missingId: {
      id = R.id.ll_country;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.tv_country_choose;
      TextView tvCountryChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryChoose == null) {
        break missingId;
      }

      id = R.id.tv_language_choose;
      TextView tvLanguageChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageChoose == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityLocationBinding((LinearLayout) rootView, llCountry, llLanguage,
          tvCountryChoose, tvLanguageChoose);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
