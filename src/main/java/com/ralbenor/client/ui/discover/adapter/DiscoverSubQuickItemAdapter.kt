/*
 * Binds each Drama in a row's horizontal list: title, a description hidden when null or empty, a
 * rounded cover and a subscribe indicator. The indicator depends only on subStatus, so
 * DiscoverSubQuickAdapter changes it by setting subStatus to 1 and calling notifyItemChanged,
 * which runs this bind again.
 */
package com.ralbenor.client.ui.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemVideoInfoVerticalSubBinding
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.utils.ImageLoader

class DiscoverSubQuickItemAdapter : BaseSuperAdapter<Drama, DiscoverSubQuickItemAdapter.DiscoverSubQuickItemViewHolder>() {
    override fun onBindViewHolder(holder: DiscoverSubQuickItemViewHolder, position: Int, item: Drama?) {
        holder.binding.run {
            videoTitleTv.text = item?.name
            // Visibility is set in both branches so a recycled holder never keeps the previous
            // drama's description state.
            if (item?.description.isNullOrEmpty()) {
                videoDescTv.visibility = View.GONE
            } else {
                videoDescTv.visibility = View.VISIBLE
                videoDescTv.text = item?.description
            }
            ImageLoader.loadRoundImage(videoCoverIv, item?.coverUrl ?: "", 8)

            // Only 1 counts as subscribed; 0, null or any other value shows the unsubscribed icon
            // and text and leaves tvSub unselected.
            if (item?.subStatus == 1) {
                ivSub.setImageResource(R.drawable.ic_drama_sub)
                tvSub.isSelected = true
                tvSub.text = App.application.getString(R.string.sub)
            } else {
                ivSub.setImageResource(R.drawable.ic_drama_no_sub)
                tvSub.isSelected = false
                tvSub.text = App.application.getString(R.string.subscribe)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DiscoverSubQuickItemViewHolder {
        return DiscoverSubQuickItemViewHolder(parent)
    }

    class DiscoverSubQuickItemViewHolder(parent: ViewGroup, val binding: ItemVideoInfoVerticalSubBinding = ItemVideoInfoVerticalSubBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)
}
