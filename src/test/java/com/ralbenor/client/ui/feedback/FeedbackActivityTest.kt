package com.ralbenor.client.ui.feedback

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.R
import com.ralbenor.client.ui.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val activity by lazy { Robolectric.buildActivity(FeedbackActivity::class.java).setup().get() }

    @Before
    fun signIn() {
        StandIn.newUser()
    }

    @Test
    fun sentFeedbackShowsInTheHistory() {
        activity.findViewById<View>(R.id.tv_type_2).performClick()
        activity.findViewById<EditText>(R.id.et_reason).setText("Coins did not arrive")
        activity.findViewById<View>(R.id.tv_send).performClick()
        StandIn.waitFor { activity.isFinishing }

        val history = Robolectric.buildActivity(FeedbackHistoryActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.recycler_view)
        StandIn.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 320, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Coins did not arrive", row.findViewById<TextView>(R.id.tv_main).text.toString())
        assertEquals("Payment", row.findViewById<TextView>(R.id.tv_type).text.toString())
    }

    @Test
    fun feedbackWithNothingToReadIsRefused() {
        activity.findViewById<View>(R.id.tv_send).performClick()
        StandIn.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Please describe the problem", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
