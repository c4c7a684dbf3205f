/*
 * Mutable payment details for one product; isSub alone decides the product type string.
 */
package com.ralbenor.client.pay

data class PayInfo(
    var productId: String = "",
    var isSub: Boolean = false,
    var ourGoodsId: String? = "",
    var price: String? = "",
    var totalMoney: String? = "",
    var totalCoin: String? = "",
    var totalReward: String? = "",
    var episodeId: String? = ""
) {
    /**
     * With the default isSub of false this yields "inapp".
     */
    fun getProductType(): String {
        return if (isSub) "subs" else "inapp"
    }
}
