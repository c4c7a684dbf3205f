/*
 * Inflates the item_detail_member layout and binds six descendants beneath a ConstraintLayout
 * root: an icon, a FrameLayout container, a LinearLayout, a BLTextView price and two text views.
 * inflate hands its result to bind. bind resolves every id in order and constructs the binding
 * only when all are present; otherwise it throws naming the first missing id.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

public final class ItemDetailMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Looked up beneath the root by id, so it is a different view from the ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final FrameLayout llAll;

  @NonNull
  public final LinearLayout llTxt;

  @NonNull
  public final BLTextView tvPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemDetailMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull FrameLayout llAll, @NonNull LinearLayout llTxt, @NonNull BLTextView tvPrice,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llAll = llAll;
    this.llTxt = llTxt;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no generated layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below does that on request and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_detail_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailMemberBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the first missing view can be named in the exception.
    int id;
    // A break lands on the throw with id from the failed lookup; for example, if ll_txt and
    // tv_price are both absent, ll_txt is named because it is checked first.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_all;
      FrameLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_txt;
      LinearLayout llTxt = ViewBindings.findChildViewById(rootView, id);
      if (llTxt == null) {
        break missingId;
      }

      id = R.id.tv_price;
      BLTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all six views non-null; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new ItemDetailMemberBinding((ConstraintLayout) rootView, ivIcon, llAll, llTxt, tvPrice,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
