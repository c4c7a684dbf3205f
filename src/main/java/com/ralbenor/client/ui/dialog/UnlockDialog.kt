/*
 * Builds a bottom sheet whose member, episode-bundle and recharge lists each start a Play purchase
 * through the shared GoogleBillingUtil. The dialog listens to that helper from onViewCreated until
 * onDestroyView. buy records whether the purchase is VIP and which episode count it covers, so
 * onPurchaseSuccessFinish can pass each purchase with that context to OnUnlockListener.pay.
 * hasGoNext records whether the user moved on to the store or bought something; if not, closing
 * the view reports onViewDismiss. setData and setChargeData may be called before the dialog shows.
 */
package com.ralbenor.client.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseAdapter
import com.ralbenor.client.base.BaseBottomDialog
import com.ralbenor.client.databinding.DialogUnlockBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.ChargeItem
import com.ralbenor.client.net.entity.EpisodeInfo
import com.ralbenor.client.net.entity.EpisodeUnlockBO
import com.ralbenor.client.net.entity.VipProduct
import com.ralbenor.client.net.entity.VipProductListBO
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.pay.BillingUtilListener
import com.ralbenor.client.pay.GoogleBillingUtil
import com.ralbenor.client.pay.PayInfo
import com.ralbenor.client.ui.charge.ChargeAdapter
import com.ralbenor.client.ui.detail.adapter.DetailMemberAdapter
import com.ralbenor.client.ui.detail.adapter.EpisodeUnlockAdapter
import com.ralbenor.client.utils.MMKVUtils
import com.ralbenor.client.utils.ToastUtils
import com.ralbenor.client.utils.UrlClickSpan

/**
 * Unlock sheet for a locked episode: balance and price, VIP products, episode bundles and
 * recharge packs, each bought through Play and credited by the server through listener.pay.
 */
class UnlockDialog(private val dramaId: Int = 0) : BaseBottomDialog<DialogUnlockBinding>(), BillingUtilListener {

