/*
 * Extends VideoInfo with two lock flags. Both start false, so a new episode counts as free.
 */
package com.ralbenor.client.auivideo.videoepisode.data

import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo

/**
 * One episode of a drama: free unless isNeedUnlock, playable when free or isUnlocked.
 */
class AUIEpisodeVideoInfo : VideoInfo() {
    var isNeedUnlock = false
    var isUnlocked = false
}
