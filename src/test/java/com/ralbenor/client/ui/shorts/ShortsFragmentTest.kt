package com.ralbenor.client.ui.shorts

import com.ralbenor.client.until
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ShortsFragmentTest {


    @Test
    fun shortsTabPlaysTheFirstFeedDramaAndSwipingMovesToTheNext() {
        var feed: List<Drama>? = null
        ApiManager.getDramaList(1, 10, "", object : ResponseCallback<List<Drama>>() {
            override fun onResponse(rsp: DataResponse<List<Drama>>) {
                feed = rsp.data
            }
        })
        until { feed != null }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val pager = activity.findViewById<AUIVideoFunctionListView>(R.id.func_player_view).getChildAt(0) as RecyclerView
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
        assertFalse(page(0)?.aliPlayer?.isPlaying == true)
    }
}
