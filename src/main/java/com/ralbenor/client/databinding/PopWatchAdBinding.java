/*
 * Inflates or wraps the pop_watch_ad layout and exposes its close icon, cover image and watch
 * button as typed fields. inflate passes the new root to bind, which finds the three children by
 * ID and constructs the binding only if every one is present.
 */
package com.ralbenor.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

/**
 * Instances exist only through bind, so each field holds a view that was found.
 */
public final class PopWatchAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final BLTextView tvWatch;

    private PopWatchAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivCover, @NonNull BLTextView tvWatch) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.tvWatch = tvWatch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopWatchAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is unattached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWatchAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only shapes layout params; the root is attached solely by the addView below.
        View root = inflater.inflate(R.layout.pop_watch_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopWatchAdBinding bind(@NonNull View rootView) {
        // Set before each search so the error path can name the missing view.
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

            id = R.id.tv_watch;
            BLTextView tvWatch = ViewBindings.findChildViewById(rootView, id);
            if (tvWatch == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new PopWatchAdBinding((ConstraintLayout) rootView, ivClose, ivCover, tvWatch);
        }
        // Turns the first missing ID, in lookup order, into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
