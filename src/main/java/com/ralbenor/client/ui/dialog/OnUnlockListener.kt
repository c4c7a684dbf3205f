/*
 * Declares the callbacks a host implements to open the gold store, start a payment, and react when
 * unlock views are dismissed.
 */
package com.ralbenor.client.ui.dialog

import com.android.billingclient.api.Purchase
import com.ralbenor.client.net.entity.EpisodeInfo

interface OnUnlockListener {
    fun showGoldStore(data: EpisodeInfo?)
    fun pay(purchase: Purchase?, isVip: Boolean?, episodeNum: String? = null, isFirstCharge: Boolean? = null)
    fun onViewDismiss(episodeInfo: EpisodeInfo?)
    fun firstChargeDismiss()
}
