/*
 * Adapts a Boolean response callback so onFinish runs only when the response succeeds and carries
 * data; otherwise nothing is called.
 */
package com.ralbenor.client.ui.detail

import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.response.DataResponse

internal class ChargeHistoryCallback(
    private val onFinish: (Boolean) -> Unit
) : ResponseCallback<Boolean>() {
    override fun onResponse(rsp: DataResponse<Boolean>) {
        if (rsp.isSuccessful && rsp.data != null) {
            onFinish(rsp.data!!)
        }
    }
}
