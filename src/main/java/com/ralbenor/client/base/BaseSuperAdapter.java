/*
 * Base for the app's BRVAH 4 list adapters. It only re-declares the abstract bind method, so the
 * item parameter carries no nullness annotation.
 */
package com.ralbenor.client.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

/**
 * BRVAH 4 adapter base. It is Java so that onBindViewHolder's item has a platform type: subclasses
 * may declare it nullable or not.
 */
public abstract class BaseSuperAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseQuickAdapter<T, VH> {

    @Override
    protected abstract void onBindViewHolder(@NonNull VH holder, int position, T item);
}
