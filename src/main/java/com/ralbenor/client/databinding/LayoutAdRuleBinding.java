/*
 * Holds the layout_ad_rule views: a LinearLayout root with a Button btnAdComplete and a TextView
 * tvAdAmount. Creating it from scratch goes from inflate to bind, while an already inflated view
 * goes straight to bind. Both ways require the two children and return a holder whose fields never
 * change.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class LayoutAdRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdComplete;

  @NonNull
  public final TextView tvAdAmount;

  private LayoutAdRuleBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdComplete,
      @NonNull TextView tvAdAmount) {
    this.rootView = rootView;
    this.btnAdComplete = btnAdComplete;
    this.tvAdAmount = tvAdAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_rule, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView, so callers
    // that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // btn_ad_complete is checked first, so when both children are absent the error names it and
      // tv_ad_amount is never searched.
      id = R.id.btn_ad_complete;
      Button btnAdComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnAdComplete == null) {
        break missingId;
      }

      id = R.id.tv_ad_amount;
      TextView tvAdAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdAmount == null) {
        break missingId;
      }

      // The constructor runs only with both views found; the root cast needs a LinearLayout.
      return new LayoutAdRuleBinding((LinearLayout) rootView, btnAdComplete, tvAdAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
