/*
 * Waits for a logged-in user, records the reward balance and opens SignActivity. On a day not yet
 * signed, opening the screen must raise the balance by that day's reward. Watching the offered ad
 * and closing it must add the same amount once more. The ad-sign row must then be hidden while the
 * ad task list stays shown and non-empty.
 */
package com.ralbenor.client.ui.sign

import com.ralbenor.client.until
import com.ralbenor.client.button
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SignActivityTest {



    @Test
    fun signingTodayAddsTheDaysCoinsAndTheAdDoublesThemOnce() {
        until { AppUser.isLogin() }
        val before = AppUser.getUser().rewardAmount
        val activity = Robolectric.buildActivity(SignActivity::class.java).setup().get()
        val balance = activity.findViewById<TextView>(R.id.tv_my_reward_gold)

        // Opening the screen on a day not yet signed signs at once and offers the ad to double it.
        until { balance.text.toString() != before.toString() }
        // The day's reward is derived from the screen. For example, a balance of 100 before and
        // 130 shown gives a day of 30, so after the ad the balance must read 160.
        val day = balance.text.toString().toInt() - before
        assertNotEquals(0, day)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_look_ad_now).performClick()

        // Lets the main looper run so the ad's dialog is up before its button is looked up by the
        // text "Close".
        shadowOf(Looper.getMainLooper()).idle()
        button(ShadowDialog.getLatestDialog().window!!.decorView, "Close")!!.performClick()
        // Waits for an exact value rather than a minimum, so a reward added twice by the ad would
        // fail.
        until { balance.text.toString() == (before + 2 * day).toString() }
        assertEquals((before + 2 * day).toString(), balance.text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_ad_sign).visibility)
        // The ad tasks stay reachable after the day's double.
        val ads = activity.findViewById<RecyclerView>(R.id.recycler_view_ad)
        assertTrue(ads.isShown && ads.adapter!!.itemCount > 0)
    }
}
