/*
 * Loads a given web address with a JavaScript bridge, then feeds the loaded page its login, device
 * and payment data and subscription prices by calling functions in the page's scripts. After
 * construction, setWebView must be called: it stores the activity, address, bridge and type,
 * registers the bridge, starts the load and attaches the clients. Each finished page triggers
 * writeData and getSubPrice. writeData injects data only for pages with the same origin as the
 * target address. getSubPrice asks the server for products, looks up store prices and returns a
 * productId-to-price map to the page on the UI thread. Links that are neither http nor file open
 * other apps, and the host is told about load completion and titles through CommonWebEvent.
 */
package com.ralbenor.client.ui.web.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.android.billingclient.api.BillingClient
import com.blankj.utilcode.util.ActivityUtils
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.Constants
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.VipProductListBO
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.pay.GoogleBillingUtil
import com.ralbenor.client.ui.web.javascriptinterface.BaseJavaScriptWebInterface
import com.ralbenor.client.ui.web.javascriptinterface.PayJavaScriptWebInterface
import com.ralbenor.client.utils.AppUtils
import com.ralbenor.client.utils.LanguageUtils
import com.ralbenor.client.utils.ThreadUtils
import org.json.JSONObject

class CommonWebUrlView : WebView {

    /**
     * Every constructor applies the same settings, so the view is configured however it is
     * inflated, but nothing loads until setWebView runs.
     */
    constructor(context: Context) : super(context) { initWebViewSettings() }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initWebViewSettings() }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initWebViewSettings() }

    val TAG = "CommonWebUrlView"

    var mContext: Activity? = null
    /**
     * Stays empty until setWebView runs, and while it is empty isTargetOrigin returns false, so
     * writeData injects nothing.
     */
    private var mTargetUrl: String = ""
    var mJavaScriptInterface: BaseJavaScriptWebInterface? = null
    private var mWebType: Int? = 0
    var mCommonWebEvent: CommonWebEvent? = null

    /**
     * onPageFinished fires for every finished navigation, so each new page gets another data
     * injection and another price request.
     */
    private val client = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.i(TAG, "writeData: ")
            writeData()
            getSubPrice()
            mCommonWebEvent?.loadComplete()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val url: Uri? = request?.url

            // 判断第三方应用标识，否则无法调用第三方应用。
            if (!url.toString().startsWith("http") && !url.toString().startsWith("file") && url != null) {
                // 自定义跳转第三方已安装应用
                gotoOtherAppBySchemeProtocol(url)
                // Returning true stops the WebView from trying to load a scheme it cannot render.
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * 执行过程：
     * 本类中识别到第三方应用 scheme 协议并调用 gotoOtherAppBySchemeProtocol 方法。
     *
     * @param url 自定义协议 scheme url
     */
    private fun gotoOtherAppBySchemeProtocol(url: Uri) {
        // Only ActivityNotFoundException is caught, so when no installed app handles the scheme
        // the tap just logs a stack trace.
        try {
            val intent = Intent(Intent.ACTION_VIEW, url)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            ActivityUtils.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // 异常捕获
            e.printStackTrace()
        }
    }

    /**
     * Empty titles are dropped, and non-empty ones are posted to the UI thread before reaching the
     * listener.
     */
    private val chromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (!TextUtils.isEmpty(title)) {
                ThreadUtils.runOnUiThread {
                    title?.let {
                        mCommonWebEvent?.onReceivedTitle(it)
                    }
                }
            }
        }
    }

    /**
     * 初始化接口
     */
    private fun initView() {
        //设置js交互接口
        mJavaScriptInterface?.let {
            // The page's scripts see the bridge as the global object "ralbenor", and it is added
            // before loadUrl so the first page already has it.
            addJavascriptInterface(it, "ralbenor")
        }
        // The view client is attached before loadUrl so the first page's onPageFinished is not
        // missed.
        setWebViewClient(client)
        loadUrl(mTargetUrl)
        setWebChromeClient(chromeClient)

    }

    /**
     * Calling this again adds the bridge again and reloads with the new address.
     */
    fun setWebView(activity: Activity?, targetUrl: String, javaScriptInterface: BaseJavaScriptWebInterface, webType: Int? = 0) {
        mContext = activity
        mTargetUrl = targetUrl
        mJavaScriptInterface = javaScriptInterface
        mWebType = webType
        initView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        val webSetting = settings
        webSetting.setJavaScriptEnabled(true)
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true)
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        webSetting.setSupportZoom(true)
        webSetting.setUseWideViewPort(true)
        webSetting.setDisplayZoomControls(false)
        webSetting.setSupportMultipleWindows(true)
        webSetting.setDomStorageEnabled(true)
        webSetting.setGeolocationEnabled(true)
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT)
        webSetting.setAllowFileAccess(false)
        // A fixed text zoom of 100 stops page text from following the system font scale.
        getSettings().setTextZoom(100)
        // The check uses >, so mixed content is allowed from API 22 upward and not on Lollipop
        // itself.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        }
        webSetting.setBlockNetworkImage(false)
        webSetting.setMediaPlaybackRequiresUserGesture(false)
    }

    /**
     * 向webview写入数据
     */
    fun writeData() {
        // 仅向与目标地址同源的页面写入登录数据
        if (!isTargetOrigin(url)) {
            Log.i(TAG, "writeData: skipped for page outside target origin")
            return
        }
        // 以 JS 字符串字面量传入，防止数据中的引号破坏脚本
        val script = "javascript:getTokenData(${JSONObject.quote(getTokenData())})"
        evaluateJavascript(script) {

        }
    }

    /**
     * 判断页面地址是否与目标地址同源（协议、主机、端口一致）
     */
    private fun isTargetOrigin(pageUrl: String?): Boolean {
        // With no page address or no target address, no origin can match, so nothing is written.
        if (pageUrl.isNullOrEmpty() || mTargetUrl.isEmpty()) return false
        val page = Uri.parse(pageUrl)
        val target = Uri.parse(mTargetUrl)
        return page.scheme.equals(target.scheme, ignoreCase = true) &&
                page.host.equals(target.host, ignoreCase = true) &&
                page.port == target.port
    }

    /**
     * 写入订阅价格
     */
    fun setSubPrice(json: String) {
        // The page's setSubPrice receives the price map as a quoted string, the same way
        // getTokenData receives its data.
        val script = "javascript:setSubPrice(${JSONObject.quote(json)})"
        evaluateJavascript(script) {

        }
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        val script = "javascript:initData()"
        evaluateJavascript(script) {

        }
    }

    /**
     * 调用页面的 backGo()
     */
    fun clearData() {
        Log.i(TAG, "clearData: ")
        val script = "javascript:backGo()"
        evaluateJavascript(script) {

        }
    }

    /**
     * 获取并包装成json格式
     */
    private fun getTokenData(): String {

        // pageNum and pageSize are always the strings "1" and "10". When payInfo is null,
        // org.json's put with a null value drops the key, so the page sees the payment fields
        // missing rather than null.
        val json = JSONObject()
        json.put("authorization", AppUser.getToken())
        json.put("device", Constants.DICT["android"])
        json.put("language", LanguageUtils.getLanguageDic())
        json.put("version", AppUtils.appVersionName)
        json.put("pageNum", "1")
        json.put("pageSize", "10")
        json.put("deviceId", App.googleADId)
        json.put("pcgName", AppUtils.appPackageName)

        json.put("productId", PayJavaScriptWebInterface.payInfo?.productId)
        json.put("totalMoney", PayJavaScriptWebInterface.payInfo?.totalMoney)
        json.put("totalCoin", PayJavaScriptWebInterface.payInfo?.totalCoin)
        json.put("totalReward", PayJavaScriptWebInterface.payInfo?.totalReward)
        json.put("episodeId", PayJavaScriptWebInterface.payInfo?.episodeId)
        // 日志中不输出登录令牌
        Log.i(TAG, "getTokenData: ${JSONObject(json.toString()).apply { remove("authorization") }}")
        return "$json"
    }

    private fun getSubPrice() {
        ApiManager.getVipInfo(object : ResponseCallback<VipProductListBO>() {
            override fun onResponse(rsp: DataResponse<VipProductListBO>) {
                // A failed response or empty data ends the flow, and the page then never receives
                // prices.
                if (rsp.isSuccessful && rsp.data != null) {
                    val productList = mutableListOf<String>()
                    rsp.data?.subList?.forEach { product ->
                        productList.add(product.productId)
                    }
                    // If getInstance returns null, the safe call skips the price lookup entirely.
                    GoogleBillingUtil.getInstance(App.application)?.getGooglePrice(productList, BillingClient.ProductType.SUBS) {
                        rsp.data?.subList?.forEach { product ->
                            it.forEach { details ->
                                if (product.productId == details.getProductId()) {
                                    // The price comes from the first pricing phase of the first
                                    // offer. If any link in that chain is null, the amount becomes
                                    // an empty string, and products the store does not return keep
                                    // their server amount.
                                    product.amount = details.getSubscriptionOfferDetails()?.get(0)?.getPricingPhases()?.getPricingPhaseList()?.get(0)?.getFormattedPrice() ?: ""
                                }
                            }
                        }
                        // Duplicate productIds share one key, so the last product's amount wins.
                        val json = JSONObject()
                        rsp.data?.subList?.forEach { product ->
                            json.put(product.productId, product.amount)
                        }
                        // The billing callback may arrive off the main thread, and
                        // evaluateJavascript must be called on the UI thread.
                        ThreadUtils.runOnUiThread {
                            Log.i(TAG, "setSubPrice: $json")
                            setSubPrice(json.toString())
                        }

                    }
                }
            }
        })
    }

    /**
     * loadComplete fires after every page finish, right after the injection calls are started, and
     * titles arrive only when they are non-empty.
     */
    interface CommonWebEvent {
        fun loadComplete();
        fun onReceivedTitle(title: String)
    }

}
