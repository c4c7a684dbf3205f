/*
 * Fills the profile screen from two sources. The user LiveData drives the header, balances and VIP
 * line. onResume sends separate requests for watch history, today's reward income, the charge hint
 * and the feedback red dot. Each of those callbacks checks that the fragment still has a view
 * before touching the binding, because a response can arrive after the view is destroyed. Most
 * clicks open another screen through setNoDoubleClick, but the charge button first asks the server
 * which store to open. History also reloads on EVENT_REFRESH_HISTORY, which arrives because
 * isRegisterEventBus returns true.
 */
package com.ralbenor.client.ui.profile

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.base.BaseVBFragment
import com.ralbenor.client.config.EventConfig
import com.ralbenor.client.data.entity.User
import com.ralbenor.client.databinding.FragmentProfileBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.entity.FeedbackListDotBO
import com.ralbenor.client.net.entity.ProductListUrlBO
import com.ralbenor.client.net.entity.RewardAllCoinBO
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.charge.ChargeActivity
import com.ralbenor.client.ui.feedback.FeedbackActivity
import com.ralbenor.client.ui.member.MemberActivity
import com.ralbenor.client.ui.record.CollectRecordActivity
import com.ralbenor.client.ui.record.GoldRecordActivity
import com.ralbenor.client.ui.record.WatchRecordActivity
import com.ralbenor.client.ui.setting.DailyLoginDialog
import com.ralbenor.client.ui.setting.LanguageActivity
import com.ralbenor.client.ui.setting.SettingActivity
import com.ralbenor.client.ui.web.ProductListActivity
import com.ralbenor.client.utils.AppUtils
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.ImageLoader
import com.ralbenor.client.utils.RouterUtils

/** The Profile tab: the user, balances, VIP card, recent history and the tool rows. */
class ProfileFragment : BaseVBFragment<FragmentProfileBinding>() {

