/*
 * Popup for inviting friends. Callers use show(), which stores the invite statistics, fills the
 * link and reward text, and then opens the window centered. The copy button reads those stored
 * statistics to decide between copying the link and showing a limit toast. initView highlights two
 * phrases inside the title, and preSetting sizes the window to full width with a dimmed
 * background.
 */
package com.ralbenor.client.ui.sign

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.base.BaseMaskPopupWindow
import com.ralbenor.client.databinding.PopInvateFriendBinding
import com.ralbenor.client.net.entity.InviteBO
import com.ralbenor.client.net.entity.InviteFriendBO
import com.ralbenor.client.utils.CopyClipboardUtils
import com.ralbenor.client.utils.ToastUtils

class InviteFriendPopWindow(val act: Activity) : BaseMaskPopupWindow<PopInvateFriendBinding>(act, false) {

    override fun bindLayout(): PopInvateFriendBinding = PopInvateFriendBinding.inflate(LayoutInflater.from(mContext))

    override fun initView() {
        binding.ivClose.setNoDoubleClick { dismiss() }
        // If show() has not stored any statistics, both counts default to 0; 0 >= 0, so the limit
        // toast (with 0) appears instead of a copy. For example, 5 of 5 rewards shows the toast
        // and 3 of 5 copies.
        binding.tvCopy.setNoDoubleClick {
            // Once the reward limit is reached, show the limit instead of copying the link
            if ((mInviteInfo?.rewardArriveNum ?: 0) >= (mInviteInfo?.rewardTotalNum ?: 0)) {
                ToastUtils.show(
                    App.application, App.application.getString(
                        R.string.invite_friend_income_max,
                        mInviteInfo?.rewardTotalNum ?: 0
                    )
                )
            } else {
                // Copies the text shown in tvLink, which show() set to linkUrl.
                CopyClipboardUtils.copyClipBoardString(binding.tvLink.text.toString())
            }
        }

        // Each highlight is found by indexOf inside the full title and spans that phrase's length.
        // Because the spans are exclusive, text inserted at either edge is not colored.
        val title = SpannableString(App.application.getString(R.string.invite_friend_title))
        title.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    "#FFFF6B00"
                )
            ),
            title.indexOf(App.application.getString(R.string.invite_friend_title_1)),
            title.indexOf(App.application.getString(R.string.invite_friend_title_1)) + App.application.getString(
                R.string.invite_friend_title_1
            ).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        title.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    "#FFFF6B00"
                )
            ),
            title.indexOf(App.application.getString(R.string.invite_friend_title_2)),
            title.indexOf(App.application.getString(R.string.invite_friend_title_2)) + App.application.getString(
                R.string.invite_friend_title_2
            ).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTitle.text = title
    }

    override fun preSetting() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        mBgAlpha = 0.7f
    }

    /**
     * Stays null until show() is called; the copy handler reads it.
     */
    private var mInviteInfo: InviteBO? = null
    fun show(link: InviteFriendBO, invite: InviteBO) {
        mInviteInfo = invite
        binding.tvLink.text = link.linkUrl
        // The colored span covers the first N characters, where N is the digit count of
        // rewardingNum; e.g. 150 colors the first 3 characters of the formatted string.
        val income = SpannableString(App.application.getString(R.string.invite_reward_income, link.rewardingNum))
        income.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    "#FFFF6B00"
                )
            ), 0, link.rewardingNum.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A reward of 0 leaves the reward line empty instead of showing the highlighted text.
        binding.tvReward.text = if (link.rewardingNum != 0) income else ""
        showCenter()
    }

    override fun initData() {
    }
}
