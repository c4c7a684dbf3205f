/*
 * Fills one horizontal row per Drama, shown inside the category rows of
 * VideoHorizontalQuickAdapter. Each bind sets the title, description, episode count and rounded
 * cover. It then shows either a colored mark badge or a category label, never both.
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
import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemVideoInfoHorizontalBinding
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.utils.ImageLoader

class VideoHorizontalQuickItemAdapter :
    BaseSuperAdapter<Drama, VideoHorizontalQuickItemAdapter.VideoHorizontalQuickItemViewHolder>() {
    override fun onBindViewHolder(
        holder: VideoHorizontalQuickItemViewHolder,
        position: Int,
        item: Drama?
    ) {
        holder.binding.videoTitleTv.text = item?.name
        holder.binding.videoDescTv.text = item?.description
        // The episode count is formatted into the string resource, so the wording comes from
        // resources and not from this code.
        holder.binding.videoNumTv.text =
            App.application.getString(R.string.all_episodes_text, item?.episodes)
        ImageLoader.loadRoundImage(
            holder.binding.videoCoverIv,
            item?.coverUrl ?: "",
            8
        )
        // Only showMark == 1 shows the badge; any other value, or a null item, shows the category.
        // Both branches set both visibilities because holders are recycled and must not keep the
        // last item's badge.
        if (item?.showMark == 1) {
            holder.binding.tvTag.visibility = View.VISIBLE
            holder.binding.tvTag.text = item.markText
            // The badge background is built again on each bind, with two corners rounded to 8dp
            // and the other two square, filled with the item's markColor.
            val drawable = DrawableCreator.Builder()
                .setCornersRadius(0f, SizeUtils.dp2px(8f).toFloat(), SizeUtils.dp2px(8f).toFloat(), 0f)
                .setSolidColor(Color.parseColor(item.markColor)).build()
            holder.binding.tvTag.background = drawable
            holder.binding.tvCat.visibility = View.GONE
        } else {
            holder.binding.tvCat.visibility = View.VISIBLE
            holder.binding.tvTag.visibility = View.GONE
            holder.binding.tvCat.text = item?.cat
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VideoHorizontalQuickItemViewHolder {
        return VideoHorizontalQuickItemViewHolder(parent)
    }

    /**
     * The default binding inflates with attachToParent false, since RecyclerView attaches the row
     * view itself.
     */
    class VideoHorizontalQuickItemViewHolder(
        parent: ViewGroup,
        val binding: ItemVideoInfoHorizontalBinding = ItemVideoInfoHorizontalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
