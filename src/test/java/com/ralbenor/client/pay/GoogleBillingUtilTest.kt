/*
 * Robolectric tests of GoogleBillingUtil's purchase and history-query flow, steering the billing
 * client with its approveNextFlow and deliverAgain calls. Two Recorder listeners are added in
 * order, and the tests expect only front, the one added last, to hear of purchases, failures and
 * restored orders. Each test buys through buy, sometimes queries history, idles the main looper,
 * then checks the recordings and the last toast.
 */
package com.ralbenor.client.pay

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.net.OkHttp3
import com.ralbenor.client.until
import com.ralbenor.client.utils.MMKVUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class GoogleBillingUtilTest {

    /**
     * Keeps every purchase, restored purchase and failure code it is told of; the other callbacks
     * are ignored.
     */
    private class Recorder : BillingUtilListener {
        val bought = ArrayList<Purchase>()
        val restored = ArrayList<Purchase>()
        val failures = ArrayList<Int>()
        override fun onBillingSetupFinished(responseCode: Int) {}
        override fun onBillingServiceDisconnected() {}
        override fun onPurchaseSuccessFinish(purchases: List<Purchase>) { bought.addAll(purchases) }
        override fun onPurchaseHistorySuccessFinish(purchase: Purchase) { restored.add(purchase) }
        override fun onPurchaseFailClose(responseCode: Int, purchases: List<Purchase>?) { failures.add(responseCode) }
        override fun onPurchaseError() {}
        override fun onConsumeResult(responseCode: Int, token: String) {}
    }

    private lateinit var activity: Activity
    private lateinit var util: GoogleBillingUtil
    private val behind = Recorder()
    private val front = Recorder()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Orders are kept under the signed-in user: let the start's tourist login land first.
        until { AppUser.isLogin() && OkHttp3.getHttpClient().dispatcher().runningCallsCount() == 0 }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // getInstance returns a nullable value, so the !! makes a missing instance fail setup at
        // once.
        util = GoogleBillingUtil.getInstance(app)!!
        util.addListener(behind)
        util.addListener(front)
    }

    private fun buy(productId: String) {
        util.purchaseInApp(activity, PayInfo(productId = productId))
        // Runs the purchase flow's pending main-thread work before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun unpaidByDefaultAndAnAskedRefreshSaysNothingIsWaiting() {
        // No flow was approved first, so this purchase is expected to fail with
        // BILLING_UNAVAILABLE.
        buy("coins_100")
        // With this flag set to true, a history query that finds nothing waiting shows the
        // no_pending_order toast checked below.
        MMKVUtils.saveBoolean("MMKV_IS_TOAST_ORDER_REFRESH", "MMKV_IS_TOAST_ORDER_REFRESH", true)
        util.queryPurchasesHistory()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE), front.failures)
        // Nothing was bought or restored, and the failure went to front only.
        assertEquals(0, front.bought.size + front.restored.size + behind.failures.size)
        assertEquals(activity.getString(R.string.no_pending_order), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun purchaseReachesTheFrontListenerOnce() {
        BillingClient.approveNextFlow("GPA.once")
        buy("coins_200")
        // The same order is offered a second time and a history query follows. front must still
        // see it only once, as a purchase and not as a restore.
        BillingClient.deliverAgain("GPA.once")
        util.queryPurchasesHistory()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("GPA.once"), front.bought.map { it.orderId })
        assertEquals(listOf("coins_200"), front.bought[0].products)
        assertEquals(0, front.restored.size + behind.bought.size)
    }

    @Test
    fun failedVerificationIsRetriedUntilVerified() {
        BillingClient.approveNextFlow("GPA.retry")
        buy("coins_300")
        // What ChargeModel.payVerify keeps when the server refuses the order.
        MMKVUtils.saveString(AppUser.getUID(), "coins_300", "GPA.retry")
        // The query finds the order id saved for coins_300 under this user and reports the
        // purchase through onPurchaseHistorySuccessFinish. It carries the same token as the
        // original purchase.
        util.queryPurchasesHistory()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("GPA.retry"), front.restored.map { it.orderId })
        assertEquals(front.bought[0].purchaseToken, front.restored[0].purchaseToken)

        // With the entry removed, two more queries add no restore, so the count stays at 1.
        MMKVUtils.remove(AppUser.getUID(), "coins_300")
        util.queryPurchasesHistory()
        util.queryPurchasesHistory()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, front.restored.size)
    }
}
