/*
 * Binds item_view_history: a ConstraintLayout root holding a cover ImageView and name and count
 * TextViews. bind looks up the three children in order, then exposes the root a second time as
 * llAll, so llAll and getRoot() return the same object. Inflating and binding follow the same
 * single path, and the holder is created only once every lookup succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class ItemViewHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView historyCoverIv;

  @NonNull
  public final TextView historyName;

  @NonNull
  public final TextView historyNum;

  /**
   * Not a separate child: llAll is set from the root view itself, so changes to llAll affect the
   * whole item.
   */
  @NonNull
  public final ConstraintLayout llAll;

  private ItemViewHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView historyCoverIv, @NonNull TextView historyName,
      @NonNull TextView historyNum, @NonNull ConstraintLayout llAll) {
    this.rootView = rootView;
    this.historyCoverIv = historyCoverIv;
    this.historyName = historyName;
    this.historyNum = historyNum;
    this.llAll = llAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached here. Attaching, when requested, happens through addView, so bind
    // always gets the item's own root.
    View root = inflater.inflate(R.layout.item_view_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.history_cover_iv;
      ImageView historyCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (historyCoverIv == null) {
        break missingId;
      }

      id = R.id.history_name;
      TextView historyName = ViewBindings.findChildViewById(rootView, id);
      if (historyName == null) {
        break missingId;
      }

      id = R.id.history_num;
      TextView historyNum = ViewBindings.findChildViewById(rootView, id);
      if (historyNum == null) {
        break missingId;
      }

      // llAll is taken from rootView directly, with no lookup and no missing-view check; it needs
      // the root to be a ConstraintLayout, as does the cast below.
      ConstraintLayout llAll = (ConstraintLayout) rootView;

      return new ItemViewHistoryBinding((ConstraintLayout) rootView, historyCoverIv, historyName,
          historyNum, llAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
