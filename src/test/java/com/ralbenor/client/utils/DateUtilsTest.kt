/*
 * Pins DateUtils' seconds formatting, calendar-day comparison and clock-time rendering of
 * timestamps.
 */
package com.ralbenor.client.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DateUtilsTest {

    /**
     * Builds a time in the default time zone on the given day, with seconds set to 0. Calendar.set
     * leaves the milliseconds of the current time in place, which none of the checks below depend
     * on.
     */
    private fun at(day: Int, hour: Int, minute: Int) =
        Calendar.getInstance().apply { set(2026, Calendar.MARCH, day, hour, minute, 0) }.timeInMillis

    @Test
    fun secondsFormatAsUnpaddedHoursWithPaddedMinutesAndSeconds() {
        // 3725 s is 1 h, 2 min and 5 s, giving "1:02:05:" with the trailing colon. 630 s is 10 min
        // 30 s, giving "0:10:30:".
        assertEquals("1:02:05:", DateUtils.formatLongToTimeStr(3725))
        assertEquals("0:10:30:", DateUtils.formatLongToTimeStr(630))
    }

    @Test
    fun sameDayComparesCalendarDaysNotElapsedTime() {
        // Nearly 24 hours apart on the same date counts as the same day, while two minutes apart
        // across midnight does not.
        assertTrue(DateUtils.isSameDay(at(5, 0, 1), at(5, 23, 59)))
        assertFalse(DateUtils.isSameDay(at(5, 23, 59), at(6, 0, 1)))
    }

    @Test
    fun timestampsShowAsClockTimeAndNonPositiveOnesAsNothing() {
        assertEquals("13:07:00", DateUtils.getHHMMSS(at(5, 13, 7)))
        assertEquals("", DateUtils.getHHMMSS(0))
    }
}
