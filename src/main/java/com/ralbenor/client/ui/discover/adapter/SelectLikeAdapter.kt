/*
 * Shows each interest tag's name and draws it selected from the bean's isSelect flag, which the
 * screen toggles before it asks for a redraw.
 */
package com.ralbenor.client.ui.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemSelectTagBinding
import com.ralbenor.client.net.entity.LikeTagBean

/**
 * Interest tags; a picked tag is drawn selected.
 */
class SelectLikeAdapter : BaseSuperAdapter<LikeTagBean, SelectLikeAdapter.SelectLikeViewHolder>() {

    override fun onBindViewHolder(holder: SelectLikeViewHolder, position: Int, item: LikeTagBean?) {
        holder.binding.tvTag.text = item?.tagName
        // A null item and a false flag both draw unselected, so a recycled view never keeps an old
        // selection.
        holder.binding.tvTag.isSelected = item?.isSelect == true
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): SelectLikeViewHolder {
        return SelectLikeViewHolder(parent)
    }

    /**
     * The binding is inflated against the parent without being attached, leaving RecyclerView to
     * add the view.
     */
    class SelectLikeViewHolder(
        parent: ViewGroup,
        val binding: ItemSelectTagBinding = ItemSelectTagBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
