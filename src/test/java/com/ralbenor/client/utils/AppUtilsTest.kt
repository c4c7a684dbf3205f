/*
 * Checks that an upgrade postponement holds only for the version it was recorded for. With a
 * one-hour delay (3,600,000 ms) set just now for "10", checkDelayTime is true for "10" and false
 * for "11". Asking about "11" also stores "11" as the version and clears the delay to 0.
 */
package com.ralbenor.client.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @Test
    fun aNewVersionEndsTheUpgradePostponement() {
        val context = RuntimeEnvironment.getApplication()
        AppUtils.setUpgradeVersionCode(context, "10")
        AppUtils.setUpgradeShowTime(context, System.currentTimeMillis())
        AppUtils.setUpgradeDelayTime(context, 3_600_000)
        assertTrue(AppUtils.checkDelayTime(context, "10"))
        assertFalse(AppUtils.checkDelayTime(context, "11"))
        assertEquals("11", AppUtils.getUpgradeVersionCode(context))
        assertEquals(0, AppUtils.getUpgradeDelayTime(context))
    }
}
