// Stand-in for Google Play Billing's ProductDetails (com.android.billingclient:billing, not served here).
// A product with a price has one offer: a one-time offer for "inapp", one single-phase offer for "subs".
package com.android.billingclient.api

class ProductDetails internal constructor(val productId: String, val productType: String, price: String?) {

    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)

    class PricingPhase internal constructor(val formattedPrice: String)

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class SubscriptionOfferDetails internal constructor(val offerToken: String, val pricingPhases: PricingPhases)

    val oneTimePurchaseOfferDetails =
        if (price != null && productType == BillingClient.ProductType.INAPP) OneTimePurchaseOfferDetails(price) else null

    val subscriptionOfferDetails = if (price != null && productType == BillingClient.ProductType.SUBS)
        listOf(SubscriptionOfferDetails("$productId:base", PricingPhases(listOf(PricingPhase(price))))) else null
}
