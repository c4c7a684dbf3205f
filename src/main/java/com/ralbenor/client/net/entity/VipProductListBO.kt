/*
 * Holds two nullable VipProduct lists, list and subList, null by default.
 */
package com.ralbenor.client.net.entity

import java.io.Serializable

data class VipProductListBO(
    var list: List<VipProduct>? = null,
    var subList: List<VipProduct>? = null
) : Serializable
