/*
 * Shows favourites in a three-column grid whose last item is a blank Drama acting as the add
 * entry, so dramas() drops that item whenever only real entries are wanted. initData loads the
 * favourites and the top banner. It runs on pull-to-refresh, when the fragment is shown again, and
 * after a successful delete. Edit mode is the adapter's hasSelect flag plus a hasEdit mark on each
 * drama. setEditMode switches the toolbar buttons and clears the marks on exit, and deleteChosen
 * sends the marked ids to the server.
 */
package com.ralbenor.client.ui.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.base.BaseVBFragment
import com.ralbenor.client.config.EventConfig
import com.ralbenor.client.databinding.FragmentMoreDramaBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.entity.TopADBO
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import com.ralbenor.client.ui.record.adapter.FollowDramaAdapter
import com.ralbenor.client.ui.web.WebActivity
import com.ralbenor.client.utils.EventBusUtils
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.ImageLoader

/**
 * My List: the favourite dramas with an "add" row back to Discover, the top banner, and an edit mode
 * that deletes the chosen ones.
 */
class MoreDramaFragment : BaseVBFragment<FragmentMoreDramaBinding>() {

    private val mAdapter = FollowDramaAdapter()

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentMoreDramaBinding {
        return FragmentMoreDramaBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { initData() }
        mAdapter.setOnItemClickListener { _, _, position ->
            val drama = mAdapter.items[position]
            when {
                // The last position is checked first, so the blank add entry always goes to
                // Discover, even in edit mode.
                position == mAdapter.itemCount - 1 -> goDiscover()
                mAdapter.hasSelect -> {
                    // hasEdit is nullable, so both null and false become true on the first tap.
                    drama.hasEdit = drama.hasEdit != true
                    mAdapter.notifyItemChanged(position)
                }
                else -> DetailViewPageActivity.launch(requireContext(), drama.id, drama.episodeId, true)
            }
        }
        binding.ivEdit.setNoDoubleClick { setEditMode(true) }
        binding.tvAll.setNoDoubleClick {
            // Marks every real drama; dramas() leaves the add entry out.
            dramas().forEach { it.hasEdit = true }
            mAdapter.notifyDataSetChanged()
        }
        binding.tvFinish.setNoDoubleClick { deleteChosen() }
        binding.tvGoto.setNoDoubleClick { goDiscover() }
    }

    override fun initData() {
        ApiManager.getAllFavorite(object : ResponseCallback<List<Drama>>() {
            override fun onResponse(rsp: DataResponse<List<Drama>>) {
                // Called before the success check, so the pull spinner stops on failure too, with
                // the outcome passed along.
                binding.refreshLayout.finishRefresh(rsp.isSuccessful)
                if (!rsp.isSuccessful) return
                val list = rsp.data?.toMutableList() ?: mutableListOf()
                binding.llEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                binding.ivEdit.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                // An empty list always ends edit mode and clears the marks.
                if (list.isEmpty()) setEditMode(false)
                // The adapter draws its last row as the "add" entry.
                list.add(Drama())
                // Even an empty favourites list is submitted with the one blank entry, so the grid
                // still shows the add cell.
                mAdapter.submitList(list)
            }
        })
        ApiManager.getTopAd(object : ResponseCallback<TopADBO>() {
            override fun onResponse(rsp: DataResponse<TopADBO>) {
                val ad = rsp.data
                // The banner is hidden on failure, on missing data and on an empty picture.
                if (!rsp.isSuccessful || ad == null || ad.picture.isEmpty()) {
                    binding.llTop.visibility = View.GONE
                    return
                }
                binding.llTop.visibility = View.VISIBLE
                ImageLoader.loadRoundImage(binding.ivAd, ad.picture, 8)
                // The click listener is set again on every load, so it uses the jumpLink from the
                // latest response.
                binding.ivAd.setNoDoubleClick { WebActivity.launch(requireContext(), ad.jumpLink) }
            }
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs when a show transaction reveals the fragment again, so the list and banner are
        // fetched anew each time it returns.
        if (!hidden) initData()
    }

    /**
     * Example: items [A, B, blank] give [A, B]; an empty items list gives an empty list.
     */
    private fun dramas(): List<Drama> = mAdapter.items.dropLast(1)

    private fun setEditMode(edit: Boolean) {
        mAdapter.hasSelect = edit
        // Marks are cleared only when leaving edit mode; entering keeps them, and they are all
        // false after any earlier exit.
        if (!edit) dramas().forEach { it.hasEdit = false }
        binding.ivEdit.visibility = if (edit) View.GONE else View.VISIBLE
        binding.tvAll.visibility = if (edit) View.VISIBLE else View.GONE
        binding.tvFinish.visibility = if (edit) View.VISIBLE else View.GONE
        // The whole grid is redrawn because every cell's look depends on hasSelect.
        mAdapter.notifyDataSetChanged()
    }

    private fun deleteChosen() {
        val chosen = dramas().filter { it.hasEdit == true }
        // With nothing marked, the finish button only leaves edit mode and sends no request.
        if (chosen.isEmpty()) {
            setEditMode(false)
            return
        }
        // collectIds and drama ids are sent as two lists in the same order, so entry i of each
        // belongs to the same favourite.
        ApiManager.delFollowList(chosen.map { it.collectId }, chosen.map { it.id }, object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                // On failure edit mode and the marks stay, so the user can try again.
                if (!rsp.isSuccessful) return
                setEditMode(false)
                initData()
            }
        })
    }

    private fun goDiscover() {
        // Only posts EVENT_DISCOVER_GO_TOP on the event bus; this fragment does no navigation
        // itself.
        EventBusUtils.post(EventMessage(EventConfig.EVENT_DISCOVER_GO_TOP))
    }
}
