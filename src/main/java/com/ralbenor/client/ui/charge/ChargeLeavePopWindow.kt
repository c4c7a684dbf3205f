/*
 * Shows a popup that offers one charge item with a ten-minute countdown, and limits it to a few
 * shows per day using a count stored in MMKV. show() updates that count, fills the views and
 * starts the timer before the popup appears. The buy button starts an in-app purchase through
 * GoogleBillingUtil and closes the popup a second later. Closing with the close button or when the
 * countdown ends also runs onDismiss.
 */
package com.ralbenor.client.ui.charge

import android.app.Activity
import android.os.CountDownTimer
import android.view.LayoutInflater
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.base.BaseSuperPopupWindow
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.databinding.DialogChargeIncomeBinding
import com.ralbenor.client.net.entity.ChargeItem
import com.ralbenor.client.pay.GoogleBillingUtil
import com.ralbenor.client.pay.PayInfo
import com.ralbenor.client.utils.DateUtils
import com.ralbenor.client.utils.MMKVUtils
import com.ralbenor.client.utils.ThreadUtils

class ChargeLeavePopWindow(val act: Activity) :
    BaseSuperPopupWindow<DialogChargeIncomeBinding>(act, false) {

    /**
     * Created in show() and cancelled in onRealDismiss; null until the popup has been shown.
     */
    private var mCountDown: CountDownTimer? = null
    /**
     * The item given to the last show() call; the buy handler builds its PayInfo from it.
     */
    private var mData: ChargeItem? = null
    /**
     * Caller's hook, run by the close button and by the countdown's end; the delayed dismiss after
     * buying does not run it.
     */
    var onDismiss: (() -> Unit)? = null

    override fun bindLayout(): DialogChargeIncomeBinding {
        return DialogChargeIncomeBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun initView() {
        binding.ivClose.setNoDoubleClick {
            dismiss()
            onDismiss?.invoke()
        }

        // The click has already flipped the box, so it is set from the old flag before the flag is
        // flipped, which leaves the box equal to the new App.isAutoUnlock.
        binding.checkbox.setNoDoubleClick {
            binding.checkbox.isChecked = !App.isAutoUnlock
            App.isAutoUnlock = !App.isAutoUnlock
        }
        // Tapping the label toggles exactly as tapping the box does.
        binding.tvAuto.setNoDoubleClick {
            binding.checkbox.isChecked = !App.isAutoUnlock
            App.isAutoUnlock = !App.isAutoUnlock
        }
        binding.tvBuy.setNoDoubleClick {
            val payInfo = PayInfo()
            payInfo.productId = mData?.productId.toString()
            payInfo.totalMoney = "${mData?.symbol} ${mData?.amount}"
            payInfo.totalCoin = App.application.getString(R.string.price_value_text,mData?.gold)
            // Example: reward 0 gives an empty reward text, while reward 50 gives "+" followed by
            // the formatted string for 50.
            payInfo.totalReward = if (mData?.reward != 0) {
                "+" + App.application.getString(R.string.charge_reward_gold_text,mData?.reward)
            } else {
                ""
            }
            GoogleBillingUtil.getInstance(act)?.purchaseInApp(act, payInfo)
            // Remembers that the purchase was started from this popup
            MMKVUtils.saveBoolean(AppUser.getUID(), MMKVConst.MMKV_CHARGE_LEAVE, true)

            // The dismiss waits one second on the UI thread, and onDismiss is not called on this
            // path.
            ThreadUtils.runOnUiThread({ dismiss() }, 1000)
        }
    }

    override fun initData() {
    }

    // However the popup closes, the countdown stops, so its finish cannot close and notify again.
    override fun onRealDismiss() {
        mCountDown?.cancel()
    }

    /**
     * When today's limit is reached, only onNotShown runs and the popup stays hidden.
     */
    fun show(data: ChargeItem, onNotShown: () -> Unit){
        mData = data
        // The popup is shown at most twice a day; otherwise onNotShown is called instead
        var leaveTime =  MMKVUtils.getObject(MMKVConst.MMKV_SHOW_CHARGE_LEAVE, MMKVConst.MMKV_SHOW_CHARGE_LEAVE) as ChargeLeaveTimeBO?
        if (leaveTime == null) leaveTime= ChargeLeaveTimeBO()
        // The count is saved before the popup appears. Example: first show today gives count 1,
        // the second gives 2, and the third only calls onNotShown. A saveTime from another day resets
        // the count to 1.
        if (DateUtils.isSameDay(leaveTime.saveTime, System.currentTimeMillis())) {
            if (leaveTime.showCount >= 2) {
                onNotShown()
                return
            }
            leaveTime.showCount += 1
            MMKVUtils.saveObject(MMKVConst.MMKV_SHOW_CHARGE_LEAVE, MMKVConst.MMKV_SHOW_CHARGE_LEAVE, leaveTime)

        } else {
            // saveTime changes only on a new day, so later shows that day are compared against the
            // first show's time.
            leaveTime.saveTime = System.currentTimeMillis()
            leaveTime.showCount = 1
            MMKVUtils.saveObject(MMKVConst.MMKV_SHOW_CHARGE_LEAVE, MMKVConst.MMKV_SHOW_CHARGE_LEAVE, leaveTime)
        }
        binding.tvBuy.text = "${mData?.symbol} ${mData?.amount}"
        binding.tvMoney.text = mData?.gold.toString()
        binding.tvExtra.text =
            "+" + App.application.getString(R.string.charge_reward_gold_text, mData?.reward)
        binding.checkbox.isChecked = App.isAutoUnlock
        // The timer runs 10 * 60 * 1000 = 600000 ms and ticks every 1000 ms.
        mCountDown = object : CountDownTimer((10 * 60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Index 1 is minutes and index 2 is seconds; the hours part is unused because the
                // span is ten minutes.
                val time = DateUtils.getHHMMSS(millisUntilFinished).split(":")
                binding.tvMin.text = time[1]
                binding.tvSecond.text = time[2]
            }

            // Running out of time closes the popup the same way the close button does.
            override fun onFinish() {
                dismiss()
                onDismiss?.invoke()
            }
        }.start()
        // The views and the timer are set up before the popup is displayed.
        showCenter()
    }
}
