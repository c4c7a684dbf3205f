/*
 * Wraps a list player. bindUrl sets a VidAuth source from the play auth and video id and then
 * prepares; the other methods pass straight through.
 */
package com.ralbenor.client.auivideo.videofunctionlist.player

import com.aliyun.player.AliListPlayer
import com.aliyun.player.source.VidAuth

/**
 * The player of one page. isCurrentPlayerStateCallBackPaused is the last state the list reported
 * for it: true unless started.
 */
class AliPlayerWrapper(val aliPlayer: AliListPlayer) {
    var isCurrentPlayerStateCallBackPaused = true

    /**
     * Derived from the cached flag rather than the player, so it is only as current as the last
     * state callback.
     */
    val isPlaying: Boolean
        get() = !isCurrentPlayerStateCallBackPaused

    fun bindUrl(playAuth: String, videoId: String) {
        aliPlayer.setDataSource(VidAuth().apply {
            vid = videoId
            this.playAuth = playAuth
        })
        aliPlayer.prepare()
    }

    fun start() = aliPlayer.start()

    fun pause() = aliPlayer.pause()

    fun stop() = aliPlayer.stop()

    fun setSpeed(speed: Float) = aliPlayer.setSpeed(speed)
}
