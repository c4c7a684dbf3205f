/*
 * Binds DramaListBO rows whose badges depend on both showRank and position, so one class serves
 * two lists. Each holder creates its own horizontal tag list with a DetailLeaveTagAdapter once, at
 * creation. Binding then only feeds new tags to that adapter, and the cast in onBindViewHolder
 * depends on this setup.
 */
package com.ralbenor.client.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemHistoryHotBinding
import com.ralbenor.client.net.entity.DramaListBO
import com.ralbenor.client.ui.detail.adapter.DetailLeaveTagAdapter
import com.ralbenor.client.utils.ImageLoader

/**
 * Drama rows of the hot list (ranked: the first three get the top badge) and of search results
 * (showRank false).
 */
class SearchHotAdapter(private val showRank: Boolean) :
    BaseSuperAdapter<DramaListBO, SearchHotAdapter.SearchHotViewHolder>() {

    override fun onBindViewHolder(holder: SearchHotViewHolder, position: Int, item: DramaListBO?) {
        val binding = holder.binding
        // Positions 0 to 2 show ivRank and positions 3 and up show ivRankMore; position 4 in the
        // hot list, for example, shows ivRankMore with "5". With showRank false, both badges stay
        // hidden.
        binding.ivRank.visibility = if (showRank && position < 3) View.VISIBLE else View.GONE
        binding.ivRankMore.visibility = if (showRank && position >= 3) View.VISIBLE else View.GONE
        // Both labels always get the one-based rank; visibility alone decides which one is seen.
        binding.tvRank.text = (position + 1).toString()
        binding.tvRankMore.text = (position + 1).toString()
        binding.tvTitle.text = item?.dramaName
        binding.tvDetail.text = item?.description
        // A null item or cover becomes an empty string.
        ImageLoader.loadRoundImage(binding.ivCover, item?.coverUrl ?: "", 6)
        (binding.recyclerViewTag.adapter as DetailLeaveTagAdapter).submitList(item?.dramaTags)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): SearchHotViewHolder {
        return SearchHotViewHolder(parent).apply {
            // The tag list is set up once per holder, not on every bind, so recycled rows keep
            // their adapter and only receive new data.
            binding.recyclerViewTag.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerViewTag.adapter = DetailLeaveTagAdapter()
        }
    }

    class SearchHotViewHolder(
        parent: ViewGroup,
        val binding: ItemHistoryHotBinding = ItemHistoryHotBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
