/*
 * Puts a whole list of Drama into one list row that holds a gallery-style banner. Each bind ties
 * the banner to the given lifecycle owner and sets side padding from the screen width. It also
 * picks a start page and attaches a fresh DiscoverBannerAdapter, or none when the item is null.
 * The holder inflates ItemBannerBinding from its parent by default.
 */
package com.ralbenor.client.ui.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.ralbenor.client.App
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemBannerBinding
import com.ralbenor.client.net.entity.Drama

import kotlin.math.min

class DiscoverBannerQuickAdapter(val mLifecycle: LifecycleOwner) :
    BaseSuperAdapter<List<Drama>, DiscoverBannerQuickAdapter.BannerViewHolder>() {
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int, item: List<Drama>?) {
        holder.binding.run {
            banner.addBannerLifecycleObserver(mLifecycle)
            // Screen width is converted to dp, then 291 and 24 are subtracted and the rest is
            // halved. For example, a 375dp screen gives (375 - 291 - 24) / 2 = 30.
            val itemPadding =
                (SizeUtils.px2dp(App.application.resources.displayMetrics.widthPixels.toFloat()) - 291 - 24) / 2
            banner.setBannerGalleryEffect(itemPadding, 12, 0.65f)
            // The start page is the item count minus one, capped at 1. One drama gives 0, and two
            // or more give 1.
            banner.setStartPosition(min(1.0, (item?.size ?: 0) - 1.0).toInt())
            banner.adapter = if (item == null) {
                null
            } else {
                DiscoverBannerAdapter(item)
            }
        }
    }

    /**
     * The default argument inflates the binding into parent without attaching it, so
     * onCreateViewHolder only needs to pass parent.
     */
    class BannerViewHolder(
        parent: ViewGroup,
        val binding: ItemBannerBinding = ItemBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        return BannerViewHolder(parent)
    }
}
