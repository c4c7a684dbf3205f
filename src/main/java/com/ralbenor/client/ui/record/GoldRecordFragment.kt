/*
 * Pages through one of two record endpoints into a GoldRecordAdapter, picking the endpoint from
 * the type stored in the fragment's arguments. initView makes this fragment the adapter's
 * load-more listener, and initData shows the loading state and requests page 1. Each response goes
 * through loadPage's callback, which changes mPage and mHasMore only on success. Page 1 replaces
 * the rows and sets the empty view; later pages are appended.
 */
package com.ralbenor.client.ui.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbenor.client.Constants
import com.ralbenor.client.base.BaseAdapter
import com.ralbenor.client.base.BaseVBFragment
import com.ralbenor.client.databinding.LayoutCommontListBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.GoldRecord
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.record.adapter.GoldRecordAdapter

/**
 * One page of GoldRecordActivity: the coin (TYPE_GOLD) or reward-coin (TYPE_REWARD) records,
 * DEFAULT_PAGE_SIZE at a time; the next page loads when the last row shows, until a short page.
 */
class GoldRecordFragment : BaseVBFragment<LayoutCommontListBinding>(), BaseAdapter.OnLoadMoreListener {

    companion object {
        const val TYPE_GOLD = 1
        const val TYPE_REWARD = 2
        /**
         * The type travels in the arguments Bundle, so the choice made in newInstance survives
         * when the system recreates the fragment.
         */
        private const val RECORD_TYPE = "record_type"

        fun newInstance(type: Int) = GoldRecordFragment().apply {
            arguments = Bundle().apply { putInt(RECORD_TYPE, type) }
        }
    }

    private val mAdapter = GoldRecordAdapter()
    private var mPage = 1
    /**
     * Stays true until a page comes back shorter than DEFAULT_PAGE_SIZE; after that onLoadMore
     * does nothing.
     */
    private var mHasMore = true

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): LayoutCommontListBinding {
        return LayoutCommontListBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        binding.emptyView.setRecyclerView(binding.recyclerView)
        mAdapter.setOnLoadMoreListener(this)
    }

    override fun initData() {
        binding.emptyView.showLoading()
        loadPage(1)
    }

    override fun onLoadMore() {
        // A failed later page leaves mPage as it was, so the next trigger asks for the same page
        // again.
        if (mHasMore) loadPage(mPage + 1)
    }

    private fun loadPage(page: Int) {
        val callback = object : ResponseCallback<List<GoldRecord>>() {
            override fun onResponse(rsp: DataResponse<List<GoldRecord>>) {
                // Responses that arrive after the view is gone are dropped, since every branch
                // below writes to the binding.
                if (view == null) return
                if (!rsp.isSuccessful) {
                    // A failed first page shows the error view; a failed later page only ends the
                    // adapter's loading state and keeps the existing rows.
                    if (page == 1) binding.emptyView.showErrorView(rsp.msg) else mAdapter.setLoadFinish()
                    return
                }
                val list = rsp.data ?: emptyList()
                mPage = page
                // Example: a page with exactly DEFAULT_PAGE_SIZE rows keeps loading on, and one
                // row fewer stops it. A full last page therefore costs one extra request that
                // comes back empty.
                mHasMore = list.size >= Constants.DEFAULT_PAGE_SIZE
                if (page == 1) {
                    mAdapter.setDataList(list)
                    mAdapter.setLoadFinish()
                    if (list.isEmpty()) binding.emptyView.showEmptyView() else binding.emptyView.hide()
                } else {
                    mAdapter.addDataList(list)
                }
            }
        }
        // Any type other than TYPE_GOLD uses the reward endpoint, including a missing entry, which
        // getInt reads as 0.
        if (requireArguments().getInt(RECORD_TYPE) == TYPE_GOLD) {
            ApiManager.getGoldRecord(page, Constants.DEFAULT_PAGE_SIZE, callback)
        } else {
            ApiManager.getRewardGoldRecord(page, Constants.DEFAULT_PAGE_SIZE, callback)
        }
    }
}
