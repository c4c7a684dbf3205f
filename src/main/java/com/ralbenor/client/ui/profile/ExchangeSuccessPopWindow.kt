/*
 * A centred masked popup that shows one formatted reward line and closes from its close button.
 * bindLayout inflates the binding, initView connects the close click, and show fills in the amount
 * before displaying. Callers therefore open it through show(text) rather than through showCenter
 * directly.
 */
package com.ralbenor.client.ui.profile

import android.app.Activity
import android.view.LayoutInflater

import com.ralbenor.client.R
import com.ralbenor.client.base.BaseCommonExt
import com.ralbenor.client.base.BaseMaskPopupWindow
import com.ralbenor.client.databinding.PopSuccessExchangeBinding

/** Tells the reward coins a redeemed code added. */
class ExchangeSuccessPopWindow(act: Activity) : BaseMaskPopupWindow<PopSuccessExchangeBinding>(act, false) {

    override fun bindLayout(): PopSuccessExchangeBinding {
        return PopSuccessExchangeBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun initView() {
        BaseCommonExt.setNoDoubleClick(binding.ivClose) {
            dismiss()
        }
    }

    override fun initData() {
    }

    /**
     * text goes into charge_reward_gold_text unchanged, so callers pass the amount already
     * formatted.
     */
    fun show(text: String) {
        binding.tvPrice.text = mContext.getString(R.string.charge_reward_gold_text, text)
        showCenter()
    }
}
