package com.ralbenor.client

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConstantsTest {

    @Test
    fun countDramaIdCountsDistinctNonEmptyIdsUntilCleared() {
        Constants.clearCount()
        listOf("a", "b", "a", "").forEach { Constants.countDramaId(it) }
        assertEquals(2, Constants.VIEW_COUNT)
        Constants.clearCount()
        assertEquals(0, Constants.VIEW_COUNT)
        Constants.countDramaId("a")
        assertEquals(1, Constants.VIEW_COUNT)
    }
}
