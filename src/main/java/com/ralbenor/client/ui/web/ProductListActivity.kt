/*
 * Shows a web page of products and links it to Google Play in-app billing. The page calls back
 * through a PayJavaScriptWebInterface to start a purchase, report a third-party payment, close the
 * screen, re-check orders or open feedback. The activity registers itself as a listener on the
 * GoogleBillingUtil instance. New and past purchases reported by that listener go to payVerify,
 * which sends each one to the server and then reloads the page. On success it refreshes the user
 * and clears the saved order; on failure it saves the order id under the product id.
 */
package com.ralbenor.client.ui.web

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.NetworkUtils
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.config.EventConfig
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.databinding.ActivityProductWebBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.ChargeItem
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.pay.BillingUtilListener
import com.ralbenor.client.pay.GoogleBillingUtil
import com.ralbenor.client.pay.PayInfo
import com.ralbenor.client.ui.charge.ChargeModel
import com.ralbenor.client.ui.feedback.FeedbackActivity
import com.ralbenor.client.ui.web.javascriptinterface.PayJavaScriptWebInterface
import com.ralbenor.client.ui.web.view.CommonWebUrlView
import com.ralbenor.client.utils.EventBusUtils
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.GsonUtils
import com.ralbenor.client.utils.MMKVUtils
import com.ralbenor.client.utils.ThreadUtils
import com.ralbenor.client.utils.ToastUtils

class ProductListActivity : BaseActivity(), BillingUtilListener {


