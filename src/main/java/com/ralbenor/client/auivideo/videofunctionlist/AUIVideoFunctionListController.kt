/*
 * Reacts to page events from the list base. A selected page's player joins the set of known
 * players and takes the current loop setting. Releasing a page stops its player, half hiding
 * pauses it, and being prepared starts it unless the background flag is set. openLoopPlay updates
 * this set, and destroy hands it back to AliPlayerPool and empties it. Holders that are not
 * function-list holders are ignored throughout.
 */
package com.ralbenor.client.auivideo.videofunctionlist

import androidx.lifecycle.MutableLiveData
import com.alivc.player.videolist.auivideolistcommon.AUIVideoListController
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListViewHolder
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo
import com.ralbenor.client.auivideo.videofunctionlist.adapter.AUIVideoFunctionListAdapter.AUIVideoFunctionListViewHolder
import com.ralbenor.client.auivideo.videofunctionlist.domain.GestureGuidanceUseCase
import com.ralbenor.client.auivideo.videofunctionlist.player.AliPlayerPool
import com.ralbenor.client.auivideo.videofunctionlist.player.AliPlayerWrapper

/**
 * Drives the players of the feed's pages: the selected page plays once prepared (not while in
 * background), a released page stops, a page half scrolled away pauses.
 */
class AUIVideoFunctionListController(private val gestureGuidanceUseCase: GestureGuidanceUseCase) :
    AUIVideoListController() {
    /** true once the gesture guidance has been shown. */
    val mGestureGuidanceLiveData = MutableLiveData(gestureGuidanceUseCase.hasShown())
    /**
     * Grows by one for each distinct selected page's player. It is a set, so a page selected twice
     * is held once.
     */
    private val players = mutableSetOf<AliPlayerWrapper>()
    private var isLoop = false
    /**
     * Only onPrepared reads this flag; pausing or resuming a page is done through pausePlay and
     * resumePlay.
     */
    private var isOnBackground = false

    private fun player(holder: AUIVideoListViewHolder?) = (holder as? AUIVideoFunctionListViewHolder)?.aliPlayer

    fun showGestureGuidanceLiveData() {
        gestureGuidanceUseCase.show()
        // Set right after the flag is saved, so observers learn without rereading storage.
        mGestureGuidanceLiveData.value = true
    }

    /** The pages bind their own videos; the controller keeps no list. */
    fun loadSources(videoInfos: List<VideoInfo>) {}

    fun addSource(videoInfos: List<VideoInfo>) {}

    fun openLoopPlay(openLoopPlay: Boolean) {
        isLoop = openLoopPlay
        // Applies to players already seen. Players selected later copy isLoop in onPageSelected.
        players.forEach { it.aliPlayer.isLoop = openLoopPlay }
    }

    fun changePlayState(holder: AUIVideoListViewHolder?) {
        val player = player(holder) ?: return
        // Decided from the cached callback state, not by asking the player.
        if (player.isPlaying) player.pause() else player.start()
    }

    fun onPageSelected(position: Int, holder: AUIVideoListViewHolder) {
        val player = player(holder) ?: return
        players.add(player)
        player.aliPlayer.isLoop = isLoop
    }

    fun onPageRelease(position: Int, holder: AUIVideoListViewHolder) {
        // The player is stopped but stays in the set until destroy, so the pool does not get it
        // back when the page is released.
        player(holder)?.stop()
    }

    fun onPageHideHalf(position: Int, holder: AUIVideoListViewHolder) {
        player(holder)?.pause()
    }

    fun onPrepared(position: Int, holder: AUIVideoListViewHolder) {
        // A page prepared while in background is not started here.
        if (!isOnBackground) player(holder)?.start()
    }

    /** Nothing is shown of the buffer. */
    fun updateBufferPosition(position: Int, bufferedPosition: Long) {}

    fun onPlayStateChanged(holder: AUIVideoListViewHolder?, isPaused: Boolean) {
        player(holder)?.isCurrentPlayerStateCallBackPaused = isPaused
    }

    fun seekTo(seekPosition: Long, holder: AUIVideoListViewHolder) {
        player(holder)?.aliPlayer?.seekTo(seekPosition)
    }

    fun setOnBackground(isOnBackground: Boolean) {
        this.isOnBackground = isOnBackground
    }

    fun pausePlay(holder: AUIVideoListViewHolder?) {
        player(holder)?.pause()
    }

    fun resumePlay(holder: AUIVideoListViewHolder?) {
        player(holder)?.start()
    }

    fun destroy() {
        // recycle stops each player and marks it paused before it can be handed out again.
        players.forEach { AliPlayerPool.recycle(it) }
        players.clear()
    }
}
