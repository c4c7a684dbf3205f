/*
 * Shows Drama rows with cover, title, tinted episode count and an optional selection mark, and
 * always uses the final position as an add entry instead of a drama. hasSelect switches the
 * selection marks on for every drama row. It is read only while binding, so the caller must make
 * the adapter rebind before a change shows on rows already on screen.
 */
package com.ralbenor.client.ui.record.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemFollowDramaBinding
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.utils.ImageLoader

class FollowDramaAdapter : BaseSuperAdapter<Drama, FollowDramaAdapter.FollowDramaViewHolder>() {

    /**
     * Setting this triggers no notification; visible rows keep their old mark visibility until
     * they are bound again.
     */
    var hasSelect: Boolean = false

    override fun onBindViewHolder(holder: FollowDramaViewHolder, position: Int, item: Drama?) {
        // The last position shows the "add" entry instead of a drama
        if (position == (itemCount - 1)) {
            // Whatever item sits at this index is not drawn; only the add layout is shown.
            holder.binding.llResult.visibility = View.GONE
            holder.binding.llAdd.visibility = View.VISIBLE
        } else {
            holder.binding.llResult.visibility = View.VISIBLE
            holder.binding.llAdd.visibility = View.GONE
            // A null item still draws the row, with an empty cover URL and a null title, instead
            // of returning early.
            ImageLoader.loadRoundImage(holder.binding.ivCover, item?.coverUrl ?: "", 6)
            holder.binding.tvTitle.text = item?.name
            val builder =
                SpannableStringBuilder(
                    App.application.getString(
                        R.string.all_episodes_and_cur_text_3,
                        item?.episodeNo,
                        item?.episodes
                    )
                )
            // The text before the first slash gets this fixed color; a text with no slash gives
            // -1, which setSpan rejects.
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FFDA7A"))
            builder.setSpan(
                colorSpan, 0, builder.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.binding.tvNum.text = builder
            // Selection follows the item's hasEdit flag and falls back to unselected for a null
            // item.
            holder.binding.ivSelect.isSelected = item?.hasEdit?:false
            if (hasSelect) {
                holder.binding.ivSelect.visibility = View.VISIBLE
            } else {
                holder.binding.ivSelect.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): FollowDramaViewHolder {
        return FollowDramaViewHolder(parent)
    }

    class FollowDramaViewHolder(
        parent: ViewGroup,
        val binding: ItemFollowDramaBinding = ItemFollowDramaBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
