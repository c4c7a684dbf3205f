/*
 * Holds the membership screen's data: the VIP product list fetched from the server, and the result
 * of verifying a purchase. getVipInfo starts a request and returns the same LiveData on every
 * call, which fills once a successful response carries data. payVerify reports a finished
 * purchase. On success it publishes the result, refreshes the user and removes the order stored
 * under the user id and product. On failure it stores the order id under that key and shows a
 * toast.
 */
package com.ralbenor.client.ui.member

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseViewModel
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.VipProductListBO
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.utils.MMKVUtils

class MemberViewModel : BaseViewModel() {

    private val vipInfoList: MutableLiveData<VipProductListBO> = MutableLiveData()
    private val _chargeResultData: MutableLiveData<BasicResponse> = MutableLiveData()
    val chargeResultData: LiveData<BasicResponse> = _chargeResultData

    /**
     * Each call sends a new request. Failed responses or responses without data leave the LiveData
     * unchanged.
     */
    fun getVipInfo(): MutableLiveData<VipProductListBO> {
        ApiManager.getVipInfo(
            object : ResponseCallback<VipProductListBO>() {
                override fun onResponse(rsp: DataResponse<VipProductListBO>) {
                    if (rsp.isSuccessful) {
                        rsp.data?.let {
                            vipInfoList.postValue(it)

                        }
                    }
                }
            }
        )
        return vipInfoList
    }

    /**
     * products must hold at least one entry, since only products[0] is sent and used as the
     * storage key. A null orderId is stored as the text "null".
     */
    fun payVerify(orderId: String?, purchaseToken: String?, products: List<String>) {


        ApiManager.payVerify(orderId, products[0], purchaseToken, null, object :
            BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                if (rsp.isSuccessful) {
                    // This uses setValue rather than postValue, and LiveData allows setValue only
                    // on the main thread.
                    _chargeResultData.value = rsp
                    AppUser.refreshUserInfo()
                    MMKVUtils.remove(AppUser.getUID(), products[0])
                } else {
                    MMKVUtils.saveString(AppUser.getUID(), products[0], orderId.toString())
                    showToast(R.string.pay_failed)
                }
            }
        })
    }
}
