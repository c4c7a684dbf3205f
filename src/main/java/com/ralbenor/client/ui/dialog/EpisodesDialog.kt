/*
 * Keeps the drama, the episode list, the current episode id and the chosen section in fields, and
 * every setter ends in refresh. refresh does nothing until onViewCreated has built the adapter. It
 * then redraws the header, rebuilds one clickable range label per section and passes the chosen
 * section's slice to EpisodesAdapter. A section of -1 means the next refresh jumps to the section
 * that holds the current episode, so a new view and a new episode id both reset it.
 */
package com.ralbenor.client.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseBottomDialog
import com.ralbenor.client.databinding.DialogEpisodesBinding
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.entity.EpisodeInfo
import com.ralbenor.client.utils.ImageLoader

/**
 * The drama's episode list in sections of SECTION_SIZE. The setters may be called before the
 * dialog shows and while it shows; they store the data and refresh the views that exist.
 */
class EpisodesDialog : BaseBottomDialog<DialogEpisodesBinding>() {

    private var listener: EpisodesAdapter.OnEpisodeItemClickListener? = null
    private var mDrama: Drama? = null
    private var mList: List<EpisodeInfo> = emptyList()
    private var mEpisodeId = ""
    private var mSection = -1
    private var mAdapter: EpisodesAdapter? = null

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): DialogEpisodesBinding {
        return DialogEpisodesBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = EpisodesAdapter { listener?.onItemClick(it) }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 6)
        binding.recyclerView.adapter = mAdapter
        mSection = -1
        refresh()
    }

    fun setOnItemClickListener(listener: EpisodesAdapter.OnEpisodeItemClickListener) {
        this.listener = listener
    }

    fun setData(drama: Drama) {
        mDrama = drama
        refresh()
    }

    fun setEpisodeList(list: List<EpisodeInfo>) {
        mList = list
        refresh()
    }

    fun setEpisodeId(id: String) {
        mEpisodeId = id
        mSection = -1
        refresh()
    }

    private fun refresh() {
        // Covers setter calls made before the view exists and calls made after onDestroyView,
        // which clears mAdapter.
        if (mAdapter == null || view == null) return
        mDrama?.let {
            binding.seriesNameIv.text = it.name
            binding.seriesInfoIv.text = getString(R.string.all_episodes_text, it.maxEpisodeNo.toString())
            ImageLoader.loadRoundImage(binding.seriesCoverIv, it.coverUrl ?: "", 6)
        }
        // An episode at index 45 gives section 45 / 30 = 1; an unknown id gives indexOfFirst -1,
        // which is clamped to 0, so the first section is shown.
        if (mSection < 0) mSection = maxOf(0, mList.indexOfFirst { it.id == mEpisodeId }) / SECTION_SIZE
        binding.seriesSection.removeAllViews()
        // Ceiling division: 75 episodes give (75 + 29) / 30 = 3 sections, and the last is labelled
        // from index 60 to index 74; an empty list gives no sections.
        for (section in 0 until (mList.size + SECTION_SIZE - 1) / SECTION_SIZE) {
            val from = section * SECTION_SIZE
            binding.seriesSection.addView(TextView(context).apply {
                text = "${mList[from].episodeNo}-${mList[minOf(from + SECTION_SIZE, mList.size) - 1].episodeNo}"
                setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(8f), SizeUtils.dp2px(12f), SizeUtils.dp2px(8f))
                setTextColor(Color.parseColor(if (section == mSection) "#FF6B00" else "#222222"))
                setOnClickListener {
                    mSection = section
                    refresh()
                }
            })
        }
        val from = mSection * SECTION_SIZE
        // Both ends are clamped to the list size, so a section past the end gives an empty slice
        // instead of throwing.
        mAdapter?.setData(mList.subList(minOf(from, mList.size), minOf(from + SECTION_SIZE, mList.size)), mEpisodeId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter = null
    }

    companion object {
        const val SECTION_SIZE = 30
    }
}
