/*
 * Robolectric tests of the DAOs that DBManager gives for the billing-order, consume-order and like
 * tables. Each test inserts a few rows through a DAO and reads them back with its query methods.
 * The checks cover the filter each query applies and what delete and a repeated insert do.
 */
package com.ralbenor.client.data

import com.ralbenor.client.data.entity.BillingOrder
import com.ralbenor.client.data.entity.ConsumeOrder
import com.ralbenor.client.data.entity.LikeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DBManagerTest {

    @Before
    fun start() {
        // Runs before every test, so every DAO call below has a started database.
        DBManager.start(RuntimeEnvironment.getApplication())
    }

    @Test
    fun billingOrderIsFoundByUserAndHistoryFlagThenDeleted() {
        val dao = DBManager.billingOrderDao()
        dao.insertAll(
            BillingOrder().apply { uid = "u1"; productId = "coins_100"; productToken = "t1"; price = 0.99; payTime = 5L },
            BillingOrder().apply { uid = "u1"; productToken = "t2"; isHistoryOrder = true },
            BillingOrder().apply { uid = "u2"; productToken = "t3" }
        )
        // The second argument filters on isHistoryOrder: false gives only u1's t1, true gives only
        // t2, and no argument gives both rows of u1. The u2 row is never included.
        val mine = dao.loadAllByUserId("u1", false)
        assertEquals(listOf("t1"), mine.map { it.productToken })
        // With a delta of 0.0, the stored price must come back exactly as 0.99.
        assertEquals(0.99, mine[0].price, 0.0)
        assertEquals(listOf("t2"), dao.loadAllByUserId("u1", true).map { it.productToken })
        assertEquals(2, dao.loadAllByUserId("u1").size)

        dao.delete(mine[0])
        // The filter keeps only this test's tokens, so rows stored elsewhere do not affect the
        // check. t1 must be gone, while t2 and t3 remain in that order.
        assertEquals(listOf("t2", "t3"), dao.getAll().map { it.productToken }.filter { it in setOf("t1", "t2", "t3") })
    }

    @Test
    fun consumeOrderIsFoundAndDeletedByItsToken() {
        val dao = DBManager.consumeOrderDao()
        dao.insertAll(ConsumeOrder().apply { uid = "u1"; productToken = "c1" })
        // loadAllByToken returns a single row, not a list, and null once no row has that token.
        val found = dao.loadAllByToken("c1")
        assertEquals("u1", found.uid)
        dao.delete(found)
        assertNull(dao.loadAllByToken("c1"))
    }

    @Test
    fun likeDataKeepsOneRowPerIdAndItsUserList() {
        val dao = DBManager.likeDataDao()
        // The second insert with the same id "d1" replaces the first. The checks below expect the
        // second row's uid list and count, and only two rows in total.
        dao.insert(LikeData("d1").apply { uids = listOf("u1"); likeCount = 1 })
        dao.insert(LikeData("d1").apply { uids = listOf("u1", "u2"); likeCount = 2 })
        dao.insert(LikeData("d2"))

        val d1 = dao.loadAllByID("d1")
        assertEquals(listOf("u1", "u2"), d1.uids)
        assertEquals(2, d1.likeCount)
        // A LikeData inserted without uids comes back with null uids, not an empty list.
        assertNull(dao.loadAllByID("d2").uids)
        assertEquals(2, dao.getAll().size)
    }
}
