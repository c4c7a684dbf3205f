/*
 * Serializable product entry; all strings default empty, and the mutable hasSelect flag starts
 * false.
 */
package com.ralbenor.client.net.entity

import java.io.Serializable

data class VipProduct(
    var productName: String = "",
    var productId: String = "",
    var amount: String = "",
    var symbol: String = "",
    var vipType: String = "",
    var hasSelect: Boolean = false
) : Serializable
