/*
 * Lists watch history in a HistoryDramaAdapter and keeps edit mode in step across the adapter's
 * isEdit flag, each item's hasEdit mark and the bottom bar. loadData is the only fetch path; it
 * runs at creation and whenever EVENT_REFRESH_HISTORY arrives. After a load, showList picks the
 * empty view and always returns to normal mode. Every change to the marks ends in updateSelectAll,
 * which sets the select-all check and the delete button from the items. A successful delete
 * removes the chosen items from the local list instead of fetching again.
 */
package com.ralbenor.client.ui.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.config.EventConfig
import com.ralbenor.client.databinding.ActivityWatchRecordBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import com.ralbenor.client.ui.record.adapter.HistoryDramaAdapter
import com.ralbenor.client.utils.EventMessage

/**
 * Watch history: tap a drama to go on watching it; in edit mode pick dramas (or all) and delete
 * them from the history.
 */
class WatchRecordActivity : BaseActivity() {

    private val binding by lazy { ActivityWatchRecordBinding.inflate(LayoutInflater.from(this)) }
    private val mAdapter by lazy { HistoryDramaAdapter() }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, WatchRecordActivity::class.java))
        }
    }

    override fun getBindingView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.watch_record_title)
        binding.emptyView.setRecyclerView(binding.recyclerView)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val drama = mAdapter.items[position]
            // In edit mode a tap toggles the mark and redraws only that row; otherwise it opens
            // the player at the drama's saved episode.
            if (mAdapter.isEdit) {
                drama.hasEdit = !drama.hasEdit
                mAdapter.notifyItemChanged(position)
                updateSelectAll()
            } else {
                DetailViewPageActivity.launch(this, drama.id, drama.episodeId)
            }
        }
        binding.ivEdit.setNoDoubleClick { setEdit(true) }
        binding.tvCancelEdit.setNoDoubleClick { setEdit(false) }
        // Shared by the check icon and its label, so both behave alike. The new state is the
        // opposite of the current check: if every item is marked, all marks clear; if some or none
        // are, all marks are set.
        val selectAll: (View) -> Unit = {
            val select = !binding.ivSelect.isSelected
            mAdapter.items.forEach { it.hasEdit = select }
            mAdapter.notifyDataSetChanged()
            updateSelectAll()
        }
        binding.ivSelect.setNoDoubleClick(selectAll)
        binding.tvSelectAll.setNoDoubleClick(selectAll)
        binding.tvDelete.setNoDoubleClick { delete() }
        // Runs before any data arrives, so the cancel button and bottom bar start hidden, and
        // ivEdit stays hidden while the list is still empty.
        setEdit(false)
        loadData()
    }

    private fun loadData() {
        binding.emptyView.showLoading()
        ApiManager.getHistory(object : ResponseCallback<List<Drama>>() {
            override fun onResponse(rsp: DataResponse<List<Drama>>) {
                if (rsp.isSuccessful) {
                    // showList also leaves edit mode, dropping any marks made while the request
                    // was in flight.
                    mAdapter.submitList(rsp.data)
                    showList()
                } else {
                    // On failure the adapter items and the edit state stay as they were.
                    binding.emptyView.showErrorView(rsp.msg)
                }
            }
        })
    }

    private fun showList() {
        if (mAdapter.items.isEmpty()) binding.emptyView.showEmptyView() else binding.emptyView.hide()
        setEdit(false)
    }

    private fun setEdit(edit: Boolean) {
        mAdapter.isEdit = edit
        if (!edit) mAdapter.items.forEach { it.hasEdit = false }
        // ivEdit is hidden while editing and while the list is empty, since then there is nothing
        // to start editing.
        binding.ivEdit.visibility = if (edit || mAdapter.items.isEmpty()) View.GONE else View.VISIBLE
        binding.tvCancelEdit.visibility = if (edit) View.VISIBLE else View.GONE
        binding.llBottom.visibility = if (edit) View.VISIBLE else View.GONE
        mAdapter.notifyDataSetChanged()
        updateSelectAll()
    }

    private fun updateSelectAll() {
        val selected = mAdapter.items.filter { it.hasEdit }
        // Example: with 3 items and 3 marked the check is on; with 2 of 3 marked it is off. The
        // isNotEmpty test keeps an empty list from counting as all selected, since 0 equals 0.
        binding.ivSelect.isSelected = selected.isNotEmpty() && selected.size == mAdapter.items.size
        binding.tvDelete.isEnabled = selected.isNotEmpty()
    }

    private fun delete() {
        val selected = mAdapter.items.filter { it.hasEdit }
        if (selected.isEmpty()) return
        // Each chosen drama is sent as a one-entry map under the key dramaId.
        ApiManager.delHistoryList(selected.map { mapOf("dramaId" to it.id) }, object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                if (!rsp.isSuccessful) return
                // The current list minus the chosen set is resubmitted, so the screen updates
                // without another history request; selected is the set taken when delete was
                // tapped.
                mAdapter.submitList(mAdapter.items - selected.toSet())
                showList()
            }
        })
    }

    override fun isRegisterEventBus() = true

    /** The player posts this on leaving, after saving the episode watched. */
    override fun onReceiveEvent(event: EventMessage) {
        // The reload also ends edit mode through showList.
        if (event.code == EventConfig.EVENT_REFRESH_HISTORY) loadData()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).init()
    }
}
