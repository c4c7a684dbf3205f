/*
 * Shows a list of plain text tags, one string per row. BaseSuperAdapter supplies the item to bind,
 * and each row is built from ItemDetailLeaveTagBinding.
 */
package com.ralbenor.client.ui.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemDetailLeaveTagBinding

class DetailLeaveTagAdapter : BaseSuperAdapter<String, DetailLeaveTagAdapter.DetailLeaveTagViewHolder>() {

    override fun onBindViewHolder(holder: DetailLeaveTagViewHolder, position: Int, item: String?) {
        // A null item sets the tag text to null, which shows an empty tag.
        holder.binding.tvTag.text = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DetailLeaveTagViewHolder {
        return DetailLeaveTagViewHolder(parent)
    }

    /**
     * The binding is inflated with the parent's context but not attached; RecyclerView adds the
     * root itself.
     */
    class DetailLeaveTagViewHolder(
        parent: ViewGroup,
        val binding: ItemDetailLeaveTagBinding = ItemDetailLeaveTagBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
