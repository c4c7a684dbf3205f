/*
 * Inflates or wraps the pop_success_exchange layout and exposes its views as typed fields. The
 * inflate overloads build the tree and pass it to bind. bind requires all seven children by ID
 * before calling the private constructor, and otherwise throws with the name of the first one
 * missing. llAll is a descendant found by its own ID, so it is a different view from the root
 * returned by getRoot().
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
 * Only bind creates instances, so all public fields are non-null views from one inflated tree.
 */
public final class PopSuccessExchangeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ConstraintLayout llAll;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    private PopSuccessExchangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull ConstraintLayout llAll, @NonNull LinearLayout llPrice, @NonNull TextView tvPrice,
            @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llAll = llAll;
        this.llPrice = llPrice;
        this.tvPrice = tvPrice;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopSuccessExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is not attached and has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSuccessExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; the parent supplies layout params, and attaching, if
        // requested, is the addView that follows.
        View root = inflater.inflate(R.layout.pop_success_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopSuccessExchangeBinding bind(@NonNull View rootView) {
        // Updated before every lookup so it names the failing view when control breaks out.
        int id;
        // Any null result leaves this labeled block; falling through to the return requires all
        // seven views.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_all;
            // Searched among descendants, so the layout must have a child with ll_all; the root
            // element itself would not satisfy this lookup.
            ConstraintLayout llAll = ViewBindings.findChildViewById(rootView, id);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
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

            // The root is cast unchecked; a root of another type throws ClassCastException here.
            return new PopSuccessExchangeBinding((ConstraintLayout) rootView, ivClose, llAll, llPrice, tvPrice, tvTip,
                    tvTitle, vLine);
        }
        // The resource name of the first missing ID, in lookup order, makes up the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
