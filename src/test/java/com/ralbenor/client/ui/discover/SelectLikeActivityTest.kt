/*
 * Checks that the interests screen saves a user's picks on the server. It selects one tag and the
 * female option, continues, and waits for the screen to finish. It then reads the selected codes
 * back from the server, gender list first.
 */
package com.ralbenor.client.ui.discover

import com.ralbenor.client.row
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.R
import com.ralbenor.client.ui.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectLikeActivityTest {

    @Test
    fun submittedInterestsReachTheServer() {
        val token = StandIn.newUser().token
        val activity = Robolectric.buildActivity(SelectLikeActivity::class.java).setup().get()
        val tags = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Tags come from the server, so the test waits until the adapter has rows before tapping
        // one.
        StandIn.waitFor { (tags.adapter?.itemCount ?: 0) > 0 }
        // Row 1 is the second tag, which the assertion below expects to be thriller.
        tags.row(1).performClick()
        activity.findViewById<View>(R.id.ll_female).performClick()
        activity.findViewById<View>(R.id.tv_continue).performClick()
        StandIn.waitFor { activity.isFinishing }

        val saved = StandIn.post("userTag/options/list", token, mapOf("type" to 1))!!.asJsonObject
        // The gender list is concatenated before the tag list, so the expected order is female,
        // then thriller.
        val picked = (saved["genderTagList"].asJsonArray + saved["tagList"].asJsonArray)
            .filter { it.asJsonObject["isSelect"].asBoolean }.map { it.asJsonObject["tagCode"].asString }
        assertEquals(listOf("female", "thriller"), picked)
    }
}
