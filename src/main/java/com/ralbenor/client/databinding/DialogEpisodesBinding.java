/*
 * Wraps the dialog_episodes layout, exposing six typed views under a ConstraintLayout root, among
 * them a RecyclerView and a HorizontalScrollView. inflate builds the tree and passes it to bind,
 * which looks up each id in field order and builds the object only when all six are present. A
 * missing view stops the lookups and raises an exception that names its resource id.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

public final class DialogEpisodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageView seriesCoverIv;

  @NonNull
  public final TextView seriesInfoIv;

  @NonNull
  public final TextView seriesNameIv;

  @NonNull
  public final LinearLayout seriesSection;

  private DialogEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull HorizontalScrollView scrollView,
      @NonNull ImageView seriesCoverIv, @NonNull TextView seriesInfoIv,
      @NonNull TextView seriesNameIv, @NonNull LinearLayout seriesSection) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.seriesCoverIv = seriesCoverIv;
    this.seriesInfoIv = seriesInfoIv;
    this.seriesNameIv = seriesNameIv;
    this.seriesSection = seriesSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params suited to parent without adding
    // the view; the add below happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEpisodesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so breaking out leaves it naming the first view not found.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.series_cover_iv;
      ImageView seriesCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (seriesCoverIv == null) {
        break missingId;
      }

      id = R.id.series_info_iv;
      TextView seriesInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (seriesInfoIv == null) {
        break missingId;
      }

      id = R.id.series_name_iv;
      TextView seriesNameIv = ViewBindings.findChildViewById(rootView, id);
      if (seriesNameIv == null) {
        break missingId;
      }

      id = R.id.series_section;
      LinearLayout seriesSection = ViewBindings.findChildViewById(rootView, id);
      if (seriesSection == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; a root of another class fails this cast.
      return new DialogEpisodesBinding((ConstraintLayout) rootView, recyclerView, scrollView,
          seriesCoverIv, seriesInfoIv, seriesNameIv, seriesSection);
    }
    // A missing series_section would give a message ending in
    // com.ralbenor.client:id/series_section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
