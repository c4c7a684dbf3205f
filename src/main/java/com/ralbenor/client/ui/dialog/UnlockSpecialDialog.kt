/*
 * Shows a bottom sheet that offers to unlock an episode with coins, showing the user's balance and
 * the episode price, and sells up to two recommended coin packs through Google Play billing. On
 * view creation it registers itself as a billing listener, asks for purchase history and then
 * fills the views from data given earlier through setData and setChargeData. Tapping a pack builds
 * a PayInfo and starts purchaseInApp, and the outcome comes back through the BillingUtilListener
 * callbacks. The shared hasGoNext flag is set when the user opens the gold store or a purchase
 * succeeds, and onDestroyView reads it to decide whether to report a plain dismissal to the
 * listener.
 */
package com.ralbenor.client.ui.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseBottomDialog
import com.ralbenor.client.databinding.DialogUnlockSpecialBinding
import com.ralbenor.client.net.entity.ChargeItem
import com.ralbenor.client.net.entity.EpisodeInfo
import com.ralbenor.client.pay.BillingUtilListener
import com.ralbenor.client.pay.GoogleBillingUtil
import com.ralbenor.client.pay.PayInfo
import com.ralbenor.client.ui.detail.DetailModel
import com.ralbenor.client.ui.web.ProductListActivity
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.MMKVUtils
import com.ralbenor.client.utils.ToastUtils
import com.ralbenor.client.utils.UrlClickSpan

class UnlockSpecialDialog : BaseBottomDialog<DialogUnlockSpecialBinding>(), BillingUtilListener {

    private var unlockListener: OnUnlockListener? = null

    private var mChargeData: List<ChargeItem>? = null

    /**
     * Public flag that is set to true when the user moves on to the gold store or completes a
     * purchase. While it is true, onDestroyView does not call onViewDismiss.
     */
    var hasGoNext = false
    private var mData: EpisodeInfo? = null


    /**
     * Taken from the hosting activity's ViewModelStore, so it is the same instance the activity
     * and its other fragments see. Lazy means requireActivity runs only on first access.
     */
    private val detailModel: DetailModel by lazy {
        ViewModelProvider(requireActivity()).get(DetailModel::class.java)
    }
    /**
     * Resolved on first access from the attached context. Every use goes through ?., so a null
     * value just skips the billing call.
     */
    private val billingUtil: GoogleBillingUtil? by lazy {
        context?.let { GoogleBillingUtil.getInstance(it) }
    }

