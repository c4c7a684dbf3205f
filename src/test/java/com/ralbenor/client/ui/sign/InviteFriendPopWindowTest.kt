/*
 * Shows InviteFriendPopWindow over a bare AppCompatActivity and checks two states. While open, the
 * window alpha must be exactly 0.7. After the close icon is clicked, the popup must be gone and
 * the alpha back at 1.
 */
package com.ralbenor.client.ui.sign

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ralbenor.client.R
import com.ralbenor.client.net.entity.InviteBO
import com.ralbenor.client.net.entity.InviteFriendBO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InviteFriendPopWindowTest {

    @Test
    fun popupDimsTheScreenUntilClosed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pop = InviteFriendPopWindow(activity)
        pop.show(InviteFriendBO().apply { linkUrl = "https://example.com/i/1" }, InviteBO())
        assertTrue(pop.isShowing)
        // A delta of 0 demands exact float equality with 0.7f.
        assertEquals(0.7f, activity.window.attributes.alpha, 0f)

        pop.contentView.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(pop.isShowing)
        assertEquals(1f, activity.window.attributes.alpha, 0f)
    }
}
