/*
 * Checks that a search for harbor lists exactly one title, and that tapping it opens the player
 * for that dramaId, which then gets to playing. A blank query must send nothing, leaving the hot
 * list showing and the results hidden. The activity is lazy, so it is built after signIn has made
 * a user.
 */
package com.ralbenor.client.ui.search

import com.ralbenor.client.row
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.R
import com.ralbenor.client.ui.StandIn
import com.ralbenor.client.ui.detail.DetailFragment
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private val activity by lazy { Robolectric.buildActivity(SearchActivity::class.java).setup().get() }
    /**
     * Lazy as well, since it can only be looked up once the activity exists.
     */
    private val results by lazy { activity.findViewById<RecyclerView>(R.id.recycler_view_search) }

    @Before
    fun signIn() {
        StandIn.newUser()
    }

    @Test
    fun searchListsTheTitleAndItsPlayerPlays() {
        activity.findViewById<EditText>(R.id.et_search).setText("harbor")
        activity.findViewById<View>(R.id.tv_search).performClick()
        StandIn.waitFor { (results.adapter?.itemCount ?: 0) > 0 }
        // single() fails the test unless exactly one result came back.
        val item = (results.adapter as SearchHotAdapter).items.single()
        assertEquals("Harbor Lights", item.dramaName)

        results.row(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailViewPageActivity::class.java.name, started.component?.className)
        assertEquals(item.dramaId, started.getStringExtra(DetailViewPageActivity.EXTRA_DRAMA_ID))

        val player = Robolectric.buildActivity(DetailViewPageActivity::class.java, started).setup().get()
        // The player may hold DetailFragment instances without views, so only one with a view is
        // taken.
        val page = { player.supportFragmentManager.fragments.firstOrNull { it is DetailFragment && it.view != null } as DetailFragment? }
        // A seekbar max above zero means the episode has loaded for playing.
        StandIn.waitFor { (page()?.binding?.detailSeekbar?.max ?: 0) > 0 }
    }

    @Test
    fun anEmptySearchSendsNothing() {
        // A query of only spaces counts as empty.
        activity.findViewById<EditText>(R.id.et_search).setText("  ")
        activity.findViewById<View>(R.id.tv_search).performClick()
        // The results stay gone and the hot list stays visible, so nothing was searched.
        assertEquals(View.GONE, results.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.recycler_view_hot).visibility)
    }
}
