/*
 * Loads charge items and splits them into LiveData lists: the main list, the window discount list
 * and the two-item special offer. Failed loads go to statusLiveData. payVerify sends a finished
 * purchase to the server. On success it publishes the result, refreshes the user and clears the
 * saved pending order. When the purchase began from the leave popup, it also uploads an event and
 * clears that flag.
 */
package com.ralbenor.client.ui.charge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseViewModel
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.ChargeItem
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.MMKVUtils

class ChargeModel : BaseViewModel() {

    /**
     * Full list with the first discounted item moved to the front; set by publishChargeList.
     */
    val chargeItemData = MutableLiveData<List<ChargeItem>>()
    /**
     * Written only after a successful verification; exposed read-only as chargeResultData.
     */
    private val mutableChargeResultData: MutableLiveData<BasicResponse> = MutableLiveData()
    /**
     * Items with hasShowWindow == 1; keeps its old value when no item qualifies.
     */
    val discountItemData = MutableLiveData<List<ChargeItem>>()
    val discountSpecialItemData = MutableLiveData<List<ChargeItem>>()
    val chargeResultData: LiveData<BasicResponse>
        get() {
            return mutableChargeResultData
        }

    fun requestChargeList() {
        ApiManager.getChargeList(
            listOf(0, 1, 2),
            object : ResponseCallback<List<ChargeItem>>() {
                override fun onResponse(rsp: DataResponse<List<ChargeItem>>) {
                    // A successful response with null data is reported through statusLiveData like
                    // a failure.
                    if (rsp.isSuccessful && rsp.data != null) {
                        publishChargeList(rsp.data!!)
                    } else {
                        statusLiveData.postValue(rsp)
                    }
                }
            })
    }

    private fun publishChargeList(data: List<ChargeItem>) {
        // An empty list publishes nothing, so all three lists keep their previous values.
        if (data.isEmpty())
            return
        val chargeItems = data.toMutableList()
        // The first two items form the special offer; fewer than two items leaves it unset
        try {
            val specialItems = mutableListOf(chargeItems[0], chargeItems[1])
            discountSpecialItemData.value = specialItems
        } catch (ex:Exception){
            ex.printStackTrace()
        }
        val windowItems = mutableListOf<ChargeItem>()
        // The first discounted item is moved to the front of the list
        var firstDiscount = chargeItems.firstOrNull { it.isDiscount == 1 }
        firstDiscount?.let {
            chargeItems.remove(it)
        }
        // Walks the original data, so discountItemData keeps server order whatever reordering chargeItems
        // gets. Example: [A, B(discount), C] gives chargeItemData [B, A, C].
        for (chargeItem in data) {
            if (chargeItem.hasShowWindow == 1) {
                windowItems.add(chargeItem)
            }
        }
        firstDiscount?.let {
            // When no item has isDiscount == 1, chargeItems keeps the order it was received in.
            chargeItems.add(0, it)
        }
        if (windowItems.isNotEmpty()) {
            discountItemData.value = windowItems
        }
        // The main list is published last, after the special and window lists.
        chargeItemData.value = chargeItems
    }

    val readOnlyChargeItemData: LiveData<List<ChargeItem>>
        get() {
            return chargeItemData
        }

    val readOnlyDiscountSpecialItemData: LiveData<List<ChargeItem>>
        get() {
            return discountSpecialItemData
        }

    /**
     * products[0] is both the product sent for verification and the MMKV key under which a failed
     * order id is saved.
     */
    fun payVerify(orderId: String?, purchaseToken: String?, products: List<String>) {
        ApiManager.payVerify(
            orderId,
            products[0],
            purchaseToken,
            null,
            object :
                BasicResponseCallback() {
                override fun onResponse(rsp: BasicResponse) {
                    if (rsp.isSuccessful) {
                        mutableChargeResultData.value = rsp
                        AppUser.refreshUserInfo()
                        // Drops any pending order id saved earlier for this product by a failed
                        // verification.
                        MMKVUtils.remove(AppUser.getUID(),products[0])
                        // The flag is set by the leave popup's buy button and cleared right after
                        // the upload, so one popup purchase reports once.
                        if(MMKVUtils.getBoolean(AppUser.getUID(),MMKVConst.MMKV_CHARGE_LEAVE,false)){
                            EventUploadUtils.upLoadVideoPlay(3)
                            MMKVUtils.saveBoolean(AppUser.getUID(),MMKVConst.MMKV_CHARGE_LEAVE,false)
                        }
                    } else {
                        // Keeps the unverified order so it can be checked again later
                        MMKVUtils.saveString(AppUser.getUID(),products[0],orderId.toString())
                        // On failure, chargeResultData is left unchanged and only a toast appears.
                        showToast(R.string.pay_failed)
                    }
                }

            })
    }
}
