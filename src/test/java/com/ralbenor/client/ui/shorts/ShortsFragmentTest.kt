/*
 * Fetches the drama feed through ApiManager, opens MainActivity on the second tab and checks that
 * the vertical pager plays the feed's first video. After a scroll it must play the second video
 * and stop the first. A left swipe fed to the list view must then start DetailViewPageActivity and
 * leave the current page paused. Page n of the pager is expected to carry feed[n]'s videoId, so
 * the feed fetched here is the reference for the order.
 */
package com.ralbenor.client.ui.shorts

import com.ralbenor.client.until
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.google.android.material.tabs.TabLayout
import com.ralbenor.client.App
import com.ralbenor.client.MainActivity
import com.ralbenor.client.R
import com.ralbenor.client.auivideo.videofunctionlist.AUIVideoFunctionListView
import com.ralbenor.client.auivideo.videofunctionlist.adapter.AUIVideoFunctionListAdapter.AUIVideoFunctionListViewHolder
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ShortsFragmentTest {


    @Test
    fun shortsTabPlaysTheFirstFeedDramaAndSwipingMovesToTheNext() {
        // utilcode (top activity) keeps an earlier test's application unless told this one
        Utils.init(App.application)
        // Set only by the callback; the test waits for it before building the activity.
        var feed: List<Drama>? = null
        ApiManager.getDramaList(1, 10, "", object : ResponseCallback<List<Drama>>() {
            override fun onResponse(rsp: DataResponse<List<Drama>>) {
                feed = rsp.data
            }
        })
        until { feed != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 1 shows the shorts list.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // AUIVideoListView adds its RecyclerView as its first child in its constructor, so child 0
        // is the pager.
        val pager = activity.findViewById<AUIVideoFunctionListView>(R.id.func_player_view).getChildAt(0) as RecyclerView
        // Gives null when no holder is bound at that position, for example off screen or recycled,
        // so the checks use safe calls.
        fun page(position: Int) = pager.findViewHolderForAdapterPosition(position) as? AUIVideoFunctionListViewHolder
        // The stand-in player learns the duration only with a play auth valid for the page's video.
        fun playing(position: Int) = page(position)?.aliPlayer?.let { it.isPlaying && it.aliPlayer.duration > 0 } == true

        until { playing(0) }
        assertTrue(playing(0))
        assertEquals(feed!![0].videoId, page(0)!!.getmCurrentVideoInfo().videoId)

        pager.smoothScrollToPosition(1)
        until { playing(1) }
        assertTrue(playing(1))
        assertEquals(feed!![1].videoId, page(1)!!.getmCurrentVideoInfo().videoId)
        // A missing holder for page 0 also counts as not playing.
        assertFalse(page(0)?.aliPlayer?.isPlaying == true)

        // A left swipe opens the drama and pauses the page; its release is no tap that plays it again.
        val view = pager.parent as AUIVideoFunctionListView
        // Drains intents already recorded so the next read returns only what the swipe starts.
        while (shadowOf(activity).nextStartedActivity != null) continue
        // The drag goes down at x 600, moves to 400 and then 200, and lifts at 100, all at y 500.
        // Event times are t+20, t+40, t+60 and t+80, so the finger travels 500 px leftward in 60
        // ms.
        var t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 100f))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, action, x, 500f, 0).also { t += 20 })
        assertEquals(DetailViewPageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Runs half a second of main-looper time so any delayed handling of the release has run
        // before the pause is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(page(1)!!.aliPlayer.isPlaying)
    }
}
