/*
 * Builds the feed's pages. Each view holder is inflated from the function-list item layout and
 * gets its own player from AliPlayerPool at creation, which it keeps while RecyclerView rebinds it
 * to other dramas. Binding fills in the title, description and episode count, and wires the
 * all-episodes text to the listener. Because the listener is read at click time, it may be set or
 * cleared at any moment. onBind casts to DramaVideoInfo, so only that type may be submitted.
 */
package com.ralbenor.client.auivideo.videofunctionlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListAdapter
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListDiffCallback
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListViewHolder
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo
import com.aliyun.player.AliPlayer
import com.ralbenor.client.R
import com.ralbenor.client.auivideo.videofunctionlist.bean.DramaVideoInfo
import com.ralbenor.client.auivideo.videofunctionlist.listener.OnInteractiveEventListener
import com.ralbenor.client.auivideo.videofunctionlist.player.AliPlayerPool
import com.ralbenor.client.auivideo.videofunctionlist.player.AliPlayerWrapper
import com.ralbenor.client.databinding.IlrViewFunctionListItemBinding

class AUIVideoFunctionListAdapter(diffCallback: AUIVideoListDiffCallback) : AUIVideoListAdapter(diffCallback) {
    /**
     * Read on each click, so a null listener makes the tap do nothing.
     */
    private var onInteractiveEventListener: OnInteractiveEventListener? = null

    fun setOnInteractiveEventListener(listener: OnInteractiveEventListener?) {
        onInteractiveEventListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AUIVideoListViewHolder =
        AUIVideoFunctionListViewHolder(
            IlrViewFunctionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            AliPlayerPool.obtain()
        )

    /** The item layout has no favourite views, so favoriteView and favoriteImageView stay null. */
    inner class AUIVideoFunctionListViewHolder(
        private val binding: IlrViewFunctionListItemBinding,
        val aliPlayer: AliPlayerWrapper
    ) : AUIVideoListViewHolder(binding.root) {
        val videoSeekbar = binding.videoSeekbar
        val loadingView: View = binding.loadingViewList
        val loadingBackView: View = binding.backViewList
        val favoriteView: TextView? = null
        val favoriteImageView: View? = null

        override fun getPlayer(): AliPlayer = aliPlayer.aliPlayer

        override fun onBind(videoInfo: VideoInfo) {
            super.onBind(videoInfo)
            // Any other VideoInfo throws ClassCastException here.
            val info = videoInfo as DramaVideoInfo
            binding.tvVideoTitle.text = info.name
            binding.tvDesc.text = info.description
            // The episode count is turned into a string before it goes into the all_episodes_text
            // format. For example, 12 becomes "12".
            binding.videoAllEpisodesTv.text =
                itemView.context.getString(R.string.all_episodes_text, info.episodes.toString())
            binding.videoAllEpisodesTv.setOnClickListener { onInteractiveEventListener?.onAllEpisodesClick(info) }
            // Reset on every bind, so a reused holder does not show the previous drama's progress.
            videoSeekbar.progress = 0L
        }
    }
}
