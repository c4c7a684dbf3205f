/*
 * Shows rows of tagged dramas, each with a title and a nested horizontal list bound by
 * DiscoverSubQuickItemAdapter. Tapping an unsubscribed drama first checks notification permission,
 * then subscribes through ApiManager.subDrama and marks the item subscribed on success. Rows with
 * jumpWay 1 show a refresh icon that spins while getSpecialLike fetches a replacement batch,
 * sending the ids of recently shown batches. The animator and the batch history in allList are
 * adapter fields, so all rows share them.
 */
package com.ralbenor.client.ui.discover.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.base.BaseSuperAdapter
import com.ralbenor.client.databinding.ItemHorizontalQuickListBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.DisplayTag
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.utils.NotificationsEnableUtils
import com.ralbenor.client.widgets.AppAlertDialog

class DiscoverSubQuickAdapter : BaseSuperAdapter<DisplayTag, DiscoverSubQuickAdapter.DiscoverSubViewHolder>() {

    /**
     * One animator serves every row; each tap retargets it to the tapped icon and start() restarts
     * it there.
     */
    var anim: ObjectAnimator? = null
    /**
     * Batches of dramas already shown, oldest first, whose ids getSpecialLike sends with each
     * request.
     */
    val allList = ArrayList<List<Drama>>(3)


    override fun onBindViewHolder(holder: DiscoverSubViewHolder, position: Int, item: DisplayTag?) {
        holder.binding.run {
            tvTitle.text = item?.tagName
            // The layout manager and inner adapter are rebuilt on every bind, so a rebind resets
            // the row to item.dramaVos and drops any refreshed batch.
            horizontalList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            val adapter = DiscoverSubQuickItemAdapter()
            adapter.submitList(item?.dramaVos)
            horizontalList.adapter = adapter

            adapter.setOnItemClickListener { adapter, view, position ->
                val subStatus = adapter.items[position].subStatus
                // Only a subStatus of 0 subscribes; null or any other value makes the tap do
                // nothing.
                if (subStatus != null && subStatus == 0) {
                    // Without notification permission the tap only shows a dialog whose confirm
                    // button calls enableNotificationPermission, and no subscription request is
                    // sent.
                    if (!NotificationsEnableUtils.isNotificationEnabled(App.application)) {
                        AppAlertDialog(context).run {
                            setTitle(App.application.getString(R.string.sub_fail))
                            setMessage((App.application.getString(R.string.open_notification)))
                            setCancelButton(App.application.getString(R.string.rethink)) {}
                            setConfirmButton(App.application.getString(R.string.confirm)) {
                                NotificationsEnableUtils.enableNotificationPermission(this@DiscoverSubQuickAdapter.context)
                            }
                            setConfirmTextColor(Color.parseColor("#663C00"))
                            setCancelTextColor(Color.parseColor("#DDDDDD"))
                            show()
                        }
                        return@setOnItemClickListener
                    }
                    val id = adapter.items[position].id

                    // On success the tapped item's subStatus becomes 1 and only that position is
                    // redrawn, so the inner adapter shows it as subscribed.
                    subDrama(id.toInt()) {
                        adapter.items[position].subStatus = 1
                        adapter.notifyItemChanged(position)
                    }
                }

            }

            if (item?.jumpWay != 1) {
                ivRefresh.visibility = View.GONE
            } else {
                ivRefresh.visibility = View.VISIBLE
                ivRefresh.setNoDoubleClick {
                    if (anim == null) {
                        anim = ObjectAnimator.ofFloat(ivRefresh, "rotation", 0f, 360f)
                        anim?.duration = 700
                        anim?.interpolator = LinearInterpolator()
                        anim?.repeatCount = ObjectAnimator.INFINITE // 没有限制
                    }
                    // The spin runs on the tapped icon until a response arrives, successful or
                    // not.
                    anim?.target = ivRefresh
                    anim?.start()
                    getSpecialLike(item?.recStrategy ?: "") {
                        adapter.submitList(ArrayList<Drama>().also { list-> list.addAll(it) })
                        anim?.cancel()
                    }
                }
            }
        }
    }

    private fun getSpecialLike(recStrategy: String, onSuccess: (List<Drama>) -> Unit) {
        // Trimming runs before the new batch is added: after four successful calls the sizes go 2,
        // 3, 4, 4 and the ids sent come from 1, 2, 3, 3 batches.
        if (allList.size > 3) {
            allList.removeAt(0)
        }

        var dramaIds = ""
        // The first call seeds the history with the dramas of items[0], the adapter's first row.
        if (allList.size == 0) {
            for (drama in items[0].dramaVos) {
                dramaIds += "${drama.id},"
            }
            allList.add(items[0].dramaVos)
        } else {
            for (batch in allList) {
                for (drama in batch) {
                    dramaIds += "${drama.id},"
                }
            }
        }

        // Drops the trailing comma, so ids 3 and 7 give "3,7".
        if (dramaIds.endsWith(",")) {
            dramaIds = dramaIds.substring(0, dramaIds.length-1)
        }

        ApiManager.getDisplayRecommend(dramaIds, recStrategy, object : ResponseCallback<List<Drama>>() {
            override fun onResponse(rsp: DataResponse<List<Drama>>) {
                // A null payload stops the spin without calling onSuccess or recording a batch.
                if (rsp.data == null) {
                    anim?.cancel()
                    return
                }
                // The batch is recorded after onSuccess, so the next call sends its ids too.
                onSuccess(rsp.data)
                allList.add(rsp.data)
            }
        })

    }

    private fun subDrama(id: Int, onSuccess: () -> Unit) {
        // onSuccess runs only when the response is successful; otherwise subStatus stays
        // unchanged.
        ApiManager.subDrama(1, id, object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                if (rsp.isSuccessful) {
                    onSuccess.invoke()
                }
            }
        })
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DiscoverSubViewHolder {
        return DiscoverSubViewHolder(parent)
    }

    class DiscoverSubViewHolder(
        parent: ViewGroup,
        val binding: ItemHorizontalQuickListBinding = ItemHorizontalQuickListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
