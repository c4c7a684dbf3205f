/*
 * Adapts a ChargeItem response so onFinish always runs, with the item when the response succeeds
 * with data and with null otherwise.
 */
package com.ralbenor.client.ui.detail

import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.ChargeItem
import com.ralbenor.client.net.response.DataResponse

internal class LeaveDataCallback(
    private val onFinish: (ChargeItem?) -> Unit
) : ResponseCallback<ChargeItem>() {
    override fun onResponse(rsp: DataResponse<ChargeItem>) {
        if (rsp.isSuccessful && rsp.data != null) {
            onFinish(rsp.data!!)
        } else {
            onFinish(null)
        }
    }
}
