/*
 * Carries taps from a feed page out to whoever set the listener on the adapter.
 */
package com.ralbenor.client.auivideo.videofunctionlist.listener

import com.ralbenor.client.auivideo.videofunctionlist.bean.DramaVideoInfo

interface OnInteractiveEventListener {
    /** The page's "all episodes" was tapped. */
    fun onAllEpisodesClick(videoInfo: DramaVideoInfo)
}
