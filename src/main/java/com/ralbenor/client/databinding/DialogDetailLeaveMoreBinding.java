/*
 * Binds the ten views of the dialog_detail_leave_more layout under a ConstraintLayout root,
 * including a Banner from the com.youth.banner library and a RecyclerView. Callers either inflate,
 * which creates the tree and then calls bind, or call bind on a tree they already have. bind
 * resolves every id in field order and stops at the first one absent, throwing with that id's
 * resource name; on success every public field is non-null.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;
import com.youth.banner.Banner;

public final class DialogDetailLeaveMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerViewTag;

  @NonNull
  public final BLTextView tvContinue;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDramaTitle;

  @NonNull
  public final ImageView tvLeave;

  @NonNull
  public final BLTextView tvLike;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private DialogDetailLeaveMoreBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout llBottom, @NonNull RecyclerView recyclerViewTag,
      @NonNull BLTextView tvContinue, @NonNull TextView tvDetail, @NonNull TextView tvDramaTitle,
      @NonNull ImageView tvLeave, @NonNull BLTextView tvLike, @NonNull TextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.banner = banner;
    this.llBottom = llBottom;
    this.recyclerViewTag = recyclerViewTag;
    this.tvContinue = tvContinue;
    this.tvDetail = tvDetail;
    this.tvDramaTitle = tvDramaTitle;
    this.tvLeave = tvLeave;
    this.tvLike = tvLike;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static DialogDetailLeaveMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailLeaveMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, and when attachToParent is
    // true parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_detail_leave_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailLeaveMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so a break leaves id naming exactly the view that was not
    // found.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view_tag;
      RecyclerView recyclerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTag == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      BLTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_drama_title;
      TextView tvDramaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDramaTitle == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      ImageView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_like;
      BLTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all ten views were found; a root that is not a ConstraintLayout fails
      // this cast.
      return new DialogDetailLeaveMoreBinding((ConstraintLayout) rootView, banner, llBottom,
          recyclerViewTag, tvContinue, tvDetail, tvDramaTitle, tvLeave, tvLike, tvTitle, vLine);
    }
    // Reached only on a failed lookup; converts the int id into a name such as
    // com.ralbenor.client:id/v_line for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
