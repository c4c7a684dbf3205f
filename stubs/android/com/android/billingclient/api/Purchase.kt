// Stand-in for Google Play Billing's Purchase (com.android.billingclient:billing, not served here):
// the fields the app reads, parsed from the purchase's JSON.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)
    val orderId: String get() = json.optString("orderId")
    val purchaseToken: String get() = json.optString("purchaseToken")
    val purchaseTime: Long get() = json.optLong("purchaseTime")
    /**
     * Reads only productId, while Play's Purchase also reads a productIds array.
     */
    val products: List<String> get() = listOf(json.optString("productId"))
}
