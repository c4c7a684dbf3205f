/*
 * Builds a pull-to-refresh, load-more list of past feedback entries, shown through
 * FeedbackHistoryAdapter. onCreate connects the refresh layout's two gestures to loadPage, shows
 * the loading state, requests page 1 and then calls uploadFeedbackWatch. Every response goes
 * through loadPage's callback. That callback changes the shared page counter only on success, so
 * after a failed load-more the next attempt asks for the same page again. After each response the
 * empty view is set from what the adapter now holds.
 */
package com.ralbenor.client.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.Constants
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.databinding.ActivityFeedbackHistoryBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.FeedbackItemBO
import com.ralbenor.client.net.response.DataResponse

/**
 * The user's feedbacks and their answers, a page at a time. Opening it marks the answers read,
 * which clears the red dot.
 */
class FeedbackHistoryActivity : BaseActivity() {

    private val binding by lazy { ActivityFeedbackHistoryBinding.inflate(LayoutInflater.from(this)) }
    private val mAdapter by lazy { FeedbackHistoryAdapter() }
    /**
     * The last page that loaded successfully; load-more asks for page + 1, and only a successful
     * response changes it.
     */
    private var page = 1

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, FeedbackHistoryActivity::class.java))
        }
    }

    override fun getBindingView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.feedback_history_title)
        binding.emptyView.setRecyclerView(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        binding.refresh.setOnRefreshListener { loadPage(1) }
        binding.refresh.setOnLoadMoreListener { loadPage(page + 1) }
        binding.emptyView.showLoading()
        loadPage(1)
        // Sent once per creation, after the first page request, and not on refresh or load-more.
        ApiManager.uploadFeedbackWatch(null)
    }

    private fun loadPage(pageNum: Int) {
        ApiManager.getFeedbackHistory(pageNum, object : ResponseCallback<List<FeedbackItemBO>>() {
            override fun onResponse(rsp: DataResponse<List<FeedbackItemBO>>) {
                // Runs for every response, success or not, so the pull spinner always stops; the
                // load-more footer is closed separately in each branch.
                binding.refresh.finishRefresh()
                if (!rsp.isSuccessful) {
                    binding.refresh.finishLoadMore(false)
                    // The error view takes over only when no rows are shown yet; with rows
                    // present, a failed refresh or load-more keeps them on screen.
                    if (mAdapter.items.isEmpty()) binding.emptyView.showErrorView(rsp.msg)
                    return
                }
                val list = rsp.data ?: emptyList()
                // Example: when page 2 succeeds, page becomes 2 and the next load-more asks for 3;
                // a refresh sets it back to 1.
                page = pageNum
                // Page 1 replaces the whole list, so a refresh drops rows from earlier pages; any
                // other page is appended.
                if (pageNum == 1) mAdapter.submitList(list) else mAdapter.addAll(list)
                binding.refresh.finishLoadMore()
                // A page with fewer rows than DEFAULT_PAGE_SIZE, including an empty one, turns
                // load-more off. A full page keeps it on, so a total that is an exact multiple
                // costs one extra request that comes back empty.
                binding.refresh.setNoMoreData(list.size < Constants.DEFAULT_PAGE_SIZE)
                if (mAdapter.items.isEmpty()) binding.emptyView.showEmptyView() else binding.emptyView.hide()
            }
        })
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).init()
    }
}
