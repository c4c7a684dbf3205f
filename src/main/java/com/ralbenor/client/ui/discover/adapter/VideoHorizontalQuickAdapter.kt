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

/**
 * One row per DisplayTag, each holding its own horizontal drama list and, only when jumpWay is 1,
 * a refresh button.
 */
class VideoHorizontalQuickAdapter :
    BaseSuperAdapter<DisplayTag, VideoHorizontalQuickAdapter.VideoHorizontalViewHolder>() {

    // Drama lists already shown, used to build the id list for the next recommendation request
    val allList = ArrayList<List<Drama>>(3)
    /**
     * Created on the first refresh tap and reused by every later tap, aimed at the tapped icon.
     */
    var anim: ObjectAnimator? = null
    override fun onBindViewHolder(
        holder: VideoHorizontalViewHolder,
        position: Int,
        item: DisplayTag?
    ) {
        holder.binding.tvTitle.text = item?.tagName
        val adapter = VideoHorizontalQuickItemAdapter()
        holder.binding.horizontalList.layoutManager = LinearLayoutManager(context)
        holder.binding.horizontalList.adapter = adapter
        adapter.submitList(item?.dramaVos)
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            DetailViewPageActivity.launch(context, itemAdapter.items[position].id, itemAdapter.items[position].episodeId, true)
        }
        // Any jumpWay other than 1, a null item included, hides the button. Both branches set
        // visibility because holders are recycled.
        if (item?.jumpWay != 1) {
            holder.binding.ivRefresh.visibility = View.GONE
        } else {
            holder.binding.ivRefresh.visibility = View.VISIBLE
            holder.binding.ivRefresh.setNoDoubleClick {
                if (anim == null) {
                    anim = ObjectAnimator.ofFloat(holder.binding.ivRefresh, "rotation", 0f, 360f).apply {
                        duration = 700
                        interpolator = LinearInterpolator()
                        // INFINITE repeats without end, so the spin stops only when new
                        // recommendations arrive.
                        repeatCount = ObjectAnimator.INFINITE
                    }
                }
                // The shared animator spins the icon that was tapped, even in a recycled holder.
                anim?.target = holder.binding.ivRefresh
                anim?.start()
                getSpecialLike(item?.recStrategy ?: "") {
                    adapter.submitList(ArrayList(it))
                    anim?.cancel()
                }
            }
        }
    }

    // Sends the comma-separated ids of the shown dramas and passes the new recommendations on
    private fun getSpecialLike(recStrategy: String, onSuccess: (List<Drama>) -> Unit) {
        // Before each request, a history of more than three lists drops its oldest. The response
        // then adds one, so four held lists become three, then four again.
        if (allList.size > 3) {
            allList.removeAt(0)
        }
        var dramaIds = ""
        // The first request takes its ids from the first tag's dramas and records them as the
        // first shown list.
        if (allList.size == 0) {
            for (drama in items[0].dramaVos) {
                dramaIds += drama.id.toString() + ","
            }
            allList.add(items[0].dramaVos)
        } else {
            for (batch in allList) {
                for (drama in batch) {
                    dramaIds += drama.id.toString() + ","
                }
            }
        }
        // Drops the trailing comma, so "4,7,9," becomes "4,7,9". With no ids the string stays
        // empty.
        if (dramaIds.endsWith(",")) {
            dramaIds = dramaIds.substring(0, dramaIds.length - 1)
        }
        ApiManager.getDisplayRecommend(dramaIds, recStrategy, object : ResponseCallback<List<Drama>>() {
            override fun onResponse(rsp: DataResponse<List<Drama>>) {
                // A failed request has no list: the spin stops and nothing is recorded.
                if (rsp.data == null) {
                    anim?.cancel()
                    return
                }
                onSuccess(rsp.data)
                // Recorded after being shown, so these ids go into the next request.
                allList.add(rsp.data)
            }
        })
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VideoHorizontalViewHolder {
        return VideoHorizontalViewHolder(parent)
    }

    class VideoHorizontalViewHolder(
        parent: ViewGroup,
        val binding: ItemHorizontalQuickListBinding = ItemHorizontalQuickListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
