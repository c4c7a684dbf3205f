/*
 * Lists the ways to unlock episodes, each EpisodeUnlockBO giving one row. A row shows either an
 * unlock-all label or a single episode count, then the discount, then the current gold price and
 * the original gold price struck through. Both prices share the price_value_text format, so the
 * two amounts read alike.
 */
package com.ralbenor.client.ui.detail.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemEpisodeUnlockBinding
import com.ralbenor.client.net.entity.EpisodeUnlockBO

class EpisodeUnlockAdapter : BaseSuperAdapter<EpisodeUnlockBO, EpisodeUnlockAdapter.EpisodeUnlockViewHolder>() {

    override fun onBindViewHolder(holder: EpisodeUnlockViewHolder, position: Int, item: EpisodeUnlockBO?) {
        // The literal string "all" marks the buy-everything option; any other value, such as "5",
        // is formatted into episode_unlock as the episode count.
        if (item?.episodesNum == "all") {
            // Buy All
            holder.binding.tvEpisode.text = App.application.getString(R.string.episode_unlock_all)
        } else {
            // Buy Episode
            holder.binding.tvEpisode.text = App.application.getString(R.string.episode_unlock, item?.episodesNum)
        }
        // %s renders null as "null", so a missing discount shows "null% OFF".
        holder.binding.tvSpecialTimeCount.text = App.application.getString(R.string.discount_off, item?.discountPercentage)
        // Gold is the price actually charged, shown plainly next to the struck-through original.
        holder.binding.tvPrice.text = App.application.getString(R.string.price_value_text, item?.gold)
        // The original price is wrapped in a SpannableString so a style can be applied to it.
        val spannableString = SpannableString(
            App.application.getString(
                R.string.price_value_text, item?.originalGold
            )
        )
        // The span runs from 0 to the full length, so the whole price, including its format text,
        // is struck through.
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        holder.binding.tvOriginalPrice.text = spannableString
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): EpisodeUnlockViewHolder {
        return EpisodeUnlockViewHolder(parent)
    }

    class EpisodeUnlockViewHolder(
        parent: ViewGroup,
        val binding: ItemEpisodeUnlockBinding = ItemEpisodeUnlockBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
