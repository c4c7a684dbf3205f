/*
 * Binds banner pages from a list of Drama items. Each page is inflated from layout_banner and
 * shows a rounded cover image, a title and a description. Tapping any page opens
 * DetailViewPageActivity with that drama's value.
 */
package com.ralbenor.client.ui.discover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralbenor.client.R
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import com.ralbenor.client.utils.ImageLoader
import com.youth.banner.adapter.BannerAdapter

class DiscoverBannerAdapter(datas: List<Drama>) :
    BannerAdapter<Drama, DiscoverBannerAdapter.BannerViewHolder>(datas) {
    /**
     * An inner class, so the init block can call the enclosing adapter's setOnBannerListener.
     */
    inner class BannerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val bannerIv: ImageView = itemView.findViewById(R.id.banner_iv)
        val titleView: TextView = itemView.findViewById(R.id.video_title_tv)
        val descView: TextView = itemView.findViewById(R.id.video_desc_tv)

        init {
            // Runs for every holder that is created, so each time it re-registers the same
            // adapter-wide listener. The banner passes the tapped page's Drama to it.
            setOnBannerListener { drama, i ->
                DetailViewPageActivity.launch(
                    itemView.context,
                    drama.value, 1, true
                )
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_banner, parent, false))
    }

    override fun onBindView(holder: BannerViewHolder, data: Drama, position: Int, size: Int) {
        // 8 is passed to loadRoundImage along with the cover URL.
        ImageLoader.loadRoundImage(holder.bannerIv, data.coverUrl, 8)
        holder.titleView.text = data.name
        holder.descView.text = data.description

    }
}
