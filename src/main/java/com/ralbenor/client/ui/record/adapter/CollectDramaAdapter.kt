/*
 * Shows each Drama as a row with its cover, a favorite icon, its title and an episode line whose
 * part before the slash is tinted. The base adapter calls onCreateViewHolder to inflate a row
 * binding and onBindViewHolder with the item for each position. A null item leaves the recycled
 * row as it was.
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
import com.ralbenor.client.databinding.ItemCollectDramaBinding
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.utils.ImageLoader

class CollectDramaAdapter : BaseSuperAdapter<Drama, CollectDramaAdapter.CollectDramaViewHolder>() {

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): CollectDramaViewHolder {
        return CollectDramaViewHolder(parent)
    }

    override fun onBindViewHolder(holder: CollectDramaViewHolder, position: Int, item: Drama?) {
        // Returning early on null means a reused row keeps the previous drama's cover, icon and
        // text.
        val drama = item ?: return
        val binding = holder.binding
        ImageLoader.loadRoundImage(binding.videoCoverIv, drama.coverUrl, 6)
        binding.ivCollect.visibility = View.VISIBLE
        // Only the exact string Y counts as favorited; any other value shows the ic_no_collect
        // icon.
        if (drama.favorited =="Y") {
            binding.ivCollect.setImageResource(R.drawable.ic_collect)
        } else {
            binding.ivCollect.setImageResource(R.drawable.ic_no_collect)
        }
        binding.videoTitleTv.text = drama.name

        val allEpisodesAndCurTextContent = holder.itemView.context.getString(
            R.string.all_episodes_and_cur_text,
            drama.episodeNo,
            drama.episodes
        )
        var spanableInfo = SpannableString(allEpisodesAndCurTextContent)
        // The formatted text must contain a slash. For text such as 12/40 the span covers 0 to 2
        // and tints 12, while a missing slash gives -1, which setSpan rejects as an end.
        val separatorIndex = allEpisodesAndCurTextContent.indexOf("/")
        spanableInfo.setSpan(
            ForegroundColorSpan(
                holder.itemView.resources.getColor(R.color.brand_1_color)
            ), 0, separatorIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.videoEpisodesTv.text = spanableInfo
    }

    /**
     * Each holder inflates its own binding from the parent's context without attaching it, because
     * RecyclerView attaches the root itself.
     */
    class CollectDramaViewHolder(
        parent: ViewGroup,
        val binding: ItemCollectDramaBinding = ItemCollectDramaBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
