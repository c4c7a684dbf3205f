/*
 * Loads pages of PAGE_SIZE dramas from ApiManager.getDramaList, maps each Drama to a
 * DramaVideoInfo and hands the list to funcPlayerView. The first page replaces the list and later
 * pages append to it. funcPlayerView calls onRefresh and onLoadMore through OnLoadDataListener,
 * and both share the page field and loadPage. Lifecycle and visibility callbacks all go to
 * setOnBackground, so playback stops whenever the feed is paused or hidden. An EventBus event
 * shows and hides the speed badge.
 */
package com.ralbenor.client.ui.shorts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alivc.player.videolist.auivideolistcommon.listener.OnLoadDataListener
import com.ralbenor.client.R
import com.ralbenor.client.auivideo.videofunctionlist.bean.DramaVideoInfo
import com.ralbenor.client.auivideo.videofunctionlist.listener.OnInteractiveEventListener
import com.ralbenor.client.base.BaseVBFragment
import com.ralbenor.client.config.EventConfig
import com.ralbenor.client.databinding.FragmentVideoListBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import com.ralbenor.client.ui.location.activity.LocationChangeActivity
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.RouterUtils
import com.ralbenor.client.utils.ScreenUtils

/**
 * The Shorts feed: one drama episode per page from drama/list/recommend, loaded page by page as the
 * list reaches its end. A long press shows the 1.5x badge while it speeds playback up.
 */
class VideoListFragment : BaseVBFragment<FragmentVideoListBinding>(), OnLoadDataListener {

    /**
     * A 1-based page number; onLoadMore raises it before a request, and a failed load-more lowers
     * it again.
     */
    private var page = 1

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoListBinding {
        return FragmentVideoListBinding.inflate(inflater, container, false)
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun initView(view: View) {
        ScreenUtils.addStatusBarInsets(binding.signView.root)
        binding.llSpeed.visibility = View.GONE
        binding.funcPlayerView.setOnRefreshListener(this)
        binding.funcPlayerView.setOnInteractiveEventListener(object : OnInteractiveEventListener {
            override fun onAllEpisodesClick(videoInfo: DramaVideoInfo) {
                // Opens the detail screen at the video's episode id, converted to Int.
                DetailViewPageActivity.launch(requireContext(), videoInfo.dramaId, videoInfo.episodeId.toInt())
            }
        })
        binding.signView.ivBonus.setOnClickListener { RouterUtils.gotoSign(requireContext()) }
        binding.signView.tvBonus.setOnClickListener { RouterUtils.gotoSign(requireContext()) }
        binding.signView.ivLocation.setOnClickListener { LocationChangeActivity.launch(requireActivity()) }
    }

    override fun initData() {
        // The loading view shows until the first reply replaces it with the list, the empty view
        // or the error view.
        binding.emptyView.showLoading()
        onRefresh()
    }

    override fun onRefresh() {
        // A refresh always restarts from page 1, whatever was loaded before.
        page = 1
        loadPage()
    }

    override fun onLoadMore() {
        // Raised before loadPage, so the request asks for the next page.
        page++
        loadPage()
    }

    private fun loadPage() {
        // Read when the request is sent, so the reply is handled as first page or later page by
        // the page it asked for.
        val first = page == 1
        ApiManager.getDramaList(page, PAGE_SIZE, "", object : ResponseCallback<List<Drama>>() {
            override fun onResponse(rsp: DataResponse<List<Drama>>) {
                // Drops the reply if the fragment's view is gone before it arrives.
                if (view == null) return
                // Missing data counts as an empty list.
                val list = rsp.data.orEmpty().map { it.toVideoInfo() }.toMutableList()
                when {
                    // A failed first page shows the error view. A failed later page lowers page,
                    // so the next load-more asks for the same page again, for example 3 again
                    // after a failed 3.
                    !rsp.isSuccessful -> if (first) binding.emptyView.showErrorView(
                        getString(R.string.empty_error_title) + "," + getString(R.string.mainTab_no_network)
                    ) else page--
                    first && list.isEmpty() -> binding.emptyView.showEmptyView()
                    // A non-empty first page replaces the view's list; later pages append in the
                    // else branch.
                    first -> {
                        binding.emptyView.hide()
                        binding.funcPlayerView.loadDramaDataList(list)
                    }
                    else -> binding.funcPlayerView.addDramaDataList(list)
                }
                // A short page ends paging, for example 7 items against PAGE_SIZE 10; a failed
                // reply leaves the flag as it was.
                if (rsp.isSuccessful) binding.funcPlayerView.setNoMoreData(list.size < PAGE_SIZE)
            }
        })
    }

    override fun onReceiveEvent(event: EventMessage) {
        if (event.code != EventConfig.EVENT_SHOW_SPEED_FUNCTION) return
        // True starts the animation and shows llSpeed; any other value, including null or a
        // non-Boolean, stops the animation and hides it.
        if (event.data as? Boolean == true) {
            binding.pagSpeed.path = "assets://pag_speed_play.pag"
            binding.pagSpeed.repeatCount = -1
            binding.pagSpeed.play()
            binding.llSpeed.visibility = View.VISIBLE
        } else {
            binding.pagSpeed.stop()
            binding.llSpeed.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // While ShortsFragment keeps the feed hidden, resuming leaves playback in the background.
        if (!isHidden) binding.funcPlayerView.setOnBackground(false)
    }

    override fun onPause() {
        super.onPause()
        // Pausing always puts the player in the background, hidden or not.
        binding.funcPlayerView.setOnBackground(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and showing follow the same path as pause and resume.
        binding.funcPlayerView.setOnBackground(hidden)
    }

    override fun onDestroyView() {
        // The player is destroyed before super, while the binding is still in use.
        binding.funcPlayerView.destroy()
        super.onDestroyView()
    }

    private fun Drama.toVideoInfo() = DramaVideoInfo().also {
        // The drama id fills both id and dramaId, and the numeric episode fields become strings.
        it.id = id
        it.dramaId = id
        it.episode = episodeNo.toString()
        it.episodeId = episodeId.toString()
        it.videoId = videoId
        it.coverUrl = coverUrl
        it.name = name
        it.description = description
        it.episodes = episodes
        it.favorites = favorites
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
