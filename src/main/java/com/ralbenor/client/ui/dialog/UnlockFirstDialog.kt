/*
 * Shows a first-charge special coin offer and runs its purchase through Google Play billing. The
 * activity-scoped DetailModel supplies the offer; it is rendered, the store's formatted price is
 * fetched, and a per-user countdown is kept in MMKV under MMKV_FIRST_CHARGE_TIME. That stored
 * value also acts as state: -1 means no value yet, 0 means no countdown, 1 is written after a
 * purchase, and other values are an absolute deadline in milliseconds. The dialog registers as a
 * BillingUtilListener on open and unregisters in onDestroyView. A successful purchase is handed to
 * the OnUnlockListener and closes the dialog; a failed one shows a toast chosen by response code.
 */
package com.ralbenor.client.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ActivityUtils
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.base.BaseNoTopBottomDialog
import com.ralbenor.client.databinding.DialogUnlockSpecialPriceBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.entity.ChargeItem
import com.ralbenor.client.net.entity.EpisodeInfo
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.pay.BillingUtilListener
import com.ralbenor.client.pay.GoogleBillingUtil
import com.ralbenor.client.pay.PayInfo
import com.ralbenor.client.ui.detail.DetailModel
import com.ralbenor.client.ui.web.ProductListActivity
import com.ralbenor.client.utils.DateUtils
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.MMKVUtils
import com.ralbenor.client.utils.ThreadUtils
import com.ralbenor.client.utils.ToastUtils
import com.ralbenor.client.utils.UrlClickSpan

class UnlockFirstDialog : BaseNoTopBottomDialog<DialogUnlockSpecialPriceBinding>(), BillingUtilListener {

    private var mData: EpisodeInfo? = null
    private var unlockListener: OnUnlockListener? = null
    private var isVip: Boolean = false
    private var mPriceData: ChargeItem?=null
    /**
     * Scoped to the activity, so this dialog reads the same specialPrice LiveData as the
     * activity's other screens.
     */
    private val detailModel by lazy { ViewModelProvider(requireActivity()).get(DetailModel::class.java) }
    /**
     * Stays true until a purchase succeeds; onDestroyView reads it to decide whether to report a
     * plain close through firstChargeDismiss.
     */
    var hasGoNext = true
    private var isReward = false

    /**
     * Kept so onDestroyView can cancel it; a running timer would otherwise keep writing to the
     * binding after the view is gone.
     */
    private var mCountDown: CountDownTimer? = null

    override fun bindLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogUnlockSpecialPriceBinding {
        return DialogUnlockSpecialPriceBinding.inflate(inflater,container,false)
    }

    /**
     * The observer registered in initData only delivers once the dialog is started, so initView
     * reads the stored time before the first-time write; when a deadline already exists, only
     * initView starts the timer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initBillingUtil()
        initData()
        initView()

    }

    /**
     * These billing callbacks are left as no-ops; this dialog reacts only to purchase success,
     * purchase failure and purchase errors.
     */
    override fun onBillingSetupFinished(responseCode: Int) {

    }

    override fun onBillingServiceDisconnected() {

    }

    override fun onPurchaseHistorySuccessFinish(purchases: Purchase) {

    }

    private fun initBillingUtil() {
        // The listener is registered before the history query so any result reported through the
        // listener reaches this dialog.
        mBillingUtil?.addListener(this)
        mBillingUtil?.queryPurchasesHistory()
    }

