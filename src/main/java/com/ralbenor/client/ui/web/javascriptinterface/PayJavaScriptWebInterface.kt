/*
 * Bridges a payment web page to native code. Page script calls the @JavascriptInterface methods,
 * and each one logs and forwards to an abstract hook that a subclass implements. getTokenData
 * returns a JSON string of session, device and order details. The order details come from the
 * shared companion payInfo, which must be assigned before the page asks for them.
 */
package com.ralbenor.client.ui.web.javascriptinterface

import android.util.Log
import android.webkit.JavascriptInterface
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.Constants
import com.ralbenor.client.pay.PayInfo
import com.ralbenor.client.utils.AppUtils
import com.ralbenor.client.utils.LanguageUtils
import org.json.JSONException
import org.json.JSONObject

abstract class PayJavaScriptWebInterface : BaseJavaScriptWebInterface {
    private val TAG = "JavaScriptWebInterface"
    companion object {
        /**
         * Shared by all instances; getTokenData reads whatever value was last assigned here.
         */
        var payInfo: PayInfo? = null
    }

    /**
     * 获取token
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun getTokenData(): String {
        val jsonObject = JSONObject()
        jsonObject.put("authorization", AppUser.getToken())
        jsonObject.put("device", Constants.DICT["android"])
        jsonObject.put("language", LanguageUtils.getLanguageDic())
        jsonObject.put("version", AppUtils.appVersionName)
        // Paging is fixed at the first page with ten items, and both values are sent as strings.
        jsonObject.put("pageNum", "1")
        jsonObject.put("pageSize", "10")
        jsonObject.put("deviceId", App.googleADId)
        jsonObject.put("pcgName", AppUtils.appPackageName)

        // In Android's org.json, putting a null value removes the key. So if payInfo or one of its
        // fields is null, that key is simply absent.
        jsonObject.put("productId", payInfo?.productId)
        jsonObject.put("totalMoney", payInfo?.totalMoney)
        jsonObject.put("totalCoin", payInfo?.totalCoin)
        jsonObject.put("totalReward", payInfo?.totalReward)
        Log.i(TAG, "getTokenData: ")
        // The concatenation calls toString, which produces compact JSON text.
        return "" + jsonObject
    }

    @JavascriptInterface
    fun useLocalPay(data: String) {
        Log.d(TAG, "useLocalPay: $data")
        // The WebView invokes these methods on a background thread, so implementations that touch
        // views must switch to the UI thread.
        launchLocalPay(data)
    }

    abstract fun launchLocalPay(data: String)

    @JavascriptInterface
    fun thirdPayFinish() {
        Log.d(TAG, "thirdPayFinish: ")
        thirdPaySuccess()
    }

    abstract fun thirdPaySuccess()

    @JavascriptInterface
    fun onFinish() {
        Log.d(TAG, "onFinish: ")
        // The page's finish request is mapped to the subclass's back-press handling.
        onBackPress()
    }
    abstract fun onBackPress()
    @JavascriptInterface
    fun checkOrder(){
        Log.d(TAG, "checkOrder: ")
        checkOrderState()
    }
    abstract fun checkOrderState()

    @JavascriptInterface
    fun launchFeedback(){
        Log.d(TAG, "launchFeedback: ")
        launchFeedbackState()
    }
    abstract fun launchFeedbackState()

}
