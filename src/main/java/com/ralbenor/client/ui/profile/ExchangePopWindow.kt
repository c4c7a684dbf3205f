/*
 * Shows a centred popup where the user enters a redeem code and submits it to the server. The code
 * input view reports when entry is finished or emptied, which enables or disables the pay button
 * and records the finished code. Pressing the button sends that recorded code. A successful
 * redemption opens a success popup with the reward amount, refreshes the user and closes this
 * popup.
 */
package com.ralbenor.client.ui.profile

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseCommonExt
import com.ralbenor.client.base.BaseMaskPopupWindow
import com.ralbenor.client.databinding.PopExchangeBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.ExchangeBO
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.login.NumberCodeCommonView
import com.ralbenor.client.utils.ToastUtils

class ExchangePopWindow(val act: Activity) : BaseMaskPopupWindow<PopExchangeBinding>(act, false) {

    /**
     * Holds the last finished code. It is not cleared when the input empties, but the pay button
     * is disabled then.
     */
    private var inputString: String = ""

    override fun bindLayout(): PopExchangeBinding {
        return PopExchangeBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun initView() {
        BaseCommonExt.setNoDoubleClick(binding.ivClose) {
            dismiss()
        }

        binding.etInput.setOnNumberInputListener(object : NumberCodeCommonView.OnNumberInputListener {
            override fun onInputFinish(code: String) {
                inputString = code
                binding.tvPay.isEnabled = true
            }

            override fun onInputEmpty() {
                binding.tvPay.isEnabled = false
            }

        })

        BaseCommonExt.setNoDoubleClick(binding.tvPay) {
            redeemCode()
        }
    }

    override fun initData() {

    }

    /**
     * Full width and content height, with a background alpha of 0.7 passed to the base popup.
     */
    override fun preSetting() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

        setMBgAlpha(0.7f)
    }

    private fun redeemCode() {
        ApiManager.setExchangeCode(inputString, object : ResponseCallback<ExchangeBO>() {
            override fun onResponse(rsp: DataResponse<ExchangeBO>) {
                // A successful response that reports a failed redemption shows an error toast and
                // still closes the popup. Among unsuccessful responses, only code 500 shows the
                // server's message; others show nothing here.
                if (rsp.isSuccessful) {
                    if (rsp.data.redeemResult) {
                        ExchangeSuccessPopWindow(act).show(rsp.data.rewardCoins.toInt().toString())
                        AppUser.refreshUserInfo()
                        dismiss()
                    } else {
                        ToastUtils.show(act, App.application.getString(R.string.exchange_error))
                    }

                    dismiss()
                } else if (rsp.code == 500) {
                    ToastUtils.show(App.application, rsp.msg)
                }
            }
        })
    }

    fun show() {
        showCenter()
    }

}