    private fun initData() {
        isReward = false
        // Every emission re-renders the offer and replaces mPriceData, which payCoin later reads.
        detailModel.specialPrice.observe(this){
            mPriceData = it
            binding.tvSpecialCoin.text = "${it.gold} ${App.application.getString(R.string.gold)}"
            val rewardText = "+${it.reward} ${App.application.getString(R.string.reward_gold)}"
            val spSpecialBonus = SpannableString(rewardText)
            // The small 11dp span runs from the reward label to the end. For "+200 Bonus" with the
            // label "Bonus", only "Bonus" shrinks and "+200" keeps its size.
            spSpecialBonus.setSpan(AbsoluteSizeSpan(11, true), rewardText.indexOf(App.application.getString(R.string.reward_gold)), spSpecialBonus.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.tvSpecialBonus.text = spSpecialBonus

            val oldString = "+${it.originalReward} ${App.application.getString(R.string.reward_gold)}"
            val spSpecialOldBonus = SpannableString(oldString)
            spSpecialOldBonus.setSpan(StrikethroughSpan(),0,spSpecialOldBonus.length,Spannable.SPAN_INCLUSIVE_INCLUSIVE )
            binding.tvSpecialOldBonus.text = spSpecialOldBonus

            // A null productId is queried as an empty id. The result is posted to the UI thread,
            // and each returned product overwrites the button text, so the last one wins.
            context?.let { ctx ->
                GoogleBillingUtil.getInstance(ctx)?.getGooglePrice(listOf(it.productId ?: ""), "inapp") { list ->
                    for (product in list) {
                        ThreadUtils.runOnUiThread {
                            binding.tvSpecialBuy.text = product.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                        }
                    }
                }
            }

            // Runs only while nothing is stored. For example, countdownTime 600000 at time T
            // stores T+600000, a ten-minute deadline; 0 stores 0, which hides the timer for good.
            // The upload happens on that first write only.
            if (MMKVUtils.getLong(AppUser.getUID(),"MMKV_FIRST_CHARGE_TIME",-1L) == -1L)
            {
                if (it.countdownTime == 0L) {
                    MMKVUtils.saveLong(AppUser.getUID(),"MMKV_FIRST_CHARGE_TIME",0L)
                    binding.llSpecialTime.visibility = View.GONE
                }else{
                    MMKVUtils.saveLong(AppUser.getUID(),"MMKV_FIRST_CHARGE_TIME",it.countdownTime + System.currentTimeMillis())
                    binding.llSpecialTime.visibility = View.VISIBLE
                    startTimer()
                }
                uploadSave()

            }


        }
    }

    private fun initView() {

        EventUploadUtils.upLoadVideoPlay(5)
        val agreementText = getString(R.string.charge_protocal_text)
        // The link covers the title including both brackets, hence forEnd + 1.
        val forStart = agreementText.indexOf("《")
        val forEnd = agreementText.indexOf("》")
        val styleAgree: SpannableString = SpannableString(agreementText)
        styleAgree.setSpan(UrlClickSpan("https://www.terms.example/agreement.html"), forStart, forEnd + 1,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvChargeProtocol.text = styleAgree
        binding.tvChargeProtocol.movementMethod = LinkMovementMethod.getInstance()
        val user = AppUser.getUser()
        binding.goldValue.text = getString(
            R.string.gold_and_reward_value_text, user.goldAmount, user.rewardAmount)
        // Shows 0 when setData was not called before the view was created.
        binding.priceValue.text = getString(R.string.price_value_text, if (mData != null) mData?.priceCoins else 0)
        // The checkbox appears only when auto-unlock is off. Because the listener is attached
        // before checking the box, the default check immediately sets App.isAutoUnlock to true.
        if (App.isAutoUnlock) {
            binding.cbAutoUnlock.visibility = View.GONE
        } else {
            binding.cbAutoUnlock.setOnCheckedChangeListener { _, isChecked -> App.isAutoUnlock = isChecked }
            binding.cbAutoUnlock.isChecked= true
        }
        //金币商城入口：关闭弹窗
        binding.goldStore.setOnClickListener {
            // hasGoNext is still true here, so onDestroyView also reports firstChargeDismiss.
            dismiss()
        }
        //谷歌订单成功未到账，但未消耗->刷新按钮
        binding.tvRefresh.movementMethod = LinkMovementMethod.getInstance()
        // The text is the message followed by the refresh label; all spans start at the message
        // length, so only the label is styled and clickable.
        val noReceive = SpannableString(App.application.getString(R.string.coin_no_receive) + App.application.getString(R.string.refresh))

        noReceive.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFDA7A")), App.application.getString(R.string.coin_no_receive).length, noReceive.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        noReceive.setSpan(UnderlineSpan(), App.application.getString(R.string.coin_no_receive).length, noReceive.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        noReceive.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The flag uses the same string as both scope and key, and is saved before the
                // history is queried again.
                MMKVUtils.saveBoolean("MMKV_IS_TOAST_ORDER_REFRESH", "MMKV_IS_TOAST_ORDER_REFRESH", true)
                mBillingUtil?.queryPurchasesHistory()
            }

            // Overriding without calling super drops ClickableSpan's default link styling; the
            // underline comes from the separate UnderlineSpan.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FFFFDA7A")
            }
        }, App.application.getString(R.string.coin_no_receive).length, noReceive.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvRefresh.text = noReceive

        // 0 hides the section. Any other value shows it, and the timer starts only when a value is
        // stored; with -1 the section is shown without a timer until the observer writes a
        // deadline.
        if (MMKVUtils.getLong(AppUser.getUID(),"MMKV_FIRST_CHARGE_TIME",-1L) == 0L) {
            binding.llSpecialTime.visibility = View.GONE
        }else {
            if(MMKVUtils.getLong(AppUser.getUID(),"MMKV_FIRST_CHARGE_TIME",-1L) != -1L){
                startTimer()
            }
            binding.llSpecialTime.visibility = View.VISIBLE
        }

