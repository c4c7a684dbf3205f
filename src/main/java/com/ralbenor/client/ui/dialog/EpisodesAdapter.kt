/*
 * Shows one TextView cell per episode, built in code rather than inflated from a layout. setData
 * replaces the whole list and the current episode id together, then redraws every cell. Each bind
 * takes the label, selection, colors and click handler from the item alone, so a recycled cell
 * never keeps state from an earlier item. A click goes straight to the optional listener with the
 * bound item.
 */
package com.ralbenor.client.ui.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.ralbenor.client.net.entity.EpisodeInfo

/** Grid of episode numbers: the current one highlighted, locked ones dimmed with a lock mark. */
class EpisodesAdapter(private val listener: OnEpisodeItemClickListener?) :
    RecyclerView.Adapter<EpisodesAdapter.EpisodeViewHolder>() {

    fun interface OnEpisodeItemClickListener {
        fun onItemClick(info: EpisodeInfo?)
    }

    private var list: List<EpisodeInfo> = emptyList()
    /**
     * Compared with EpisodeInfo.id to pick the one highlighted cell; an id that is not in the list
     * highlights no cell.
     */
    private var episodeId = ""

    fun setData(list: List<EpisodeInfo>, episodeId: String) {
        this.list = list
        this.episodeId = episodeId
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val tv = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44f))
                .apply { setMargins(4, 4, 4, 4) }
        }
        return EpisodeViewHolder(tv)
    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val info = list[position]
        val tv = holder.itemView as TextView
        tv.text = if (info.isLocked) "${info.episodeNo} \uD83D\uDD12" else info.episodeNo.toString()
        // Selection is set first because the text color and background below both read it back; a
        // selected locked episode gets the highlight, not the locked shade.
        tv.isSelected = info.id == episodeId
        tv.setTextColor(if (tv.isSelected) Color.WHITE else Color.parseColor("#222222"))
        tv.setBackgroundColor(
            Color.parseColor(if (tv.isSelected) "#FF6B00" else if (info.isLocked) "#DDDDDD" else "#F5F5F5")
        )
        tv.setOnClickListener { listener?.onItemClick(info) }
    }

    override fun getItemCount(): Int = list.size

    class EpisodeViewHolder(view: TextView) : RecyclerView.ViewHolder(view)
}
