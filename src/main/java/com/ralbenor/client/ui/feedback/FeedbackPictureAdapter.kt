/*
 * Feeds the picker grid: the picked Uris come first, then one extra slot while room is left.
 * getItemCount decides whether that slot exists. onBindViewHolder switches each cell between the
 * add layout and the image layout on whether its item is null.
 */
package com.ralbenor.client.ui.feedback

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemReportPictureBinding

/**
 * The pictures picked for a feedback, followed by an add tile while fewer than MAX_PICTURE are
 * picked (its item is null).
 */
class FeedbackPictureAdapter : BaseSuperAdapter<Uri, FeedbackPictureAdapter.PictureViewHolder>() {

    companion object {
        const val MAX_PICTURE = 3
    }

    /**
     * With MAX_PICTURE 3: no pictures gives 1 cell, 2 pictures give 3 cells, and 3 pictures give 3
     * cells with no add tile.
     */
    override fun getItemCount(items: List<Uri>): Int =
        if (items.size < MAX_PICTURE) items.size + 1 else items.size

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int, item: Uri?) {
        holder.binding.llAdd.visibility = if (item == null) View.VISIBLE else View.GONE
        holder.binding.llImg.visibility = if (item == null) View.GONE else View.VISIBLE
        // The image is set only for a real Uri; for the add tile llImg is hidden, so a picture
        // left over from a recycled cell is never seen.
        if (item != null) holder.binding.ivImg.setImageURI(item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): PictureViewHolder {
        return PictureViewHolder(parent)
    }

    class PictureViewHolder(
        parent: ViewGroup,
        val binding: ItemReportPictureBinding = ItemReportPictureBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