    companion object {

        private const val TYPE_URL = "url"

        /**
         * When the context is an Application and not an activity, Android needs
         * FLAG_ACTIVITY_NEW_TASK to start the activity, so the flag is added only in that case.
         */
        fun launch(context: Context, url: String) {
            val intent = Intent(context, ProductListActivity::class.java)
            intent.putExtra(TYPE_URL, url)
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val TAG = "GooglePurchase"


    /**
     * Set to true in onPurchaseSuccessFinish and never set back to false in this class.
     */
    var hasCharge = false

    private val binding: ActivityProductWebBinding by lazy {
        ActivityProductWebBinding.inflate(LayoutInflater.from(this), null, false)
    }

    private val mTargetUrl by lazy {
        // Falls back to an empty string when the intent has no url extra.
        intent.getStringExtra(TYPE_URL) ?: ""
    }

    var mBillingUtil: GoogleBillingUtil? = null

    var chargeItemData: MutableList<ChargeItem> = ArrayList()


    override fun getBindingView(): View {
        return binding.root
    }

    private val mVM: ChargeModel by lazy {
        ViewModelProvider(this)[ChargeModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = App.application.getString(R.string.app_name)
        // The listener is registered and past purchases are queried right away, so purchases still
        // waiting for verification are sent to the server each time the screen opens.
        mBillingUtil = GoogleBillingUtil.getInstance(this)
        initBillingUtil()
        binding.llBack.isVisible = true
        binding.included.llTop.isVisible = true
        binding.webview.setWebView(this, mTargetUrl, object : PayJavaScriptWebInterface() {
            override fun launchLocalPay(payInfo: String) {
                val chargeItem = GsonUtils.fromJson(payInfo, ChargeItem::class.java)
                mBillingUtil?.purchaseInApp(
                    this@ProductListActivity,
                    PayInfo().apply {
                        // Uses androidProductId when it is non-empty, otherwise productId. For
                        // example, androidProductId "" and productId "p1" give "p1". If the JSON
                        // does not parse and chargeItem is null, toString() on null gives the text
                        // "null".
                        productId =
                            (if (chargeItem?.androidProductId.isNullOrEmpty()) chargeItem?.productId else chargeItem?.androidProductId).toString()
                        // Symbol and amount are joined by one space, e.g. symbol "$" and amount
                        // 4.99 give "$ 4.99".
                        totalMoney = "${chargeItem?.symbol} ${chargeItem?.amount}"
                        totalCoin = App.application.getString(R.string.price_value_text, chargeItem?.gold)
                        // A reward of exactly 0 gives an empty string. Any other value, including
                        // null when chargeItem is null, gives "+" followed by the formatted reward
                        // text.
                        totalReward = if (chargeItem?.reward == 0) "" else
                            "+${
                                App.application.getString(
                                    R.string.charge_reward_gold_text,
                                    chargeItem?.reward
                                )
                            }"
                        // Matches "sub" anywhere in the id, so "vip_sub_month" counts as a
                        // subscription.
                        isSub = productId.contains("sub")
                    })
            }

            override fun thirdPaySuccess() {
                AppUser.refreshUserInfo()
                EventBusUtils.post(EventMessage(EventConfig.EVENT_THIRD_PAY_SUCCESS))
                finish()
            }

            override fun onBackPress() {
                // finish is posted to the UI thread rather than called directly from this
                // callback.
                ThreadUtils.runOnUiThread {
                    this@ProductListActivity.finish()
                }
            }

            override fun checkOrderState() {
                // The same constant is used as both the store id and the key. The history query
                // that follows reports its results through onPurchaseHistorySuccessFinish.
                MMKVUtils.saveBoolean(
                    MMKVConst.MMKV_IS_TOAST_ORDER_REFRESH,
                    MMKVConst.MMKV_IS_TOAST_ORDER_REFRESH,
                    true
                )
                mBillingUtil?.queryPurchasesHistory()
            }

            override fun launchFeedbackState() {
                FeedbackActivity.launch(this@ProductListActivity)
            }

        }, 1)
        binding.webview.mCommonWebEvent = object : CommonWebUrlView.CommonWebEvent {
            override fun loadComplete() {
                // Hides the back button and top bar 200 ms after the page reports it has finished
                // loading; until then they stay visible because onCreate made them visible.
                ThreadUtils.runOnUiThread({
                    binding.llBack.isVisible = false
                    binding.included.llTop.isVisible = false
                }, 200L)
            }

            override fun onReceivedTitle(title: String) {
            }
        }

        // Copies the observed list into a new list; a null value leaves chargeItemData as an empty
        // list.
        mVM.chargeItemData.observe(this) {
            val list = ArrayList<ChargeItem>()
            if (it != null) {
                list.addAll(it)
            }
            chargeItemData = list
        }
    }

    private fun initBillingUtil() {
        mBillingUtil?.addListener(this)
        mBillingUtil?.queryPurchasesHistory()
    }


    override fun onDestroy() {
        // The event is posted before super.onDestroy runs.
        EventBusUtils.post(EventMessage(EventConfig.EVENT_PAY_WEB_DESTROY))
        super.onDestroy()
        // Removing the listener and dropping the reference stops the shared billing instance from
        // calling back into a destroyed activity.
        mBillingUtil?.removeListener(this)
        mBillingUtil = null
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .init()
    }

    override fun onPurchaseSuccessFinish(purchases: MutableList<Purchase>) {
        hasCharge = true
        // Each purchase is verified in its own server call, and each response reloads the page.
        // hideProgressDialog runs at once and does not wait for these calls.
        for (purchase in purchases) {
            val orderId = purchase.orderId
            val purchaseToken = purchase.purchaseToken
            val products = purchase.products
            payVerify(orderId, purchaseToken, products) {
                binding.webview.refreshData()
            }
        }
        hideProgressDialog()

        // The flag is cleared before the upload, so this block runs at most once per flag set.
        // Stored data has the form "registerTime,videoId". The default "0,0" sends
        // upLoadFirstAD(0, 0, 1, 0). Data with no comma or non-numeric parts throws, and the
        // exception is caught and printed.
        if (MMKVUtils.getBoolean(AppUser.getUID(), MMKVConst.MMKV_IS_SHOW_FIRST_AD, false)) {
            MMKVUtils.saveBoolean(AppUser.getUID(), MMKVConst.MMKV_IS_SHOW_FIRST_AD, false)
            val registerData = MMKVUtils.getString(
                AppUser.getUID(), MMKVConst.MMKV_IS_SHOW_FIRST_AD_DATA, "0,0"
            )
            try {
                val registerTime = registerData.split(",")[0]
                val videoId = registerData.split(",")[1]
                EventUploadUtils.upLoadFirstAD(
                    registerTime.toInt(), videoId.toInt(), 1, 0
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPurchaseHistorySuccessFinish(purchase: Purchase) {
        val orderId = purchase.orderId
        val purchaseToken = purchase.purchaseToken
        val products = purchase.products
        // Same verification path as a new purchase, used for purchases found by
        // queryPurchasesHistory.
        payVerify(orderId, purchaseToken, products) {
            binding.webview.refreshData()
        }
        hideProgressDialog()
    }

    override fun onPurchaseFailClose(responseCode: Int, purchases: MutableList<Purchase>?) {
        Log.i(TAG, "onPurchaseFailClose: $responseCode")
        // A user cancel maps to an empty message. Timeout, service unavailable and billing
        // unavailable each get their own string, and any other code gets a general one.
        val msg = if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            ""
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_TIMEOUT) {
            App.application.getString(R.string.google_fail_toast_1)
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            App.application.getString(R.string.google_fail_toast_2)
        } else if (responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            App.application.getString(R.string.google_fail_toast_3)
        } else {
            App.application.getString(R.string.google_fail_toast_4)
        }
        // A code of -1 gets its own log line; every other code is logged with its value.
        if (responseCode == -1) {
            Log.e(TAG, "onPurchaseFail: 商品ID不存在")
        } else {
            Log.e(TAG, "onPurchaseFail: 失败 code=" + responseCode)
        }
        ToastUtils.show(this, msg, Toast.LENGTH_LONG)

        hideProgressDialog()
    }

    override fun onPurchaseError() {
        ToastUtils.show(this, App.application.getString(R.string.check_google_service), Toast.LENGTH_LONG)
        hideProgressDialog()
        Log.i(TAG, "onPurchaseError: ")
        try {
            // When Play Services are missing, an error dialog is shown and the method returns. If
            // the check itself throws, the exception is printed and the code still goes on to
            // isNeedConnect2PlayStore.
            if (!GoogleBillingUtil.isGooglePlayServicesAvailable(this)) {
                GoogleBillingUtil.showErrorDialog(this)
                return
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        mBillingUtil?.isNeedConnect2PlayStore()
    }


    override fun onBillingServiceDisconnected() {
    }

    override fun onBillingSetupFinished(responseCode: Int) {
    }

    override fun onConsumeResult(responseCode: Int, token: String) {
    }


    private fun getLeaveData(onFinish: (item: ChargeItem?) -> Unit) {
        // onFinish is called once per response: with the data only when the call succeeded and the
        // data is non-null, otherwise with null.
        ApiManager.getChargeLeave(object : ResponseCallback<ChargeItem>() {
            override fun onResponse(rsp: DataResponse<ChargeItem>) {
                if (rsp.isSuccessful && rsp.data != null) {
                    onFinish(rsp.data)
                } else {
                    onFinish(null)
                }
            }
        })
    }


    override fun onBackPressed() {
        // With no network the screen closes at once. Otherwise the web view's own history is tried
        // first, and its data is cleared before going back.
        if (!NetworkUtils.isConnected()) {
            finish()
            return
        }
        if (binding.webview.canGoBack()) {
            binding.webview.clearData()
            binding.webview.goBack()
            return
        }
        ThreadUtils.runOnUiThread {
            finish()
        }
    }


    /**
     * products must be non-empty, because only products[0] is sent and used as the storage key.
     */
    private fun payVerify(orderId: String, purchaseToken: String, products: List<String>, onFinish: () -> Unit) {
        ApiManager.payVerify(
            orderId,
            products[0],
            purchaseToken,
            null,
            object : BasicResponseCallback() {
                override fun onResponse(rsp: BasicResponse) {
                    // onFinish runs before the result is checked, so the page reloads whether or
                    // not verification succeeded.
                    onFinish.invoke()
                    if (rsp.isSuccessful) {
                        AppUser.refreshUserInfo()
                        // On success, the order id saved by an earlier failed call for this
                        // product is removed.
                        MMKVUtils.remove(
                            AppUser.getUID(),
                            products[0]
                        )
                        // If the charge-leave flag is set, one video-play event (3) is uploaded
                        // and the flag is cleared, so the event is sent once per flag set.
                        if (MMKVUtils.getBoolean(AppUser.getUID(), MMKVConst.MMKV_CHARGE_LEAVE, false)) {
                            EventUploadUtils.upLoadVideoPlay(3)
                            MMKVUtils.saveBoolean(
                                AppUser.getUID(),
                                MMKVConst.MMKV_CHARGE_LEAVE, false
                            )
                        }
                    } else {
                        // On failure, the order id is saved under the product id for this user.
                        MMKVUtils.saveString(
                            AppUser.getUID(),
                            products[0],
                            orderId
                        )
                        ToastUtils.show(this@ProductListActivity, R.string.pay_failed)
                    }
                }
            })
    }
}
