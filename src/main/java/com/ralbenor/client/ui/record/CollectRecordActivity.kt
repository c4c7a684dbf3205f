/*
 * Shows the user's collected dramas in a list fed by the collectList LiveData of RecordViewModel,
 * and switches the empty view between its empty, hidden and error states. Tapping a row's collect
 * icon toggles that drama's favorite status through ApiManager. A successful reply changes the
 * Drama in place and redraws only that row. Tapping anywhere else on a row opens the drama detail
 * screen for the row's drama and episode.
 */
package com.ralbenor.client.ui.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.databinding.ActivityCollectRecordBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.ui.record.adapter.CollectDramaAdapter
import com.ralbenor.client.utils.RouterUtils

class CollectRecordActivity : BaseActivity() {

    private val binding by lazy { ActivityCollectRecordBinding.inflate(LayoutInflater.from(this)) }
    override fun getBindingView(): View = binding.root

    private val viewModel by lazy { ViewModelProvider(this).get(RecordViewModel::class.java) }
    private val mAdapter by lazy { CollectDramaAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.collect_record_title))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // A failed reply shows the error view even if rows from an earlier successful reply are
        // still in the adapter.
        viewModel.collectList.observe(this, { listDataResponse ->
            if (listDataResponse.isSuccessful) {
                mAdapter.submitList(listDataResponse.data)
                // A successful reply with zero items shows the empty state, and any other count
                // hides the empty view.
                if (mAdapter.itemCount == 0) binding.emptyView.showEmptyView() else binding.emptyView.hide()
            } else {
                binding.emptyView.showErrorView()
            }
        })

        // Only a favorited value of exactly "Y" counts as collected, so the tap removes it; any
        // other value, including "N", makes the tap add it.
        mAdapter.addOnItemChildClickListener(R.id.iv_collect) { adapter, view, position ->
            when (adapter.items[position].favorited == "Y") {
                true -> clickFavorite(false, adapter.items[position], position)
                else -> clickFavorite(true, adapter.items[position], position)
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val drama = adapter.items[position]
            RouterUtils.gotoDramaDetail(this, drama.id, drama.episodeId)
        }
    }

    /**
     * isFavorite is the state being requested, not the current one: true calls addFavorite and
     * false calls removeFavorite. A failed reply leaves both the Drama and its row unchanged.
     */
    private fun clickFavorite(isFavorite: Boolean, drama: Drama, position: Int) {
        val id = drama.id
        when (isFavorite) {
            true -> {
                ApiManager.addFavorite(id, object : BasicResponseCallback() {
                    override fun onResponse(rsp: BasicResponse) {
                        if (rsp.isSuccessful) {
                            drama.favorited = "Y"
                            // drama is changed in place, so the row is redrawn by the position
                            // captured at tap time rather than by submitting a new list.
                            mAdapter.notifyItemChanged(position)
                        }
                    }
                })
            }

            else -> {
                ApiManager.removeFavorite(id, object : BasicResponseCallback() {
                    override fun onResponse(rsp: BasicResponse) {
                        if (rsp.isSuccessful) {
                            drama.favorited = "N"
                            // Same in-place update as the add branch, with the flag set back to
                            // "N".
                            mAdapter.notifyItemChanged(position)
                        }
                    }
                })
            }
        }

    }

    override fun initStatusBar() {
        // fitsSystemWindows(true) keeps the layout from drawing under the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .init()
    }
}
