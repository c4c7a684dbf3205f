/*
 * Extends VideoInfo with display fields. name and description may be null, and the counts start at
 * 0.
 */
package com.ralbenor.client.auivideo.videofunctionlist.bean

import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo

/**
 * One drama of the feed: the episode it plays and what the page shows of the drama.
 */
class DramaVideoInfo : VideoInfo() {
    var name: String? = null
    var description: String? = null
    var episodes = 0
    var favorites = 0
}
