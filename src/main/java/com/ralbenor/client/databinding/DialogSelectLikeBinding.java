/*
 * Binds the eleven views of the dialog_select_like layout under a ConstraintLayout root, several
 * of them the library's BL widgets. Callers get an instance from inflate, which builds the tree
 * first, or from bind on an existing tree. bind resolves each id in field order and constructs the
 * object only when every lookup returns a view; the first missing id ends the lookups and is
 * reported by name in a thrown exception.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

public final class DialogSelectLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivFemale;

  @NonNull
  public final BLImageView ivMale;

  @NonNull
  public final FrameLayout llButton;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLTextView tvContinue;

  @NonNull
  public final BLTextView tvFemale;

  @NonNull
  public final BLTextView tvMale;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView ivFemale, @NonNull BLImageView ivMale, @NonNull FrameLayout llButton,
      @NonNull LinearLayout llFemale, @NonNull LinearLayout llMale,
      @NonNull RecyclerView recyclerView, @NonNull BLTextView tvContinue,
      @NonNull BLTextView tvFemale, @NonNull BLTextView tvMale, @NonNull TextView tvSkip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.llButton = llButton;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.recyclerView = recyclerView;
    this.tvContinue = tvContinue;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static DialogSelectLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the explicit addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks here with id still set to the missing view, so the remaining
    // ids are not searched.
    missingId: {
      id = R.id.iv_female;
      BLImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      BLImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.ll_button;
      FrameLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_female;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      BLTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_female;
      BLTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      BLTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new DialogSelectLikeBinding((ConstraintLayout) rootView, ivFemale, ivMale, llButton,
          llFemale, llMale, recyclerView, tvContinue, tvFemale, tvMale, tvSkip, tvTitle);
    }
    // A missing tv_skip, for example, would yield a message ending in
    // com.ralbenor.client:id/tv_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
