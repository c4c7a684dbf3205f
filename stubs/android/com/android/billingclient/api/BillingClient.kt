// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing, not served here).
// It answers unpaid: every product has details, with the price that catalogue.properties beside this file lists,
// but a purchase flow ends with BILLING_UNAVAILABLE and nothing is owned, unless a test has approved the next
// flow with approveNextFlow.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.Properties
import java.util.UUID

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * Builds even without a listener, where Play Billing's build throws
         * IllegalArgumentException.
         */
        fun build() = BillingClient(listener).also { clients.add(it) }
    }

    private val main = Handler(Looper.getMainLooper())
    private var ready = false

    fun isReady() = ready

    fun startConnection(listener: BillingClientStateListener) {
        // Always succeeds on the next main-thread turn and never reports a disconnect, unlike a
        // real Play connection.
        main.post {
            ready = true
            listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
        }
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Every requested id gets details, priced or not, while Play returns only products set up
        // in the store.
        val list = params.products.map { ProductDetails(it.productId, it.productType, prices.getProperty(it.productId)) }
        main.post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), list) }
    }

    /**
     * Shows no purchase screen and ignores the activity, and the returned result is OK whatever
     * the flow's outcome.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val details = params.productDetails
        val orderId = approved.removeFirstOrNull()
        if (orderId == null) {
            main.post { listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.BILLING_UNAVAILABLE), null) }
        } else {
            val purchase = Purchase(
                "{\"orderId\":\"$orderId\",\"productId\":\"${details.productId}\",\"purchaseToken\":\"${UUID.randomUUID()}\"," +
                    "\"purchaseTime\":${System.currentTimeMillis()}}", ""
            )
            made[orderId] = purchase
            owned[purchase.purchaseToken] = details.productType
            main.post { listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase)) }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val list = made.values.filter { owned[it.purchaseToken] == params.productType }
        main.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), list) }
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val code = if (owned.remove(params.purchaseToken) != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        main.post { listener.onConsumeResponse(BillingResult(code), params.purchaseToken) }
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        // Checks ownership only and records no acknowledgement, so nothing here models Play's
        // refund of purchases left unacknowledged for three days.
        val code = if (owned.containsKey(params.purchaseToken)) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        main.post { listener.onAcknowledgePurchaseResponse(BillingResult(code)) }
    }

    companion object {
        private val clients = ArrayList<BillingClient>()
        private val approved = ArrayDeque<String>()
        private val made = LinkedHashMap<String, Purchase>()
        private val owned = HashMap<String, String>()

        /** Formatted prices of the store's products; a product without one has no offer details. */
        private val prices = Properties().apply {
            BillingClient::class.java.getResourceAsStream("catalogue.properties")!!.use { load(it) }
        }

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** For tests only: the next purchase flow ends paid, with this order id. */
        @JvmStatic
        fun approveNextFlow(orderId: String) = approved.addLast(orderId)

        /** For tests only: the store hands the purchase with this order id to the apps' listeners again. */
        @JvmStatic
        fun deliverAgain(orderId: String) {
            val purchase = made[orderId] ?: return
            clients.forEach { it.listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase)) }
        }
    }
}

class BillingResult(val responseCode: Int)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(result: BillingResult, list: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(result: BillingResult, list: List<Purchase>)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(result: BillingResult, purchaseToken: String)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(result: BillingResult)
}
