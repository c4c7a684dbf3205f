/*
 * Binds one titled section whose inner grid shows a tag's dramas through a single
 * DiscoverFollowItemAdapter that every bound holder shares. Each bind pads the drama list with two
 * empty Drama slots, one for the ad cell and one for the go-top cell, and gives the last slot both
 * columns. mBinding keeps the views of the most recently bound holder so that updateGoTopHeight
 * can measure them later.
 */
package com.ralbenor.client.ui.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemDiscoverLikeBinding
import com.ralbenor.client.net.entity.DisplayTag
import com.ralbenor.client.net.entity.Drama

/**
 * The section for isTransverse == 2: the tag's dramas in two columns through DiscoverFollowItemAdapter,
 * with its ad cell at position 1 and its go-top cell across the last row.
 */
class DiscoverFollowAdapter :
    BaseSuperAdapter<DisplayTag, DiscoverFollowAdapter.DiscoverFollowViewHolder>() {

    private var mBinding: ItemDiscoverLikeBinding? = null
    private val mItemAdapter = DiscoverFollowItemAdapter()

    class DiscoverFollowViewHolder(
        parent: ViewGroup,
        val binding: ItemDiscoverLikeBinding = ItemDiscoverLikeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DiscoverFollowViewHolder {
        return DiscoverFollowViewHolder(parent)
    }

    override fun onBindViewHolder(holder: DiscoverFollowViewHolder, position: Int, item: DisplayTag?) {
        mBinding = holder.binding
        holder.binding.tvTitle.text = item?.tagName
        holder.binding.ivRefresh.visibility = View.GONE
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Only the last position, the go-top slot, spans both columns.
            override fun getSpanSize(position: Int): Int =
                if (position == mItemAdapter.items.size - 1) 2 else 1
        }
        holder.binding.recyclerView.layoutManager = layoutManager
        holder.binding.recyclerView.adapter = mItemAdapter
        // The item adapter draws the ad at position 1 and the go-top cell at the last position in
        // place of a drama, so both get a slot of their own.
        val dramas = (item?.dramaVos ?: emptyList()).toMutableList()
        // With 5 dramas the list becomes 7 entries: a drama, the ad slot, four dramas, then the
        // go-top slot. With no dramas the ad slot goes at 0 and go-top at 1.
        dramas.add(minOf(1, dramas.size), Drama())
        dramas.add(Drama())
        mItemAdapter.submitList(dramas)
    }

    /**
     * Sizes the go-top cell so that it fills what the section leaves of the home list's height.
     */
    fun updateGoTopHeight() {
        val binding = mBinding ?: return
        val list = binding.root.parent as? View ?: return
        // Subtracting the current go-top height leaves the height of everything else in the
        // section.
        val dramasHeight = binding.root.height - mItemAdapter.goTopHeight
        // A 2000 px list holding a 1600 px section whose go-top cell is 300 px gives 1300 px of
        // dramas, so the go-top cell becomes 700 px; it is never less than 120 dp.
        mItemAdapter.goTopHeight = maxOf(SizeUtils.dp2px(120F), list.height - dramasHeight)
        mItemAdapter.notifyItemChanged(mItemAdapter.items.size - 1)
    }
}
