/*
 * Wraps the pop_last_drama layout and exposes its root and six children as typed fields. inflate
 * builds the tree and hands it to bind. bind checks each required child by ID before the private
 * constructor runs. A missing child ends in an exception naming its resource. The llAll field is
 * the root view itself, not a separate child.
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

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.ralbenor.client.R;

/**
 * Instances come only from bind, after every lookup has succeeded.
 */
public final class PopLastDramaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCover;

    /**
     * Holds the same object as rootView, because bind takes it from the root instead of searching
     * for it.
     */
    @NonNull
    public final ConstraintLayout llAll;

    @NonNull
    public final BLTextView tvPlay;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final BLView vBack;

    private PopLastDramaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivCover, @NonNull ConstraintLayout llAll, @NonNull BLTextView tvPlay,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull BLView vBack) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.llAll = llAll;
        this.tvPlay = tvPlay;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.vBack = vBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLastDramaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLastDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent serves only to build layout params; the root is attached only by the addView
        // below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_last_drama, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLastDramaBinding bind(@NonNull View rootView) {
        // Assigned before each search, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // Taken by cast with no lookup and no null check, because findChildViewById skips the
            // root; this step can never send control to the missing-view path.
            ConstraintLayout llAll = (ConstraintLayout) rootView;

            id = R.id.tv_play;
            BLTextView tvPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvPlay == null) {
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

            id = R.id.v_back;
            BLView vBack = ViewBindings.findChildViewById(rootView, id);
            if (vBack == null) {
                break missingId;
            }

            // rootView is cast again here, so getRoot() and llAll return one and the same view.
            return new PopLastDramaBinding((ConstraintLayout) rootView, ivClose, ivCover, llAll, tvPlay, tvSubtitle,
                    tvTitle, vBack);
        }
        // Reports the first missing view in lookup order, turning its ID into a package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
