/*
 * Robolectric tests of DetailFragment's player inside DetailViewPageActivity, each run as a fresh
 * user from StandIn. playEpisodeOne opens drama 1 at episode 1 and waits until the seek bar's max
 * shows the 90 000 ms episode length. The tests then move the looper clock to play through an
 * episode or to seek, and read position and progress back from the fragment.
 */
package com.ralbenor.client.ui.detail

import android.content.Intent
import android.os.Looper
import com.ralbenor.client.App
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.ui.StandIn
import com.ralbenor.client.until
import com.ralbenor.client.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** DetailFragment's player on the stand-in server's drama 1 (90 s episodes, the first 3 free). */
@RunWith(RobolectricTestRunner::class)
class DetailPlayerTest {
    @Before
    fun signIn() {
        // A new account per test keeps unlocks or history from other tests from carrying over.
        StandIn.newUser()
        // Sets the MMKV_HAS_SHOW_GUIDE flag before the detail page opens.
        MMKVUtils.saveBoolean(MMKVConst.MMKV_HAS_SHOW_GUIDE, MMKVConst.MMKV_HAS_SHOW_GUIDE, true)
    }

    private fun playEpisodeOne(): DetailFragment {
        val intent = Intent(App.application, DetailViewPageActivity::class.java)
            .putExtra(DetailViewPageActivity.EXTRA_DRAMA_ID, "1")
            .putExtra(DetailViewPageActivity.EXTRA_EPISODE_ID, "1")
        val activity = Robolectric.buildActivity(DetailViewPageActivity::class.java, intent).setup().get()
        // The fragment is not read at once after the activity's setup; the test waits until the
        // fragment manager holds it.
        StandIn.waitFor { activity.supportFragmentManager.fragments.any { it is DetailFragment } }
        val fragment = activity.supportFragmentManager.fragments.first { it is DetailFragment } as DetailFragment
        // The max is the 90 s episode in milliseconds; waiting for it means the length is known
        // before the clock is moved.
        StandIn.waitFor { fragment.binding.detailSeekbar.max == 90_000 }
        return fragment
    }

    @Test
    fun freeEpisodePlaysToItsEndAndTheNextBecomesCurrent() {
        val fragment = playEpisodeOne()
        // 30 s of looper time; requiring at least 29 000 ms allows about a second of start-up
        // slack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertTrue(fragment.binding.detailSeekbar.progress >= 29_000)
        assertEquals(0, fragment.mSelectedPosition)
        // 61 more seconds brings the total to 91 s, past the episode's 90 s end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        // The next episode's address comes from the server in real time; its clock then has to run.
        until { fragment.mSelectedPosition == 1 && fragment.binding.detailSeekbar.progress > 0 }
        assertEquals(1, fragment.mSelectedPosition)
        assertTrue(fragment.binding.detailSeekbar.progress > 0)
        // Position 1 is the second episode, so episodeNo is 2.
        assertEquals(2, fragment.selectEpisode?.episodeNo)
    }

    @Test
    fun seekingMovesThePosition() {
        val fragment = playEpisodeOne()
        val seekBar = fragment.binding.detailSeekbar
        // Setting progress alone does not seek; calling onStopTrackingTouch does what the end of a
        // drag would.
        seekBar.progress = 60_000
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // 60 000 ms is 60 s into the 90 s episode; after one more second of play, progress must be
        // at or above that.
        assertTrue(seekBar.progress >= 60_000)
    }
}
