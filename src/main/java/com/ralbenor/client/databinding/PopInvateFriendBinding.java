/*
 * Inflates or wraps the pop_invate_friend layout and exposes eight of its views as typed public
 * fields. Both inflate overloads pass the new root to bind. bind looks up every required child by
 * ID and calls the private constructor only after all of them are found; if any is missing it
 * throws an exception naming that resource. Callers show getRoot() and use the fields to set text
 * or attach listeners.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.ralbenor.client.R;

/**
 * Instances come only from bind, so every field refers to a view that was present in the tree when
 * bind ran.
 */
public final class PopInvateFriendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final BLConstraintLayout llLink;

    @NonNull
    public final BLTextView tvCopy;

    @NonNull
    public final BLTextView tvLink;

    @NonNull
    public final BLTextView tvReward;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    private PopInvateFriendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivTop, @NonNull BLConstraintLayout llLink, @NonNull BLTextView tvCopy,
            @NonNull BLTextView tvLink, @NonNull BLTextView tvReward, @NonNull TextView tvTitle,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.llLink = llLink;
        this.tvCopy = tvCopy;
        this.tvLink = tvLink;
        this.tvReward = tvReward;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopInvateFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopInvateFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it;
        // attaching to the parent happens only through the explicit addView below.
        View root = inflater.inflate(R.layout.pop_invate_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopInvateFriendBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a break leaves the block it still holds the ID of the
        // view that was not found.
        int id;
        // A null lookup breaks out of this labeled block to the error path after it; reaching the
        // return means all eight children were found.
        missingId: {
            id = R.id.iv_close;
            // findChildViewById searches the root's descendants but not the root itself, so an ID
            // carried by the root element would not match here.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ll_link;
            BLConstraintLayout llLink = ViewBindings.findChildViewById(rootView, id);
            if (llLink == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            BLTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_link;
            BLTextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            BLTextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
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

            // This cast is not checked against the layout, so a root of another type throws
            // ClassCastException here, not the missing-view error.
            return new PopInvateFriendBinding((ConstraintLayout) rootView, ivClose, ivTop, llLink, tvCopy, tvLink,
                    tvReward, tvTitle, vLine);
        }
        // Converts the numeric ID into its package:type/entry resource name so the message shows
        // which view was absent. Lookups run in field order, so only the first missing view is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
