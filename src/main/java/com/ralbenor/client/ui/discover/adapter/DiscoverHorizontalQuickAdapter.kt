/*
 * Shows one row per DisplayTag, each with a title and its own horizontal list of dramas, and lets
 * rows whose jumpWay is 1 fetch a fresh batch through a refresh icon. A tap spins the icon with
 * the shared animator. getSpecialLike then sends the ids of earlier batches kept in allList to
 * ApiManager.getDisplayRecommend, swaps the result into that row's inner adapter, stops the spin
 * and records the batch. Both anim and allList belong to the adapter, not to a row, so every row's
 * refresh shares one id history and one animator.
 */
package com.ralbenor.client.ui.discover.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemHorizontalQuickListBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.DisplayTag
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.detail.DetailViewPageActivity

class DiscoverHorizontalQuickAdapter :
    BaseSuperAdapter<DisplayTag, DiscoverHorizontalQuickAdapter.DiscoverHorizontalViewHolder>() {

    /**
     * One animator shared by every row, created on the first refresh tap and reused afterwards,
     * aimed at the tapped icon each time.
     */
    var anim: ObjectAnimator? = null
    /**
     * Recent batches whose ids go with each request; 3 is only an initial capacity, and
     * getSpecialLike trims the oldest, so at most three lists feed one request and at most four
     * are held afterwards.
     */
    val allList = ArrayList<List<Drama>>(3)
    class DiscoverHorizontalViewHolder(
        parent: ViewGroup,
        val binding: ItemHorizontalQuickListBinding = ItemHorizontalQuickListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DiscoverHorizontalViewHolder {
        return DiscoverHorizontalViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: DiscoverHorizontalViewHolder,
        position: Int,
        item: DisplayTag?
    ) {
        holder.binding.tvTitle.text = item?.tagName;
        // Each bind builds a new layout manager and inner adapter, so a recycled holder shows only
        // this tag's dramas.
        holder.binding.horizontalList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val itemAdapter = DiscoverHorizontalQuickItemAdapter()
        itemAdapter.submitList(item?.dramaVos);
        holder.binding.horizontalList.adapter = itemAdapter;
        // The listener reads adapter.items at tap time, so after a refresh it opens the drama from
        // the newly submitted batch.
        itemAdapter.setOnItemClickListener { adapter, _, i ->
            DetailViewPageActivity.launch(
                context,
                adapter.items[i].id,
                adapter.items[i].episodeId,
                true
            )
        }

        // A null item counts as not 1, so its icon stays hidden.
        if (item?.jumpWay != 1) {
            holder.binding.ivRefresh.visibility = View.GONE
        } else {
            holder.binding.ivRefresh.visibility = View.VISIBLE
            holder.binding.ivRefresh.setNoDoubleClick {
                if (anim == null) {
                    // Rotates from 0 to 360 degrees every 700ms at constant speed, repeated
                    // forever, so the icon spins until cancel is called.
                    anim = ObjectAnimator.ofFloat(holder.binding.ivRefresh, "rotation", 0f, 360f)
                    anim?.duration = 700
                    anim?.interpolator = LinearInterpolator()
                    anim?.repeatCount = ObjectAnimator.INFINITE
                }
                // The shared animator spins the icon that was tapped, even in a recycled holder.
                anim?.target = holder.binding.ivRefresh
                anim?.start()
                val recStrategy = item?.recStrategy ?: ""
                getSpecialLike(recStrategy) {
                    // Submitting a copy replaces the row's dramas; cancel leaves the icon at
                    // whatever angle it had reached.
                    itemAdapter.submitList(it.toMutableList())
                    anim?.cancel()
                }
            }
        }
    }


    /**
     * Builds the comma-separated id string for a recommendation request and, on a non-null reply,
     * hands the list to success and appends it to allList.
     */
    private fun getSpecialLike(
        recStrategy: String, success: (list: List<Drama>) -> Unit
    ) {
        if (allList.size > 3) allList.removeAt(0)
        var dramaIds = ""
        // On the first call the history is seeded with the dramas of items[0], the first row,
        // whichever row was tapped, so items must not be empty. Trace: the 1st call sends row 0's
        // ids and ends with 2 lists, the 2nd sends both and ends with 3, the 3rd ends with 4, and
        // the 4th drops the oldest before sending 3.
        if (allList.size == 0) {
            items[0].dramaVos.forEach {
                dramaIds += "${it.id},"
            }
            allList.add(items[0].dramaVos)
        } else {
            allList.forEach { list ->
                list.forEach {
                    dramaIds += "${it.id},"
                }
            }
        }
        // Drops the trailing comma, so "a,b," becomes "a,b"; with no dramas the string stays
        // empty.
        dramaIds = if (dramaIds.endsWith(",")) {
            dramaIds.substring(0, dramaIds.length - 1)
        } else {
            dramaIds
        }

        ApiManager.getDisplayRecommend(
            dramaIds,
            recStrategy,
            object : ResponseCallback<List<Drama>>() {
                // The batch is stored only after success has run. A failure only stops the spin.
                override fun onResponse(rsp: DataResponse<List<Drama>>) {
                    if (rsp.data == null) {
                        anim?.cancel()
                        return
                    }
                    success(rsp.data)
                    allList.add(rsp.data)
                }

            })

    }
}
