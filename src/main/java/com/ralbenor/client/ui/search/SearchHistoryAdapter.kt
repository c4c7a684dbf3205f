/*
 * Shows each search-history string as a tag row. BaseSuperAdapter passes every item to
 * onBindViewHolder, which writes it into tvTag. The nested view holder inflates its own binding
 * from the parent it is created for.
 */
package com.ralbenor.client.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemSearchHistoryBinding

class SearchHistoryAdapter :
    BaseSuperAdapter<String, SearchHistoryAdapter.SearchHistoryViewHolder>() {
    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int, item: String?) {
        // A null item sets null text, which a TextView shows as empty.
        holder.binding.tvTag.text = item
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SearchHistoryViewHolder {
        return SearchHistoryViewHolder(parent)
    }

    /**
     * The binding defaults to a fresh inflation that is not attached to the parent, and its root
     * becomes the holder's itemView.
     */
    class SearchHistoryViewHolder(
        parent: ViewGroup,
        val binding: ItemSearchHistoryBinding = ItemSearchHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
