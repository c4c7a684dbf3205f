/*
 * Shows charge items in a two-column grid, starts a Play Billing purchase when one is tapped, and
 * routes the outcome. initView registers with the billing helper, asks it for purchase history and
 * observes ChargeModel, so the list loads and reloads after a successful charge result. Purchase
 * callbacks either unlock an episode through the shared DetailModel, when an unlock position was
 * supplied, or send the order to ChargeModel for server verification. The isPaying flag blocks
 * further taps until a charge result, error, failure, consume result or web-pay close clears it.
 * onDestroyView detaches the listener and drops the helper reference.
 */
package com.ralbenor.client.ui.charge

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseAdapter
import com.ralbenor.client.base.BaseVBFragment
import com.ralbenor.client.config.EventConfig
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.databinding.FragmentChargeBinding
import com.ralbenor.client.net.entity.ChargeItem
import com.ralbenor.client.pay.BillingUtilListener
import com.ralbenor.client.pay.GoogleBillingUtil
import com.ralbenor.client.pay.PayInfo
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import com.ralbenor.client.ui.detail.DetailModel
import com.ralbenor.client.ui.web.ProductListActivity
import com.ralbenor.client.utils.CommonPaddingItemDecorationView
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.MMKVUtils
import com.ralbenor.client.utils.ScreenUtils
import com.ralbenor.client.utils.ThreadUtils
import com.ralbenor.client.utils.ToastUtils
import com.ralbenor.client.utils.UrlClickSpan

