/*
 * Robolectric tests of how AUIVideoEpisodeListView chooses between asking for an unlock and
 * starting playback. Host implements both listener interfaces: it answers the view's unlock
 * question from its locked set and records alerts, selections and prepare calls. Each test loads a
 * list through load, runs the looper for up to five seconds with waitFor, then checks what Host
 * recorded.
 */
package com.ralbenor.client.auivideo.videoepisode.view

import android.app.Activity
import android.os.Looper
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo
import com.ralbenor.client.auivideo.videoepisode.data.AUIEpisodeVideoInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The detail page's player's unlock rules on the stand-in server's drama 1 (8 episodes, the first 3 free). */
@RunWith(RobolectricTestRunner::class)
class AUIVideoEpisodeListViewTest {
    /**
     * Records every call the view makes back. Only isShouldUnlock feeds a value into the view; the
     * other callbacks just count or collect.
     */
    private class Host : AUIVideoEpisodeListView.OnProgressChangedListener,
        AUIVideoEpisodeListView.OnPageSelectedListener {
        /**
         * Zero-based positions that isShouldUnlock reports as needing an unlock. It is empty by
         * default, so nothing is locked unless a test sets it.
         */
        var locked = setOf<Int>()
        val selected = mutableListOf<Int>()
        val alerts = mutableListOf<Int>()
        /**
         * Counts onPrepared calls; the tests treat any count above 0 as playback having started.
         */
        var prepared = 0
        override fun onProgressChanged(currentPosition: Long, totalDuration: Long) {}
        override fun onLoadingStart() {}
        override fun onLoadingEnd() {}
        override fun onPrepared() { prepared++ }
        override fun lastFinish() {}
        override fun isShouldUnlock(position: Int) = position in locked
        override fun showAlert(position: Int) { alerts += position }
        override fun onPageSelected(position: Int) { selected += position }
    }

    private val host = Host()
    private lateinit var view: AUIVideoEpisodeListView

    @Before
    fun setUp() {
        // The view needs a real Activity context, and setContentView attaches it to a window
        // before any source is loaded.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        view = AUIVideoEpisodeListView(activity)
        view.setOnProgressChangedListener(host)
        view.setOnPageSelectedListener(host)
        activity.setContentView(view)
    }

    /**
     * Builds count episodes numbered from 1, so position p holds episode p + 1. For example,
     * select = 3 with count 4 picks episode 4, the only one with isNeedUnlock set, since only
     * numbers above 3 get it. Selection and free count are set before loadSources receives the
     * list.
     */
    private fun load(count: Int, select: Int = 0, maxFree: Int = 3) {
        val list: List<VideoInfo> = (1..count).map {
            AUIEpisodeVideoInfo().apply {
                // Ids run 101, 102 and so on, and dramaId is always "1".
                id = "${100 + it}"; dramaId = "1"; episode = "$it"; videoId = "v${100 + it}"; isNeedUnlock = it > 3
            }
        }
        view.setSelectPosition(select)
        view.setMaxFreeVideoNum(maxFree)
        view.loadSources(list)
    }

    /** Runs the main looper, without moving its clock, until the condition holds or 5 s pass. */
    private fun waitFor(condition: () -> Boolean) {
        // Unlike StandIn.waitFor, this returns quietly on timeout, so a condition that never holds
        // simply uses the full 5 s.
        val deadline = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < deadline) {
            // idle() runs only tasks already due; delayed ones wait because the clock is not
            // moved.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun lockedEpisodeAsksForUnlockingInsteadOfPlaying() {
        host.locked = setOf(3)
        // Position 3 is in host.locked, so isShouldUnlock(3) answers true for the selected
        // episode.
        load(4, select = 3)
        // The test expects this condition never to hold. Waiting on it gives any wrongly started
        // playback the whole 5 s to show up before the assertions.
        waitFor { host.prepared > 0 }
        assertEquals(listOf(3), host.alerts)
        assertEquals(0, host.prepared)
    }

    @Test
    fun episodeTheServerRefusesDoesNotPlay() {
        // With maxFree = 4 and nothing locked in Host, the view is not told to stop episode 4. The
        // test expects it to be selected yet never prepared.
        load(4, select = 3, maxFree = 4)
        waitFor { host.prepared > 0 }
        assertEquals(listOf(3), host.selected)
        assertEquals(0, host.prepared)
    }
}
