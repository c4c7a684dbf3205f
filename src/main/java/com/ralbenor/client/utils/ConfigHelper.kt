/*
 * Fetches the remote config asynchronously and caches it in memory. A successful result is also
 * persisted in MMKV under a key that combines MMKV_CONFIG_INFO with the current UID. configInfo
 * stays null until the first response arrives.
 */
package com.ralbenor.client.utils

import com.ralbenor.client.AppUser
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.ConfigBO
import com.ralbenor.client.net.response.DataResponse

object ConfigHelper {
    private var mConfigInfoBean: ConfigBO? = null

    fun requestConfigInfo(onDone: () -> Unit = {}) {
        ApiManager.getConfig(object : ResponseCallback<ConfigBO>() {
            override fun onResponse(rsp: DataResponse<ConfigBO>) {
                if (rsp.isSuccessful && rsp.data != null) {
                    mConfigInfoBean = rsp.data
                    MMKVUtils.saveObject(
                        MMKVConst.MMKV_CONFIG_INFO + AppUser.getUID(),
                        MMKVConst.MMKV_CONFIG_INFO,
                        rsp.data
                    )
                } else {
                    // A failed or empty response still leaves a non-null default ConfigBO. onDone
                    // runs in both branches.
                    mConfigInfoBean = ConfigBO()
                }
                onDone()
            }
        })
    }

    val configInfo: ConfigBO?
        get() = mConfigInfoBean
}
