/*
 * Checks that LocationChangeActivity is registered on the default EventBus between creation and
 * destruction. Two quick taps on the country row must start CountryActivity only once.
 */
package com.ralbenor.client.ui.location

import android.view.View
import com.ralbenor.client.R
import com.ralbenor.client.ui.location.activity.LocationChangeActivity
import com.ralbenor.client.ui.setting.CountryActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationChangeActivityTest {

    @Test
    fun screenIsOnEventBusWhileItLivesAndADoubleTapOpensOnce() {
        val controller = Robolectric.buildActivity(LocationChangeActivity::class.java).setup()
        val activity = controller.get()
        // Registration happens during setup, so it holds as soon as the screen is resumed.
        assertTrue(EventBus.getDefault().isRegistered(activity))

        val country = activity.findViewById<View>(R.id.ll_country)
        country.performClick()
        country.performClick()
        // The first started activity is CountryActivity. No second one follows, so the second tap
        // was ignored.
        assertEquals(CountryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(shadowOf(activity).nextStartedActivity)

        controller.destroy()
        // Destroying the screen unregisters it, so the bus holds no reference to a dead activity.
        assertFalse(EventBus.getDefault().isRegistered(activity))
    }
}