    private var unlockListener: OnUnlockListener? = null
    private var mData: EpisodeInfo? = null
    private var mChargeData: List<ChargeItem>? = null
    /**
     * Reset for each new view and read once, in onDestroyView. It is set by the store button, by a
     * successful purchase or by setHasGoNext.
     */
    private var hasGoNext = false
    /**
     * Context from the last buy call, read back when Play reports success; a newer buy overwrites
     * it.
     */
    private var mPayVip = false
    private var mPayEpisodeNum: String? = null
    private val mMemberAdapter = DetailMemberAdapter()
    private val mEpisodeAdapter = EpisodeUnlockAdapter()
    private val mChargeAdapter = ChargeAdapter()
    /**
     * Resolved on first use from the context at that moment; every billing call is skipped while
     * it is null.
     */
    private val mBillingUtil by lazy { context?.let { GoogleBillingUtil.getInstance(it) } }

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): DialogUnlockBinding {
        return DialogUnlockBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hasGoNext = false
        mBillingUtil?.addListener(this)
        val user = AppUser.getUser()
        binding.goldValue.text = getString(R.string.gold_and_reward_value_text, user.goldAmount, user.rewardAmount)
        binding.priceValue.text = getString(R.string.price_value_text, mData?.priceCoins ?: 0)
        binding.llSpecialTime.visibility = View.GONE
        // When auto unlock is already on, the box is hidden. Otherwise the listener is attached
        // before the box is checked, so checking it sets App.isAutoUnlock to true at once.
        if (App.isAutoUnlock) {
            binding.cbAutoUnlock.visibility = View.GONE
        } else {
            binding.cbAutoUnlock.setOnCheckedChangeListener { _, isChecked -> App.isAutoUnlock = isChecked }
            binding.cbAutoUnlock.isChecked = true
        }
        val protocol = getString(R.string.charge_protocal_text)
        val protocolSpan = SpannableString(protocol)
        // The link covers the text from the opening bracket through the closing bracket, hence the
        // + 1 on the end index.
        protocolSpan.setSpan(
            UrlClickSpan("https://www.terms.example/agreement.html"),
            protocol.indexOf("《"), protocol.indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvChargeProtocol.text = protocolSpan
        binding.tvChargeProtocol.movementMethod = LinkMovementMethod.getInstance()
        val noReceive = getString(R.string.coin_no_receive)
        val refreshSpan = SpannableString(noReceive + getString(R.string.refresh))
        // Only the appended refresh text is clickable, from the end of the first string to the end
        // of the whole. Tapping it stores a flag and asks the billing helper to query past
        // purchases.
        refreshSpan.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                MMKVUtils.saveBoolean("MMKV_IS_TOAST_ORDER_REFRESH", "MMKV_IS_TOAST_ORDER_REFRESH", true)
                mBillingUtil?.queryPurchasesHistory()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#FFFFDA7A")
            }
        }, noReceive.length, refreshSpan.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvRefresh.text = refreshSpan
        binding.tvRefresh.movementMethod = LinkMovementMethod.getInstance()
        binding.goldStore.setOnClickListener {
            // Both the tap and the hasGoNext flag depend on a listener being set; with no listener
            // the tap does nothing.
            unlockListener?.apply {
                hasGoNext = true
                showGoldStore(mData)
            }
        }

        binding.recyclerViewMember.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewMember.adapter = mMemberAdapter
        // Products from the subscription list are bought as subscriptions; every member purchase
        // is flagged VIP and carries no episode count.
        mMemberAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            buy(PayInfo(productId = item.productId, isSub = isSub(item), totalMoney = "${item.symbol} ${item.amount}"), true, null)
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Episode bundles come first in the two-column grid, followed by recharge packs, all in
        // one ConcatAdapter.
        binding.recyclerView.adapter = ConcatAdapter(mEpisodeAdapter, mChargeAdapter)
        mEpisodeAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            // An episode bundle carries the current episode id and its episode count; a missing
            // product id becomes an empty string.
            buy(PayInfo(productId = item.androidProductId ?: "", episodeId = mData?.id), false, item.episodesNum)
        }
        mChargeAdapter.setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val item = mChargeAdapter.getItemData(position)
                buy(
                    PayInfo(
                        productId = item.androidProductId.toString(),
                        totalMoney = "${item.symbol} ${item.amount}",
                        totalCoin = getString(R.string.price_value_text, item.gold)
                    ), false, null
                )
            }
        })
        updateChargeData()
        loadProducts()
    }

    private var vipSubList: List<VipProduct> = emptyList()

    /**
     * Decided by equality against the subscription list from the last product load; until that
     * load returns, nothing counts as a subscription.
     */
    private fun isSub(item: VipProduct) = vipSubList.contains(item)

    private fun loadProducts() {
        ApiManager.getVipInfo(object : ResponseCallback<VipProductListBO>() {
            override fun onResponse(rsp: DataResponse<VipProductListBO>) {
                // A missing body ends the callback before the success check; in every case a
                // destroyed view is left untouched.
                val data = rsp.data ?: return
                if (!rsp.isSuccessful || view == null) return
                vipSubList = data.subList ?: emptyList()
                // Plain VIP products are shown first and subscriptions after them.
                mMemberAdapter.submitList((data.list ?: emptyList()) + vipSubList)
            }
        })
        // Bundle prices are fetched only when the episode id parses as an integer; otherwise the
        // bundle list stays empty.
        val episodeId = mData?.id?.toIntOrNull() ?: return
        ApiManager.getEpisodeUnlockInfo(dramaId, episodeId, object : ResponseCallback<List<EpisodeUnlockBO>>() {
            override fun onResponse(rsp: DataResponse<List<EpisodeUnlockBO>>) {
                if (rsp.isSuccessful && view != null) mEpisodeAdapter.submitList(rsp.data ?: emptyList())
            }
        })
    }

    private fun buy(info: PayInfo, isVip: Boolean, episodeNum: String?) {
        mPayVip = isVip
        mPayEpisodeNum = episodeNum
        // With no attached activity nothing is launched, but the recorded purchase context is
        // still updated.
        activity?.let { mBillingUtil?.purchaseInApp(it, info) }
    }

    private fun updateChargeData() {
        mChargeAdapter.setDataList(mChargeData ?: emptyList())
    }

    fun setListener(listener: OnUnlockListener?) {
        unlockListener = listener
    }

    fun setData(info: EpisodeInfo?) {
        mData = info
    }

    fun setChargeData(list: List<ChargeItem>?) {
        mChargeData = list
        // Before the dialog is added the list is only stored; onViewCreated applies it through
        // updateChargeData.
        if (isAdded) updateChargeData()
    }

    fun setHasGoNext(hasGoNext: Boolean) {
        this.hasGoNext = hasGoNext
    }

    override fun onDestroyView() {
        // Closing without going to the store or buying offers the ad unlock next.
        if (!hasGoNext) {
            unlockListener?.onViewDismiss(mData)
        }
        super.onDestroyView()
        // Pairs with addListener in onViewCreated.
        mBillingUtil?.removeListener(this)
    }

    override fun onPurchaseSuccessFinish(purchases: MutableList<Purchase>) {
        // Copies the checkbox state into App.isAutoUnlock and sets hasGoNext, so closing after a
        // purchase skips onViewDismiss. Every purchase is passed on with the context recorded by
        // the last buy.
        App.isAutoUnlock = binding.cbAutoUnlock.isChecked
        hasGoNext = true
        purchases.forEach { unlockListener?.pay(it, mPayVip, mPayEpisodeNum) }
    }

    override fun onPurchaseFailClose(responseCode: Int, purchases: MutableList<Purchase>?) {
        if (!isAdded) return
        // Each known failure code maps to its own message and any other code to a generic one; a
        // user cancel maps to an empty message.
        val msg = when (responseCode) {
            BillingResponseCode.SERVICE_TIMEOUT -> getString(R.string.google_fail_toast_1)
            BillingResponseCode.USER_CANCELED -> ""
            BillingResponseCode.SERVICE_UNAVAILABLE -> getString(R.string.google_fail_toast_2)
            BillingResponseCode.BILLING_UNAVAILABLE -> getString(R.string.google_fail_toast_3)
            else -> getString(R.string.google_fail_toast_4)
        }
        ToastUtils.show(context, msg, Toast.LENGTH_LONG)
    }

    override fun onPurchaseError() {
        if (!isAdded) return
        // Missing Play services get the helper's error dialog; otherwise the helper's
        // isNeedConnect2PlayStore handles the error.
        if (!GoogleBillingUtil.isGooglePlayServicesAvailable(requireContext())) {
            activity?.let { GoogleBillingUtil.showErrorDialog(it) }
            return
        }
        mBillingUtil?.isNeedConnect2PlayStore()
    }

    /**
     * The remaining billing callbacks need no action in this dialog.
     */
    override fun onPurchaseHistorySuccessFinish(purchases: Purchase) {}

    override fun onBillingSetupFinished(responseCode: Int) {}

    override fun onBillingServiceDisconnected() {}

    override fun onConsumeResult(responseCode: Int, token: String) {}
}
