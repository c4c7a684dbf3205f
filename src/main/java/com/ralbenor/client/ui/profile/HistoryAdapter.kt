/*
 * Binds each watched drama into a history row with a rounded cover image and an episode progress
 * line. The progress text comes from a formatted string resource filled with the item's episodeNo
 * and episodes values, and the part before the first slash is tinted. Each holder inflates its own
 * binding from the parent's context.
 */
package com.ralbenor.client.ui.profile

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemDramaHistoryBinding
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.utils.ImageLoader

class HistoryAdapter : BaseSuperAdapter<Drama, HistoryAdapter.DramaHistoryViewHolder>() {


    override fun onBindViewHolder(
        holder: DramaHistoryViewHolder,
        position: Int,
        item: Drama?
    ) {
        // A missing item or cover URL is passed as an empty string, with a corner value of 5.
        ImageLoader.loadRoundImage(
            holder.binding.ivCover, item?.coverUrl ?: "", 5
        )
        val text = SpannableStringBuilder(
            App.application.getString(
                R.string.all_episodes_and_cur_text_2,
                item?.episodeNo,
                item?.episodes
            )
        )
        // The formatted text must contain a slash, since its index ends the span. Everything
        // before the first slash is coloured #FFDA7A, and the rest keeps the view's own colour.
        text.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFDA7A")),
            0,
            text.indexOf("/"),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        holder.binding.tvNum.text = text
    }

    class DramaHistoryViewHolder(
        parent: ViewGroup, val binding: ItemDramaHistoryBinding = ItemDramaHistoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DramaHistoryViewHolder {
        return DramaHistoryViewHolder(parent)
    }

}
