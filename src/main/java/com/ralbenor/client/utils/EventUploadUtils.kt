/*
 * Each method forwards its arguments to one ApiManager call, with null as the final argument. It
 * returns at once, so callers never see a result or a failure.
 */
package com.ralbenor.client.utils

import android.content.Context
import com.ralbenor.client.net.ApiManager
import org.json.JSONObject

/** Fire-and-forget event uploads, each through its ApiManager call. */
object EventUploadUtils {
    fun upLoadVideoPlay(type: Int, dramaId: String? = null) {
        // Optional parameters default to null and are sent as null.
        ApiManager.upLoadVideoPlayEvent(type, dramaId, null)
    }

    fun upLoadPush(id: String, click: String? = null, productId: String? = null, goldAmount: String? = null) {
        ApiManager.pushReport(id, click, productId, goldAmount, null)
    }

    fun upLoadIconCharge(productId: String? = null, chargeType: Int? = null) {
        ApiManager.iconChargeReport(productId, chargeType, null)
    }

    fun upLoadFirstAD(dramaId: Int, episodeId: Int, payOrNot: Int, clickOrNot: Int) {
        ApiManager.upLoadFirstADShow(dramaId, episodeId, payOrNot, clickOrNot, null)
    }

    fun upLoadOnlineTime(seconds: Long) {
        ApiManager.upLoadOnlineTime(seconds, null, null)
    }

    fun upLoadDramaHistory(episodeId: String?) {
        ApiManager.uploadVideoHistory(episodeId, null)
    }

    /** Analytics events go to the server's log, their values as a JSON object. */
    fun afUpload(context: Context, eventName: String, values: Map<String, Any>) {
        // Values are serialized with org.json's JSONObject, so mapOf("a" to 1) gives {"a":1} and
        // an empty map sends {}.
        ApiManager.sendLog(eventName, JSONObject(values).toString(), null)
    }
}
