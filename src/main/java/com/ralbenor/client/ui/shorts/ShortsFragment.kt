/*
 * Hosts VideoListFragment as a child fragment in fragment_container_view and passes its own hidden
 * state on to it. MainActivity hides and shows this tab, and the child manager hides or shows the
 * feed in turn, so the feed's own onHiddenChanged can pause or resume playback.
 */
package com.ralbenor.client.ui.shorts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseVBFragment
import com.ralbenor.client.databinding.FragmentShortsBinding

/**
 * Shorts tab: holds the vertical feed (VideoListFragment), which draws its own sign bar.
 */
class ShortsFragment : BaseVBFragment<FragmentShortsBinding>() {

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentShortsBinding {
        return FragmentShortsBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View) {
        binding.signView.root.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The feed is added only on first creation; after recreation the child manager restores
        // it, and adding another would stack a second feed.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container_view, VideoListFragment())
                .commitNowAllowingStateLoss()
        }
    }

    /** The tab is hidden by MainActivity; the feed is hidden with it so that it pauses. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Does nothing if the feed has not been added yet.
        val feed = childFragmentManager.findFragmentById(R.id.fragment_container_view) ?: return
        // commitNow runs the feed's onHiddenChanged before this method returns.
        childFragmentManager.beginTransaction().apply { if (hidden) hide(feed) else show(feed) }
            .commitNowAllowingStateLoss()
    }
}
