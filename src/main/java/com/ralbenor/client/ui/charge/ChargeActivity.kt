/*
 * Shows the gold store: the user's reward and gold balances above an embedded ChargeFragment, with
 * a retention offer when the user leaves. The toolbar back button and the system back key run the
 * same check. If any entry of chargeItemData has hasTopTip equal to 1, a ChargeLeavePopWindow is
 * created and getLeaveData fetches the offer. Otherwise the activity simply finishes. Every popup
 * outcome ends in finish: no offer returned, the show callback firing, or a dismiss.
 */
package com.ralbenor.client.ui.charge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.databinding.ActivityChargeBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.ChargeItem
import com.ralbenor.client.net.response.DataResponse

class ChargeActivity : BaseActivity() {
    private val binding by lazy { ActivityChargeBinding.inflate(LayoutInflater.from(this)) }
    override fun getBindingView(): View = binding.root

    // 是否有优惠
    var hasDiscount = false

    var chargeItemData = mutableListOf<ChargeItem>()
    var showPop: ChargeLeavePopWindow? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.gold_store)
        hasDiscount = false
        // 填充充值界面的表示图
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, ChargeFragment())
            .commitAllowingStateLoss()
        initData()
        binding.llTop.back.setNoDoubleClick {
            // Only the first item with hasTopTip == 1 counts. The return leaves the click handler
            // at once, so each press creates one new popup and skips the finish below.
            chargeItemData.forEach { item ->
                if (item.hasTopTip == 1) {
                    showPop = ChargeLeavePopWindow(this)
                    getLeaveData {
                        if (it == null) {
                            finish()
                        } else {
                            showPop?.show(it) {
                                finish()
                            }
                        }
                    }

                    // Set as soon as the popup exists, independent of the offer request, so
                    // dismissing the popup also closes the screen.
                    showPop?.onDismiss = {
                        finish()
                    }
                    hasDiscount = true
                    return@setNoDoubleClick
                }
            }
            if (!hasDiscount) {
                finish()
            }
        }
    }

    /**
     * Does not call super, so the back key never closes the activity by itself. Closing happens
     * only through the finish calls, the same way as the toolbar back button.
     */
    override fun onBackPressed() {
        chargeItemData.forEach { item ->
            if (item.hasTopTip == 1) {
                showPop = ChargeLeavePopWindow(this)
                getLeaveData {
                    if (it == null) {
                        finish()
                    } else {
                        showPop?.show(it) {
                            finish()
                        }
                    }
                }

                showPop?.onDismiss = {
                    finish()
                }
                hasDiscount = true
                return
            }
        }
        if (!hasDiscount) {
            finish()
        }
    }


    /**
     * 初始化用户信息
     */
    private fun initData() {
        // Observed with this activity as lifecycle owner, so both balance texts follow user
        // changes while the screen is active. A null user leaves them unchanged.
        AppUser.getUserLiveData().observe(this) { user ->
            user?.let {
                binding.tvRewardGoldNum.text = it.rewardAmount.toString()
                binding.tvGoldNum.text = it.goldAmount.toString()
            }
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).init()
    }

    /**
     * Reduces the server reply to a nullable item. onFinish gets the data only when the response
     * is successful and carries data, and null otherwise, which the callers treat as a plain
     * finish.
     */
    private fun getLeaveData(onFinish: (data: ChargeItem?) -> Unit) {
        ApiManager.getChargeLeave(object : ResponseCallback<ChargeItem>() {
            override fun onResponse(rsp: DataResponse<ChargeItem>) {
                if (rsp.isSuccessful() && rsp.data != null) {
                    onFinish.invoke(rsp.data)
                } else {
                    onFinish.invoke(null)
                }
            }
        })
    }
}
