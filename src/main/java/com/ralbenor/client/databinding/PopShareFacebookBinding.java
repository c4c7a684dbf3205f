/*
 * Inflates or wraps the pop_share_facebook layout and exposes its close icon, four LinearLayout
 * rows and a reward text as typed fields. Both inflate overloads end in bind. bind finds each
 * child by ID and builds the binding only when all six are present; otherwise it throws with the
 * missing resource's name. Callers typically attach click listeners to the row layouts through
 * these fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbenor.client.R;

/**
 * The constructor is private, so a binding exists only after bind has found every field's view.
 */
public final class PopShareFacebookBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llCopy;

    @NonNull
    public final LinearLayout llFacebook;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final TextView tvReward;

    private PopShareFacebookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llCopy, @NonNull LinearLayout llFacebook, @NonNull LinearLayout llMain,
            @NonNull LinearLayout llMore, @NonNull TextView tvReward) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llCopy = llCopy;
        this.llFacebook = llFacebook;
        this.llMain = llMain;
        this.llMore = llMore;
        this.tvReward = tvReward;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopShareFacebookBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false: the root gets no container layout params
        // and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopShareFacebookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation; the parent only shapes the layout params, and attaching
        // is the optional addView below.
        View root = inflater.inflate(R.layout.pop_share_facebook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopShareFacebookBinding bind(@NonNull View rootView) {
        // Always holds the ID of the latest search, so the error path knows which view was
        // missing.
        int id;
        // Each of the six lookups breaks here on null; the order of the checks decides which
        // missing ID is reported first.
        missingId: {
            id = R.id.iv_close;
            // Only descendants of rootView are searched; the root element itself is never matched.
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_copy;
            LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
            if (llCopy == null) {
                break missingId;
            }

            id = R.id.ll_facebook;
            LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
            if (llFacebook == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here rather than the
            // missing-view exception.
            return new PopShareFacebookBinding((ConstraintLayout) rootView, ivClose, llCopy, llFacebook, llMain, llMore,
                    tvReward);
        }
        // getResourceName gives the package:type/entry form of the ID, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
