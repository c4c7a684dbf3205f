/*
 * Binds plain strings to ItemSearchHintBinding rows. BaseSuperAdapter passes each position's item
 * to onBindViewHolder, and each holder inflates its own row layout from the parent it is created
 * for.
 */
package com.ralbenor.client.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemSearchHintBinding

/**
 * The search box's rotating hints, one drama name a row.
 */
class SearchEditAdapter : BaseSuperAdapter<String, SearchEditAdapter.SearchEditViewHolder>() {

    /**
     * Because the binding is a default constructor argument, the holder can be built from the
     * parent alone.
     */
    class SearchEditViewHolder(
        parent: ViewGroup,
        val binding: ItemSearchHintBinding = ItemSearchHintBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): SearchEditViewHolder {
        return SearchEditViewHolder(parent)
    }

    override fun onBindViewHolder(holder: SearchEditViewHolder, position: Int, item: String?) {
        // A null item leaves the row's text empty.
        holder.binding.tvHint.text = item
    }
}