    companion object {
        /**
         * The manager must not be null, because !! throws. The dialog is returned so the caller
         * can still call setData, setListener and setChargeData on it after show.
         */
        fun show(manager: FragmentManager?): BottomSheetDialogFragment {
            val dialog = UnlockSpecialDialog()
            dialog.show(manager!!, "UnlockDialog")
            return dialog
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): DialogUnlockSpecialBinding {
        return DialogUnlockSpecialBinding.inflate(inflater, container, false)
    }

    /**
     * The billing listener is added before anything else so that purchase-history results reach
     * this dialog. initView reads mData, so setData should be called before the view exists, or
     * the price shows 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initBillingUtil()
        initData()
        initView()
    }

    private fun initBillingUtil() {
        billingUtil?.addListener(this)
        billingUtil?.queryPurchasesHistory()
    }

    private fun initData() {

    }

    private fun initView() {
        // The protocol string must contain 《 before 》. Otherwise the indices are -1 or reversed,
        // and setSpan throws. The span runs from 《 through 》 inclusive, because the end index
        // linkEnd + 1 is exclusive.
        val protocol = getString(R.string.charge_protocal_text)
        val linkStart = protocol.indexOf("《")
        val linkEnd = protocol.indexOf("》")
        val spannableString = SpannableString(protocol)
        spannableString.setSpan(
            UrlClickSpan("https://www.vendor.example/rh-agreement.html"),
            linkStart,
            linkEnd + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvChargeProtocol.text = spannableString
        //文本可点击需要有这个：设置文本内容的移动方式
        binding.tvChargeProtocol.movementMethod = LinkMovementMethod.getInstance()

        val mUser = AppUser.getUser()
        binding.goldValue.text = getString(R.string.gold_and_reward_value_text, mUser.goldAmount, mUser.rewardAmount)
        binding.priceValue.text = getString(R.string.price_value_text, mData?.priceCoins ?: 0)

        // If auto-unlock is already on, the checkbox is hidden. Otherwise the listener is attached
        // before the box is checked, so checking it fires the listener when the state changes and
        // switches App.isAutoUnlock on while the dialog is open.
        if (App.isAutoUnlock) {
            binding.cbAutoUnlock.visibility = View.GONE
        } else {
            binding.cbAutoUnlock.setOnCheckedChangeListener { _, isChecked ->
                //设置自动解锁
                App.isAutoUnlock = isChecked
            }
            binding.cbAutoUnlock.isChecked = true
        }

        updateChargeData()
        // This does nothing until a listener has been set. Setting hasGoNext first keeps
        // onDestroyView from also reporting a dismissal.
        binding.goldStore.setOnClickListener {
            unlockListener?.apply {
                hasGoNext = true
                showGoldStore(mData)
            }
        }
    }

    /**
     * A null list hides the pack area. Otherwise index 0 fills the first pack and index 1 fills
     * the second, so a non-null list needs at least two items. A reward of 0 or null hides the
     * reward label.
     */
    private fun updateChargeData() {
        if (mChargeData == null) {
            binding.llSpecial.visibility = View.GONE
            return
        }
        binding.tvGoldNum.text = getString(R.string.price_value_text, mChargeData?.get(0)?.gold)
        val rewardGold = mChargeData?.get(0)?.reward ?: 0
        if (rewardGold > 0) {
            binding.tvRewardGoldNum.text = getString(R.string.charge_reward_gold_text, mChargeData?.get(0)?.reward)
        } else {
            binding.tvRewardGoldNum.visibility = View.GONE
        }
        binding.tvSkuPrice.text = "${mChargeData?.get(0)?.symbol}${mChargeData?.get(0)?.amount}"
        binding.llSpecial.visibility = View.VISIBLE
        binding.llSpecial.setOnClickListener {
            val mPayInfo = PayInfo()

            // The text differs from the on-screen label. With symbol "$" and amount 4.99,
            // tvSkuPrice shows "$4.99" but totalMoney is "$ 4.99". A reward of 0 gives an empty
            // totalReward, and a reward of 100 gives "+" followed by the formatted reward text.
            mPayInfo.productId = "${mChargeData?.get(0)?.androidProductId}"
            mPayInfo.totalMoney = "${mChargeData?.get(0)?.symbol} ${mChargeData?.get(0)?.amount}"
            val app = App.application
            mPayInfo.totalCoin = app.getString(R.string.price_value_text, mChargeData?.get(0)?.gold)
            val reward = mChargeData?.get(0)?.reward
            mPayInfo.totalReward = if (reward == 0) "" else "+${app.getString(R.string.charge_reward_gold_text, reward)}"

            // The billing flow needs an activity, so the tap does nothing if the fragment has
            // already been detached.
            activity?.let { act ->
                billingUtil?.purchaseInApp(act, mPayInfo)
            }
        }

        // The second pack repeats the first pack's steps using item index 1 and the views whose
        // names end in 2.
        binding.tvGoldNum2.text = getString(R.string.price_value_text, mChargeData?.get(1)?.gold)
        val rewardGold2 = mChargeData?.get(1)?.reward ?: 0
        if (rewardGold2 > 0) {
            binding.tvRewardGoldNum2.text = getString(R.string.charge_reward_gold_text, mChargeData?.get(1)?.reward)
        } else {
            binding.tvRewardGoldNum2.visibility = View.GONE
        }
        binding.tvSkuPrice2.text = "${mChargeData?.get(1)?.symbol}${mChargeData?.get(1)?.amount}"
        binding.llSpecial2.visibility = View.VISIBLE
        binding.llSpecial2.setOnClickListener {
            val mPayInfo = PayInfo()
            mPayInfo.productId = "${mChargeData?.get(1)?.androidProductId}"
            mPayInfo.totalMoney = "${mChargeData?.get(1)?.symbol} ${mChargeData?.get(1)?.amount}"
            val app = App.application
            mPayInfo.totalCoin = app.getString(R.string.price_value_text, mChargeData?.get(1)?.gold)
            val reward = mChargeData?.get(1)?.reward
            mPayInfo.totalReward = if (reward == 0) "" else "+${app.getString(R.string.charge_reward_gold_text, reward)}"
            activity?.let { act ->
                billingUtil?.purchaseInApp(act, mPayInfo)

            }
        }
    }

    /**
     * Returning true opts the dialog into the base class's EventBus handling, so onReceiveEvent
     * receives EventMessage posts.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    fun setData(info: EpisodeInfo?) {
        mData = info
    }

    override fun onReceiveEvent(event: EventMessage) {
        when (event.code) {
            "EVENT_THIRD_PAY_SUCCESS" -> {
            }
        }
    }


    fun setListener(unlockListener: OnUnlockListener?) {
        this.unlockListener = unlockListener
    }

    /**
     * If the dialog is already added, the views are refreshed at once. Otherwise initView renders
     * the data when the view is created.
     */
    fun setChargeData(mRecomChargeItem: List<ChargeItem>?) {
        mChargeData = mRecomChargeItem
        if (isAdded) {
            updateChargeData()
        }
    }


    /**
     * The dismissal is reported only when the user neither went to the store nor bought. The
     * billing listener is removed after super, so this dialog gets no further purchase callbacks.
     */
    override fun onDestroyView() {
        if (!hasGoNext) {
            unlockListener?.onViewDismiss(mData)
        }
        super.onDestroyView()
        billingUtil?.removeListener(this)
    }


    override fun onBillingServiceDisconnected() {

    }

    override fun onPurchaseHistorySuccessFinish(purchases: Purchase) {

    }

    /**
     * This reads binding, so it relies on the view still existing, which holds while the listener
     * is registered. The checkbox state is saved as the global auto-unlock setting. Each purchase
     * is handed to the listener's pay with false, and its first product id is uploaded. If
     * ProductListActivity is on top, it is closed.
     */
    override fun onPurchaseSuccessFinish(purchases: MutableList<Purchase>) {
        App.isAutoUnlock = binding.cbAutoUnlock.isChecked
        hasGoNext = true
        for (purchase in purchases) {
            unlockListener?.apply {
                pay(purchase, false)
                EventUploadUtils.upLoadIconCharge(purchase.products[0])
            }
            if (ActivityUtils.getTopActivity() is ProductListActivity) {
                ActivityUtils.getTopActivity().finish()
            }
        }
        //第一集广告解锁数据上报
        val uid = AppUser.getUID()
        // This is a one-shot per-uid flag, cleared before the upload so the report goes out only
        // once. The stored value has the form "adId,price". For example, "12,30" leads to
        // upLoadFirstAD(12, 30, 1, 0). A missing part or a non-numeric part is caught and logged.
        val isNeedUpload = MMKVUtils.getBoolean(uid, "MMKV_IS_SHOW_FIRST_AD", false)
        if (isNeedUpload) {
            MMKVUtils.saveBoolean(uid, "MMKV_IS_SHOW_FIRST_AD", false)
            val spAdData = MMKVUtils.getString(uid, "MMKV_IS_SHOW_FIRST_AD_DATA", "0,0")
            try {
                val adId = spAdData.split(",")[0]
                val price = spAdData.split(",")[1]
                EventUploadUtils.upLoadFirstAD(adId.toInt(), price.toInt(), 1, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This stops if the dialog is no longer attached. If Play services are unavailable, it shows
     * the Play error dialog and returns. An exception from the check is logged, and the method
     * then falls through.
     */
    override fun onPurchaseError() {
        Log.i("UnlockDialog", "onPurchaseError: ")
        if (!isAdded) {
            return
        }
        try {
            if (!GoogleBillingUtil.isGooglePlayServicesAvailable(requireContext())) {
                activity?.let { act -> GoogleBillingUtil.showErrorDialog(act) }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        billingUtil?.isNeedConnect2PlayStore
    }

    /**
     * Each known billing code maps to its own message, and any other code gets the generic one.
     * USER_CANCELED leaves the text empty, and that empty string is still passed to
     * ToastUtils.show.
     */
    override fun onPurchaseFailClose(responseCode: Int, purchases: List<Purchase>?) {
        if (!isAdded) return
        var toastText = ""
        when (responseCode) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> toastText = App.application
                .getString(R.string.google_fail_toast_1)

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> toastText =
                App.application.getString(R.string.google_fail_toast_2)

            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> toastText =
                App.application.getString(R.string.google_fail_toast_3)

            BillingClient.BillingResponseCode.USER_CANCELED -> toastText = ""
            else -> toastText =
                App.application.getString(R.string.google_fail_toast_4)
        }
        context?.let { ToastUtils.show(it, toastText, Toast.LENGTH_LONG) }
    }

    override fun onBillingSetupFinished(responseCode: Int) {

    }

    override fun onConsumeResult(responseCode: Int, token: String) {

    }


}
