/*
 * Binds each Drama into a card showing its title, an optional description, a rounded cover and
 * either a coloured mark label or the category text. The nested holder inflates
 * ItemVideoInfoVerticalBinding once, and onBindViewHolder refills every view on each bind.
 */
package com.ralbenor.client.ui.discover.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.noober.background.drawable.DrawableCreator
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemVideoInfoVerticalBinding
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.utils.ImageLoader

class DiscoverHorizontalQuickItemAdapter : BaseSuperAdapter<Drama, DiscoverHorizontalQuickItemAdapter.DiscoverHorizontalQuickItemViewHolder>() {
    override fun onBindViewHolder(holder: DiscoverHorizontalQuickItemViewHolder, position: Int, item: Drama?) {
        holder.binding.run {
            videoTitleTv.text = item?.name
            // Both branches set visibility because a recycled holder keeps the previous item's
            // state; a null or empty description hides the view.
            if (item?.description.isNullOrEmpty()) {
                videoDescTv.visibility = View.GONE
            } else {
                videoDescTv.visibility = View.VISIBLE
                videoDescTv.text = item?.description
            }

            // This check is true only for a non-null item, so Kotlin smart-casts item and the
            // branch can use it without ?.
            if (item?.showMark == 1) {
                tvTag.visibility = View.VISIBLE
                tvTag.text = item.markText
                // markColor fills the label with two corners rounded by 8dp; it must be a string
                // Color.parseColor accepts, such as "#FF8800", or binding throws
                // IllegalArgumentException.
                val drawable = DrawableCreator.Builder()
                    .setCornersRadius(0F, SizeUtils.dp2px(8f).toFloat(),SizeUtils.dp2px(8f).toFloat(),0F)
                    .setSolidColor(Color.parseColor(item.markColor))
                    .build()
                tvTag.background = drawable
                tvTag.setTextColor(Color.parseColor("#FFFFFFFF"))
                // The mark label and the category text are never shown together; each branch hides
                // the other view.
                tvCat.visibility = View.GONE
            } else {
                tvCat.visibility = View.VISIBLE
                tvCat.text = item?.cat
                tvTag.visibility = View.GONE
            }
            ImageLoader.loadRoundImage(videoCoverIv, item?.coverUrl ?: "", 8)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DiscoverHorizontalQuickItemViewHolder {
        return DiscoverHorizontalQuickItemViewHolder(parent)
    }

    class DiscoverHorizontalQuickItemViewHolder(parent: ViewGroup, val binding: ItemVideoInfoVerticalBinding = ItemVideoInfoVerticalBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
