/*
 * Checks that deleting an entry in watch history removes it on the server. Two dramas are added to
 * history, edit mode is entered, the first row is selected and deleted, and the server's remaining
 * list is compared.
 */
package com.ralbenor.client.ui.record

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
class WatchRecordActivityTest {

    @Test
    fun deletingAnEntryRemovesItFromTheHistory() {
        val token = StandIn.newUser().token
        StandIn.post("history/add", token, mapOf("id" to "1"))
        StandIn.post("history/add", token, mapOf("id" to "2"))
        val activity = Robolectric.buildActivity(WatchRecordActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Both seeded entries must be listed before editing starts.
        StandIn.waitFor { list.adapter?.itemCount == 2 }

        activity.findViewById<View>(R.id.iv_edit).performClick()
        // In edit mode, a row tap selects it for deletion rather than opening it.
        list.row(0).performClick()
        activity.findViewById<View>(R.id.tv_delete).performClick()
        StandIn.waitFor { list.adapter?.itemCount == 1 }

        val left = StandIn.post("history/list", token)!!.asJsonArray.map { it.asJsonObject["id"].asString }
        // Only 1 is left, so row 0 was drama 2, the one added last.
        assertEquals(listOf("1"), left)
    }
}