class ChargeFragment : BaseVBFragment<FragmentChargeBinding>(), BaseAdapter.OnItemClickListener,
    BillingUtilListener {

    /**
     * Log tag shared by every log call in this fragment.
     */
    private val TAG = "GooglePurchase"
    private val mVM by lazy {
        ViewModelProvider(this)[ChargeModel::class.java]
    }
    private var mAdapter: ChargeAdapter? = null

    /**
     * Stays -1 unless the host is DetailViewPageActivity and the arguments carry
     * "unlock_position". Any value below zero sends purchases to payVerify instead of payEpisode.
     */
    private var mUnlockPosition: Int = -1
    private var detailModel: DetailModel? = null
    private var mBillingUtil: GoogleBillingUtil? = null
    /**
     * Set by a tap and cleared by the result callbacks, so only one purchase flow starts at a
     * time.
     */
    private var isPaying: Boolean = false

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentChargeBinding {
        return FragmentChargeBinding.inflate(inflater, container, false)
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initView(view: View) {
        if (activity is DetailViewPageActivity) {
            // Hosted by ChargeDialog, a child of the DetailFragment whose episodes the purchase unlocks.
            detailModel = ViewModelProvider(requireParentFragment().requireParentFragment())[DetailModel::class.java]
            arguments?.let {
                mUnlockPosition = it.getInt("unlock_position",mUnlockPosition)
            }
        }
        mBillingUtil = context?.let { GoogleBillingUtil.getInstance(it) }
        // The listener is added before the history query. Purchases that the query reports can
        // therefore reach onPurchaseHistorySuccessFinish in this fragment.
        mBillingUtil?.addListener(this)
        mBillingUtil?.queryPurchasesHistory()
        if (App.isAutoUnlock){
            binding.cbAutoUnlock.visibility = View.GONE
        }else{
            // The listener is attached before isChecked is set to true, so that assignment fires
            // it and calls App.isAutoUnlock = true.
            binding.cbAutoUnlock.setOnCheckedChangeListener { buttonView, isChecked ->
                App.isAutoUnlock = isChecked
            }
            binding.cbAutoUnlock.isChecked = true
        }
        val protocolText = this.getString(R.string.charge_protocal_text)

        // The span runs from the first 《 to the first 》 with both brackets included, hence end+1.
        // For "read 《Terms》", start is 5 and end is 11, so characters 5 to 11 become clickable.
        val start = protocolText.indexOf("《")
        val end = protocolText.indexOf("》")

        val chargeProtocolString = SpannableString(protocolText)
        chargeProtocolString.setSpan(UrlClickSpan("https://www.shortdrama.example/rh-agreement.html"), start, end+1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvChargeProtocol.text = chargeProtocolString
        // Without LinkMovementMethod the TextView does not pass taps to the clickable span.
        binding.tvChargeProtocol.movementMethod = LinkMovementMethod.getInstance()
        mAdapter = ChargeAdapter()
        mAdapter?.setOnItemClickListener(this)

        // Two columns. The decoration below is also given 2, matching this span count.
        binding.recyclerView.layoutManager = GridLayoutManager(context,2)
        binding.recyclerView.adapter = mAdapter
        ScreenUtils.dp2px(19f)
        binding.recyclerView.addItemDecoration(
            CommonPaddingItemDecorationView(
                SizeUtils.dp2px(20f),
                SizeUtils.dp2px(20f),
                0,
                0,
                SizeUtils.dp2px(14f),
                SizeUtils.dp2px(24f),
                2,
                0
            )
        )

        mVM.chargeResultData.observe(this) {
            isPaying = false
            // A successful charge result reloads the list. isPaying is cleared whatever the
            // outcome.
            if (it.isSuccessful()) {
                initData()
            }
        }

        mVM.chargeItemData.observe(this) {
            // The observed list is copied into a new ArrayList, so removing an item here does not
            // change the list held by the LiveData.
            val list = ArrayList<ChargeItem>()
            list.addAll(it)
            if (activity is ChargeActivity) {
                (activity as ChargeActivity).chargeItemData = list
            }
            // The adapter list leaves out the last item with topHintType 1
            var topIndex = -1
            // Every match overwrites topIndex. For types 0, 1, 1, topIndex ends at 2 and only that
            // item is removed.
            list.forEachIndexed { index, chargeItem ->
                if (chargeItem.topHintType == 1){
                    topIndex = index
                }
            }
            if (topIndex != -1){
                list.removeAt(topIndex)
            }

            mAdapter?.setDataList(list)
        }
    }

    override fun initData() {
        // The results arrive through the chargeItemData observer set up in initView.
        mVM.requestChargeList()
    }

    override fun onItemClick(view: View, position: Int) {
        // A tap while a purchase is in flight is ignored, with no feedback.
        if (isPaying) {
            return
        }
        isPaying = true

        // Copies the tapped item's product id, price text, coin text and reward text into the
        // PayInfo that purchaseInApp uses.
        val payInfo = PayInfo()
        val itemData = mAdapter?.getItemData(position)
        payInfo.productId = itemData?.androidProductId.toString()

        payInfo.totalMoney = "${itemData?.symbol} ${itemData?.amount}"
        payInfo.totalCoin = App.application.getString(R.string.price_value_text,itemData?.gold)
        // A reward of 0 gives empty text. A reward of 50 gives "+" followed by
        // charge_reward_gold_text formatted with 50.
        payInfo.totalReward = if (itemData != null && itemData.reward == 0) "" else "+${App.application.getString(R.string.charge_reward_gold_text,
            itemData?.reward
        )}"

        EventUploadUtils.upLoadVideoPlay(6)
        activity?.let {
            // The purchase is launched only while the fragment has an activity.
            mBillingUtil?.purchaseInApp(it, payInfo)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once removed, later billing callbacks no longer reach this fragment. This matters
        // because they read binding, which is gone after the view is destroyed.
        mBillingUtil?.removeListener(this)
        mBillingUtil = null
    }

    override fun onBillingServiceDisconnected() {

    }

    override fun onBillingSetupFinished(responseCode: Int) {

    }

    override fun onPurchaseSuccessFinish(purchases: MutableList<Purchase>) {
        // Copies the checkbox state into App.isAutoUnlock before each purchase is routed.
        App.isAutoUnlock = binding.cbAutoUnlock.isChecked
        for (purchase in purchases) {
            Log.i(TAG, "1onPurchaseSuccessFinish: $mUnlockPosition")
            Log.i(TAG, "2onPurchaseSuccessFinish: ${detailModel == null}")
            // When hosted in DetailViewPageActivity with a valid unlock position, the purchase unlocks
            // that episode through the shared DetailModel. Otherwise it goes through server
            // verification.
            if (detailModel != null && mUnlockPosition >= 0) {
                Log.i(TAG, "onPurchaseSuccessFinish: 1")
                detailModel?.payEpisode(purchase, mUnlockPosition)
            } else {
                Log.i(TAG, "onPurchaseSuccessFinish: 2")
                mVM.payVerify(purchase.orderId,purchase.purchaseToken,purchase.products)
            }
            // If ProductListActivity is on top of the stack, it is closed after each purchase.
            if (ActivityUtils.getTopActivity() is ProductListActivity) {
                ActivityUtils.getTopActivity().finish()
            }
            // The push event is sent only when the push flag is set and a non-empty push id is
            // stored. It reports the purchase's first product id.
            if (MMKVUtils.getBoolean(AppUser.getUID(), MMKVConst.MMKV_IS_FROM_PUSH, false)) {
                if (MMKVUtils.getString(AppUser.getUID(), MMKVConst.MMKV_IS_FROM_PUSH_ID, "").isNotEmpty()) {
                    EventUploadUtils.upLoadPush(
                        MMKVUtils.getString(AppUser.getUID(), MMKVConst.MMKV_IS_FROM_PUSH_ID, ""),
                        productId = purchase.products[0]
                    )
                }
            }
        }
        // Runs once after the loop: the ChargeActivity popup and the progress dialog are dismissed
        // whatever the number of purchases.
        if (activity is ChargeActivity) {
            (activity as ChargeActivity).showPop?.dismiss()
        }
        hideProgressDialog()
        if (MMKVUtils.getBoolean(AppUser.getUID(), MMKVConst.MMKV_IS_SHOW_FIRST_AD, false)) {
            // The flag is cleared before the upload, so one stored true value produces at most one
            // first-ad event.
            MMKVUtils.saveBoolean(AppUser.getUID(), MMKVConst.MMKV_IS_SHOW_FIRST_AD, false)
            // Stored as "first,second"
            val firstAdData = MMKVUtils.getString(AppUser.getUID(), MMKVConst.MMKV_IS_SHOW_FIRST_AD_DATA, "0,0")
            try {
                // For "3,7", upLoadFirstAD(3, 7, 1, 0) is sent. A value such as "5" or "a,b"
                // throws inside the try and is only printed.
                val first = firstAdData.split(",")[0]
                val second = firstAdData.split(",")[1]
                EventUploadUtils.upLoadFirstAD(first.toInt(), second.toInt(), 1, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onPurchaseHistorySuccessFinish(purchase: Purchase) {
        // Routes a single purchase from history the same way as onPurchaseSuccessFinish. It skips
        // the push and first-ad uploads, does not dismiss the ChargeActivity popup and does not
        // clear isPaying.
        App.isAutoUnlock = binding.cbAutoUnlock.isChecked
        if (detailModel != null && mUnlockPosition >= 0) {
            detailModel?.payEpisode(purchase, mUnlockPosition)
        } else {
            mVM.payVerify(purchase.orderId,purchase.purchaseToken,purchase.products)
        }
        if (ActivityUtils.getTopActivity() is ProductListActivity) {
            ActivityUtils.getTopActivity().finish()
        }
        hideProgressDialog()
    }

    override fun onPurchaseError() {
        // Clears isPaying and shows a toast before deciding how to recover.
        isPaying = false
        ToastUtils.show(
            context,
            App.application.getString(R.string.check_google_service),
            Toast.LENGTH_LONG
        )
        hideProgressDialog()
        Log.i(TAG, "onPurchaseError: ")
        try {

            // If Play services are unavailable, the error dialog is shown and
            // isNeedConnect2PlayStore is skipped. The catch handles requireContext throwing once
            // the fragment is detached, and in that case execution falls through to
            // isNeedConnect2PlayStore.
            if (!GoogleBillingUtil.isGooglePlayServicesAvailable(requireContext())) {
                activity?.let {
                    GoogleBillingUtil.showErrorDialog(it)
                }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mBillingUtil?.isNeedConnect2PlayStore()
    }

    override fun onPurchaseFailClose(responseCode: Int, purchases: MutableList<Purchase>?) {
        isPaying = false
        // Known billing codes get their own message. USER_CANCELED maps to empty text, and any
        // other code uses google_fail_toast_4.
        val hintText = when (responseCode) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> App.application.getString(R.string.google_fail_toast_1)
            BillingClient.BillingResponseCode.USER_CANCELED -> ""
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> App.application.getString(R.string.google_fail_toast_2)
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> App.application.getString(R.string.google_fail_toast_3)
            else -> App.application.getString(R.string.google_fail_toast_4)
        }

        // Code -1 gets a separate log message. Every other code is logged with its value.
        if (responseCode == -1) {
            Log.e(TAG, "onPurchaseFail: 商品ID不存在")
        } else {
            Log.e(TAG, "onPurchaseFail: 失败 code=$responseCode")
        }
        ToastUtils.show(
            context,
            hintText,
            Toast.LENGTH_LONG
        )
        hideProgressDialog()
    }

    override fun onReceiveEvent(event: EventMessage) {
        when (event.code) {
            EventConfig.EVENT_THIRD_PAY_SUCCESS -> {
                initData()
            }
            EventConfig.EVENT_PAY_WEB_DESTROY -> {
                // Closing the web payment page clears isPaying and refreshes the user info. The
                // charge list reloads on the UI thread after a 1000 ms delay.
                isPaying = false
                AppUser.refreshUserInfo()
                ThreadUtils.runOnUiThread({
                    initData()
                }, 1000)

            }
        }
    }

    override fun onConsumeResult(responseCode: Int, token: String) {
        // isPaying is cleared whatever the responseCode.
        isPaying = false
    }

}