        binding.tvSpecialBuy.setNoDoubleClick {
            EventUploadUtils.upLoadVideoPlay(10)
            payCoin()
        }
    }

    private fun startTimer() {
        // The remaining time is the stored deadline minus now; a missing value defaults to now,
        // giving 0. A deadline of now+90000 counts down 90 seconds.
        val time =MMKVUtils.getLong(AppUser.getUID(),"MMKV_FIRST_CHARGE_TIME",System.currentTimeMillis()) - System.currentTimeMillis()
        mCountDown = object : CountDownTimer(time,1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Milliseconds are floored to whole seconds. The formatted string is read as
                // hour:minute:second fields at indexes 0, 1 and 2.
                val secondsValue = millisUntilFinished/1000
                val timerStr = DateUtils.formatLongToTimeStr(secondsValue)
                    .split(":")
                binding.tvMin.text = timerStr[1]
                binding.tvSec.text = timerStr[2]
                binding.tvHour.text = timerStr[0]
            }
            override fun onFinish() {
                // Reaching the deadline closes the offer.
                dismiss()
            }
        }.apply { start() }
    }

    /**
     * Must be called before the view is created, since initView reads mData only once.
     */
    fun setData(mData: EpisodeInfo?) {
        this.mData = mData
    }

    fun setListener(listener: OnUnlockListener?) {
        this.unlockListener = listener
    }

    override fun onDestroyView() {
        if (unlockListener != null && hasGoNext) {
            unlockListener?.firstChargeDismiss()
        }

        // The timer is cancelled before the view is torn down so no tick touches a destroyed
        // binding.
        mCountDown?.cancel()
        super.onDestroyView()
        mBillingUtil?.removeListener(this)
    }

    override fun onPurchaseSuccessFinish(purchases: List<Purchase>) {
        // The checkbox state is stored at purchase time, overriding what its listener set.
        App.isAutoUnlock = binding.cbAutoUnlock.isChecked
        // Cleared before dismiss so onDestroyView skips the plain-close callback.
        hasGoNext = false
        for (purchase in purchases) {
            // Logs the first product id of each purchase, then passes the purchase on for
            // unlocking.
            EventUploadUtils.upLoadVideoPlay(100003, purchase.products[0])
            unlockListener?.pay(purchase, isVip, null, true)

            // Marks the offer as purchased for this user; initView then shows the timer section
            // again.
            MMKVUtils.saveLong(AppUser.getUID(),"MMKV_FIRST_CHARGE_TIME",1L)

            // Closes a product list screen if it is the top activity.
            if(ActivityUtils.getTopActivity() is ProductListActivity){
                ActivityUtils.getTopActivity().finish()
            }
        }

        // This is a one-shot flag, cleared before reporting. The stored value "a,b" is split into
        // two ints, so "12,3" reports 12 and 3; the default "0,0" reports zeros, and parse errors
        // are only logged.
        if (MMKVUtils.getBoolean(AppUser.getUID(),"MMKV_IS_SHOW_FIRST_AD",false)){
            MMKVUtils.saveBoolean(AppUser.getUID(),"MMKV_IS_SHOW_FIRST_AD",false)
            val id =MMKVUtils.getString(AppUser.getUID(),"MMKV_IS_SHOW_FIRST_AD_DATA","0,0")
            try {
                EventUploadUtils.upLoadFirstAD(id.split(",")[0].toInt(),id.split(",")[1].toInt(),1,0)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        dismiss()
    }

    override fun onConsumeResult(responseCode: Int, token: String) {

    }

    override fun onPurchaseFailClose(responseCode: Int, purchases: List<Purchase>?) {
        // Billing results can arrive after the dialog is detached, when no context is available
        // for the toast.
        if (!isAdded) {
            return
        }
        val showMsg = when (responseCode) {
            BillingResponseCode.SERVICE_TIMEOUT -> App.application.getString(R.string.google_fail_toast_1)
            BillingResponseCode.USER_CANCELED -> ""
            BillingResponseCode.SERVICE_UNAVAILABLE -> App.application.getString(R.string.google_fail_toast_2)
            BillingResponseCode.BILLING_UNAVAILABLE -> App.application.getString(R.string.google_fail_toast_3)
            else -> App.application.getString(R.string.google_fail_toast_4)
        }
        ToastUtils.show(context, showMsg, Toast.LENGTH_LONG)
    }

    /**
     * Builds the PayInfo from the last observed offer, so it depends on specialPrice having
     * emitted.
     */
    fun payCoin() {
        EventUploadUtils.upLoadVideoPlay(6)
        val info = PayInfo()
        info.productId = mPriceData?.productId.toString()
        info.totalMoney = "${mPriceData?.symbol} ${mPriceData?.amount}"
        info.totalCoin = App.application.getString(R.string.price_value_text, mPriceData?.gold)
        // A reward of 0 gives an empty reward line; any other value becomes "+" and the formatted
        // reward text.
        val reward = if (mPriceData?.reward == 0) "" else { "+" + App.application.getString(R.string.charge_reward_gold_text, mPriceData?.reward)}
        info.totalReward =reward
        activity?.let { act ->
            mBillingUtil?.purchaseInApp(act, info)
        }
    }

    override fun onPurchaseError() {
        if (!isAdded) {
            return
        }
        try {
            // Missing Play services shows the error dialog and stops. If the check itself throws,
            // it is only logged and the flow falls through to the reconnect below.
            if (!GoogleBillingUtil.isGooglePlayServicesAvailable(requireContext())) {
                activity?.let { GoogleBillingUtil.showErrorDialog(it) }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mBillingUtil?.isNeedConnect2PlayStore()
    }

    private fun uploadSave(){
        // The server response is ignored.
        ApiManager.uploadCharge(object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
            }
        })
    }

    /**
     * The context is resolved on first access; if that access happens while the dialog is
     * detached, the value stays null for the dialog's lifetime.
     */
    private val mBillingUtil by lazy { context?.let { GoogleBillingUtil.getInstance(it) } }
}
