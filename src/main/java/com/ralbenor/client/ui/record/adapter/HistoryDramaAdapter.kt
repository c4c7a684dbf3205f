/*
 * Shows Drama rows with cover, title, an episode line whose part before the slash is tinted, and a
 * selection mark in edit mode. isEdit decides whether the marks show, and each Drama's hasEdit
 * decides whether its mark is checked. Both are read only when a row is bound, so toggling isEdit
 * needs an adapter refresh to reach visible rows.
 */
package com.ralbenor.client.ui.record.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemHistoryDramaBinding
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.utils.ImageLoader

class HistoryDramaAdapter : BaseSuperAdapter<Drama, HistoryDramaAdapter.HistoryDramaViewHolder>() {

    var isEdit: Boolean = false

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): HistoryDramaViewHolder {
        return HistoryDramaViewHolder(parent)
    }

    override fun onBindViewHolder(holder: HistoryDramaViewHolder, position: Int, item: Drama?) {
        // A null item returns before any view is touched, so a recycled row keeps the previous
        // drama's content and selection state.
        val drama = item ?: return
        val binding = holder.binding
        if (isEdit) {
            binding.ivSelect.visibility = View.VISIBLE
        } else {
            binding.ivSelect.visibility = View.GONE
        }
        // Set even while the mark is hidden, so the right check state is already in place when
        // edit mode turns on and the rows rebind.
        binding.ivSelect.isSelected = drama.hasEdit
        ImageLoader.loadRoundImage(binding.videoCoverIv, drama.coverUrl, 6)
        binding.videoTitleTv.text = drama.name

        val allEpisodesAndCurTextContent = holder.itemView.context.getString(
            R.string.all_episodes_and_cur_text,
            drama.episodeNo,
            drama.episodes
        )
        var spanableInfo = SpannableString(allEpisodesAndCurTextContent)
        // A text such as 5/30 tints 0 to 1. The resource must contain a slash, because -1 as the
        // end makes setSpan throw.
        val separatorIndex = allEpisodesAndCurTextContent.indexOf("/")
        spanableInfo.setSpan(
            ForegroundColorSpan(
                holder.itemView.resources.getColor(
                    R.color.brand_1_color
                )
            ),
            0, separatorIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.videoEpisodesTv.text = spanableInfo
    }

    /**
     * Inflates its own binding without attaching it, because RecyclerView adds the root to the
     * list itself.
     */
    class HistoryDramaViewHolder(
        parent: ViewGroup,
        val binding: ItemHistoryDramaBinding = ItemHistoryDramaBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
