/*
 * The click and load-more listeners live here, so subclasses only supply holders. The loading flag
 * allows one load request at a time.
 */
package com.ralbenor.client.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter base: subclasses create holders from an inflater, a row click goes to the
 * OnItemClickListener, and binding the last row asks the OnLoadMoreListener for more until
 * setLoadFinish says the load is done.
 */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnLoadMoreListener: OnLoadMoreListener? = null
    private var mIsLoading = false

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = onCreateViewHolder(LayoutInflater.from(parent.context), parent, viewType)
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            // The position is read at click time, so moves since binding are reflected.
            // NO_POSITION is ignored.
            if (position != RecyclerView.NO_POSITION) mOnItemClickListener?.onItemClick(v, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        // Only this payload overload checks for the last row. The default implementation calls
        // through to the two-argument bind.
        super.onBindViewHolder(holder, position, payloads)
        // Example: with 20 rows, binding row 19 requests more once, and binding it again before
        // setLoadFinish does nothing. Without a listener the flag stays false.
        if (position == itemCount - 1 && !mIsLoading && mOnLoadMoreListener != null) {
            mIsLoading = true
            mOnLoadMoreListener?.onLoadMore()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        mOnLoadMoreListener = listener
    }

    fun setLoadFinish() {
        // Must be called after every load, including a failed one, or no further load is
        // requested.
        mIsLoading = false
    }
}