    private val mHistoryAdapter by lazy { HistoryAdapter() }

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentProfileBinding {
        return FragmentProfileBinding.inflate(inflater, container, false)
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun initView(view: View) {
        binding.historyList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.historyList.adapter = mHistoryAdapter
        // position indexes the adapter's current items, so the tap opens the drama most recently
        // submitted by loadHistory at that place.
        mHistoryAdapter.setOnItemClickListener { adapter, v, position ->
            val drama = adapter.items[position]
            RouterUtils.gotoDramaDetail(v.context, drama.id, drama.episodeId)
        }
        binding.tvGoldNumber.setText(R.string.gold)
        binding.tvRewardGoldNumber.setText(R.string.reward_gold)
        binding.tvFree1.setText(R.string.member_buy_ad)

        // Shown as a dialog owned by childFragmentManager, under a fixed tag.
        binding.login.setNoDoubleClick { DailyLoginDialog().show(childFragmentManager, "DailyLoginDialog") }
        binding.llNoMember.setNoDoubleClick { MemberActivity.launch(it.context) }
        binding.tvBuy1.setNoDoubleClick { MemberActivity.launch(it.context) }
        binding.chargeBtn.setNoDoubleClick { gotoCharge() }
        binding.toolGold.setNoDoubleClick { startActivity(Intent(it.context, ChargeActivity::class.java)) }
        binding.itemMyGold.setNoDoubleClick { startActivity(Intent(it.context, GoldRecordActivity::class.java)) }
        binding.watchHistoryLayout.setNoDoubleClick { WatchRecordActivity.launch(it.context) }
        binding.tvMore.setNoDoubleClick { WatchRecordActivity.launch(it.context) }
        binding.favoriteLayout.setNoDoubleClick { startActivity(Intent(it.context, CollectRecordActivity::class.java)) }
        // A new ExchangePopWindow is built on every tap, tied to the hosting activity.
        binding.toolExchangeLayout.setNoDoubleClick { ExchangePopWindow(requireActivity()).show() }
        binding.toolFeedBack.setNoDoubleClick { FeedbackActivity.launch(it.context) }
        binding.toolChangeLanguage.setNoDoubleClick { LanguageActivity.launch(it.context) }
        binding.toolAssess.setNoDoubleClick { AppUtils.gotoAppStore(it.context, "") }
        binding.toolSettingLayout.setNoDoubleClick { startActivity(Intent(it.context, SettingActivity::class.java)) }

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and start
        // again with a new view. A null user is ignored and the last values stay on screen.
        AppUser.getUserLiveData().observe(viewLifecycleOwner) { user -> if (user != null) showUser(user) }
    }

    override fun onResume() {
        super.onResume()
        // Only a logged-in user is refreshed; any new data reaches the screen through the LiveData
        // observed in initView, not through this call.
        if (AppUser.isLogin()) AppUser.refreshUserInfo()
        // Everything below runs on every resume, so income, the charge hint and the red dot are
        // fetched again after returning from another screen.
        loadHistory()
        ApiManager.getRewardCoin(object : ResponseCallback<RewardAllCoinBO>() {
            override fun onResponse(rsp: DataResponse<RewardAllCoinBO>) {
                if (view != null && rsp.isSuccessful && rsp.data != null)
                    // Without data, or on failure, the previous income text stays.
                    binding.tvCoinIncome.text = getString(R.string.today_reward_income, rsp.data.rewardCoins.toString())
            }
        })
        ApiManager.getShowCharge(object : ResponseCallback<String>() {
            override fun onResponse(rsp: DataResponse<String>) {
                // A successful response with null data sets the hint text to null, which leaves
                // the TextView empty.
                if (view != null && rsp.isSuccessful) binding.tvChargeHint.text = rsp.data
            }
        })
        ApiManager.getFeedbackDot(object : ResponseCallback<FeedbackListDotBO>() {
            override fun onResponse(rsp: DataResponse<FeedbackListDotBO>) {
                // The selected state stands for the red dot: only an explicit true turns it on,
                // while null data or false turns it off. A failed request leaves it unchanged.
                if (view != null && rsp.isSuccessful) binding.ivFeedback.isSelected = rsp.data?.hasRedDot == true
            }
        })
    }

    private fun showUser(user: User) {
        // A null or empty avatar shows the default drawable; anything else goes to the circle
        // loader.
        if (TextUtils.isEmpty(user.avatar)) {
            binding.userAvatar.setImageResource(R.drawable.ic_default_avatar)
        } else {
            ImageLoader.loadCircleImage(binding.userAvatar, user.avatar)
        }
        binding.userNickName.text = user.nickName
        binding.userUid.text = getString(R.string.user_uid_text, user.userId)
        // The login prompt group is shown only for tourist accounts.
        binding.loginGroup.visibility = if (user.isTourist) View.VISIBLE else View.GONE
        binding.goldNum.text = user.goldAmount.toString()
        binding.rewardGoldNum.text = user.rewardAmount.toString()
        val vipInfo = user.vipInfo
        // vipStatus must be exactly true, so a null vipInfo or null status hides the line. Inside,
        // subStatus true shows the next order date, and false or null shows the expiry date.
        if (vipInfo?.vipStatus == true) {
            binding.tvMemberTime.visibility = View.VISIBLE
            binding.tvMemberTime.text = if (vipInfo.subStatus == true) getString(R.string.member_sub_time, vipInfo.nextOrderDate)
            else getString(R.string.member_card_time, vipInfo.expireDate)
        } else {
            binding.tvMemberTime.visibility = View.GONE
        }
    }

    private fun loadHistory() {
        ApiManager.getHistory(object : ResponseCallback<List<Drama>>() {
            override fun onResponse(rsp: DataResponse<List<Drama>>) {
                // On failure the strip keeps whatever it showed before.
                if (view == null || !rsp.isSuccessful) return
                mHistoryAdapter.submitList(rsp.data)
                // Null or empty data hides the strip rather than showing an empty row.
                binding.historyList.visibility = if (rsp.data.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    /** The web shop when the server gives its address, else the coin store. */
    private fun gotoCharge() {
        // Nothing opens until the response arrives. A failed request, or one without a URL, still
        // falls back to ChargeActivity.
        ApiManager.getProductList(object : ResponseCallback<ProductListUrlBO>() {
            override fun onResponse(rsp: DataResponse<ProductListUrlBO>) {
                // A null context means the fragment has been detached by the time of the response,
                // so the tap is dropped.
                val ctx = context ?: return
                val url = rsp.data?.url
                if (rsp.isSuccessful && !url.isNullOrEmpty()) ProductListActivity.launch(ctx, url)
                else startActivity(Intent(ctx, ChargeActivity::class.java))
            }
        })
    }

    override fun onReceiveEvent(event: EventMessage) {
        // The view check skips the reload while no view exists, since loadHistory writes to the
        // binding; onResume reloads anyway once the view is back.
        if (event.code == EventConfig.EVENT_REFRESH_HISTORY && view != null) loadHistory()
    }
}
