/*
 * Shows a bottom sheet for the url passed to show(), with three actions that each dismiss the
 * sheet. The first action opens the share and asks the server for the FIND_SHARE_REWARD_COIN
 * reward. The second copies the url, and the third hands off to the caller's onMore. initData asks
 * the server for the reward amount so the sheet can show it. Callers set onMore and onSuccess
 * before calling show.
 */
package com.ralbenor.client.ui.share

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.Constants
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseMaskPopupWindow
import com.ralbenor.client.databinding.PopShareFacebookBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.utils.CopyClipboardUtils
import com.ralbenor.client.utils.ShareUtil

/**
 * Share sheet for an episode link: Facebook (through the system share sheet, then the server's
 * share reward), copy link, or more (the caller's own share).
 */
class ShareFacebookPopWindow(act: Activity) : BaseMaskPopupWindow<PopShareFacebookBinding>(act, true) {

    /**
     * Both callbacks default to no-ops, so the buttons work even when the caller never sets them.
     */
    private var onMore: () -> Unit = {}
    private var onSuccess: () -> Unit = {}
    /**
     * Stays empty until show() stores the link the click handlers read.
     */
    private var url = ""

    override fun bindLayout(): PopShareFacebookBinding = PopShareFacebookBinding.inflate(LayoutInflater.from(mContext))

    override fun initView() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.llFacebook.setOnClickListener {
            ShareUtil.share(null, url)
            // The reward request goes out right after the share call, without checking the share's
            // outcome; only a successful reply refreshes the user and calls onSuccess.
            ApiManager.sendRewardCoin(Constants.FIND_SHARE_REWARD_COIN, object : BasicResponseCallback() {
                override fun onResponse(rsp: BasicResponse) {
                    if (!rsp.isSuccessful) return
                    AppUser.refreshUserInfo()
                    onSuccess()
                }
            })
            // Dismissed at once, so the reward callback may run after the sheet is gone.
            dismiss()
        }
        binding.llCopy.setOnClickListener {
            CopyClipboardUtils.copyClipBoardString(url)
            dismiss()
        }
        binding.llMore.setOnClickListener {
            onMore()
            dismiss()
        }
    }

    override fun initData() {
        ApiManager.findRewardCoin(Constants.FIND_SHARE_REWARD_COIN, object : ResponseCallback<Int>() {
            override fun onResponse(rsp: DataResponse<Int>) {
                val coins = rsp.data ?: 0
                // The reward line shows only for a successful reply with a positive amount;
                // missing data counts as 0.
                binding.tvReward.visibility = if (rsp.isSuccessful && coins > 0) View.VISIBLE else View.GONE
                binding.tvReward.text = App.application.getString(R.string.ad_rule_amount_text, coins.toString())
            }
        })
    }

    fun setOnMore(onMore: () -> Unit) {
        this.onMore = onMore
    }

    fun setOnSuccess(onSuccess: () -> Unit) {
        this.onSuccess = onSuccess
    }

    fun show(url: String) {
        // The url is stored before the sheet appears, so every click handler reads the current
        // link.
        this.url = url
        showBottom()
    }
}
