/*
 * Shows the signed-in user's membership state and sells either a subscription or a one-time
 * product through the GoogleBillingUtil helper. In onCreate the view model's product list arrives,
 * the first product is preselected, and each list's Play prices are written into the product
 * objects before that list is submitted to its adapter. Tapping a product clears the selection in
 * both lists and sets isSub, which decides the purchase type and whether a subscription can be
 * bought at all. Billing callbacks pass purchases to the view model for verification, and the
 * charge result clears isPaying and redraws the user header.
 */
package com.ralbenor.client.ui.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.databinding.ActivityMemberBinding
import com.ralbenor.client.net.entity.VipProduct
import com.ralbenor.client.net.entity.VipProductListBO
import com.ralbenor.client.pay.BillingUtilListener
import com.ralbenor.client.pay.GoogleBillingUtil
import com.ralbenor.client.pay.PayInfo
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.ImageLoader
import com.ralbenor.client.utils.ThreadUtils
import com.ralbenor.client.utils.ToastUtils
import com.ralbenor.client.utils.UrlClickSpan

class MemberActivity: BaseActivity(), BillingUtilListener {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MemberActivity::class.java))
        }
    }

    private val TAG = "MemberActivity"


    /**
     * binding is lazy, so the first call here inflates the layout even though the property is
     * declared below.
     */
    override fun getBindingView(): View {
        return binding.root
    }
    private val binding by lazy { ActivityMemberBinding.inflate(LayoutInflater.from(this), null, false) }

    private val memberViewModel by lazy { ViewModelProvider(this).get(MemberViewModel::class.java) }

    private var mBillingUtil: GoogleBillingUtil? = null

    private var isPaying = false // 是否正在支付，同一时间只能允许支付一个商品，并且防止连续高频点击支付

    private var selectedProduct: VipProduct? = null

    /**
     * True while the selection comes from the subscription list. It is copied into PayInfo and
     * also gates the "already subscribed" check on the buy button.
     */
    private var isSub = true

    val subAdapter by lazy { MemberListAdapter(1) }
    val inAppAdapter by lazy { MemberListAdapter(2) }

    /**
     * Replaced on every product-list emission. The price callbacks read mData when they run, so
     * they fill whichever lists are current at that moment.
     */
    var mData = VipProductListBO()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewState()
        EventUploadUtils.upLoadVideoPlay(5)
        setTitle(getString(R.string.member_buy))
        binding.tvTitle.text = getString(R.string.member_buy)
        binding.back.setNoDoubleClick { finish() }
        binding.tvRefresh.setNoDoubleClick {
            // This query does not check or set isPaying, so it can run while a purchase is in
            // progress.
            GoogleBillingUtil.getInstance(this)?.queryPurchasesHistory(2)
        }

        // 初始化支付sdk
        mBillingUtil = GoogleBillingUtil.getInstance(this)
        // Registering before any purchase starts lets the billing callbacks below reach this
        // activity. onDestroy removes the registration.
        mBillingUtil?.addListener(this)

        binding.recyclerView1.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView1.adapter = subAdapter

        binding.recyclerView2.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerView2.adapter = inAppAdapter

        // Preselects the first subscription, or the first one-time product if there are no
        // subscriptions; with both lists empty, selectedProduct keeps its previous value.
        memberViewModel.getVipInfo().observe(this, {
            this.mData = it

            // Example: subList [A, B] and list [C] mark A as selected and make it selectedProduct.
            // With subList empty, C would be chosen instead.
            if (!it.subList.isNullOrEmpty()) {
                it.subList?.get(0)?.hasSelect = true
                selectedProduct = it.subList?.get(0)
            } else if (!it.list.isNullOrEmpty()) {
                it.list?.get(0)?.hasSelect = true
                selectedProduct = it.list?.get(0)
            }

            // Ids are collected per type because Play prices are queried separately for SUBS and
            // INAPP.
            val subProductIds = ArrayList<String>()
            val inAppProductIds = ArrayList<String>()
            this.mData.subList?.forEach { product ->
                subProductIds.add(product.productId)
            }
            this.mData.list?.forEach { product ->
                inAppProductIds.add(product.productId)
            }

            // Matching is by productId. A product with no returned details keeps its previous
            // amount, and a returned id with no product is ignored.
            GoogleBillingUtil.getInstance(this)?.getGooglePrice(
                subProductIds,
                BillingClient.ProductType.SUBS
            ) { productDetailsList ->

                mData.subList?.forEach { product ->
                    productDetailsList.forEach { productDetails ->
                        if (product.productId == productDetails.productId) {

                            // Uses the first offer's first pricing phase. If any step in that
                            // chain is null, the amount becomes an empty string.
                            product.amount = productDetails
                                .subscriptionOfferDetails?.get(0)
                                ?.pricingPhases?.pricingPhaseList?.get(0)
                                ?.formattedPrice ?: ""
                        }
                    }
                }

                // Adapter updates are posted to the UI thread because RecyclerView adapters must
                // be changed on the main thread.
                ThreadUtils.runOnUiThread { subAdapter.submitList(mData.subList) }

            }

            GoogleBillingUtil.getInstance(this)?.getGooglePrice(
                inAppProductIds,
                BillingClient.ProductType.INAPP
            ) { productDetailsList ->

                mData.list?.forEach { product ->
                    productDetailsList.forEach { productDetails ->
                        if (product.productId == productDetails.productId) {

                            // One-time products use their single offer's formatted price, or an
                            // empty string when that offer is absent.
                            product.amount = productDetails
                                .oneTimePurchaseOfferDetails?.formattedPrice ?: ""
                        }
                    }
                }

                ThreadUtils.runOnUiThread { inAppAdapter.submitList(mData.list) }

            }
        })

        memberViewModel.chargeResultData.observe(this, {
            // Cleared on every charge result, successful or not, which re-enables the buy button.
            isPaying = false

            if (it.isSuccessful) {
                AppUser.refreshUserInfo() // 获取用户信息, 会有一定的延时，300ms后刷新
                ThreadUtils.runOnUiThread({ initViewState() }, 300L)
            }
        })



        binding.tvBuy.setNoDoubleClick {
            EventUploadUtils.upLoadVideoPlay(6)

            // The check requires isSub, so an active subscriber can still buy a one-time product.
            if (AppUser.getUser().vipInfo.subStatus == true && isSub) {
                ToastUtils.show(this, getString(R.string.sub_no_buy))
            } else {

                // isPaying is set before purchaseInApp. It is cleared by the charge result, the
                // failure, error and consume callbacks.
                if (isPaying) {
                    return@setNoDoubleClick
                }

                isPaying = true

                mBillingUtil?.purchaseInApp(
                    this,
                    PayInfo().apply {
                        productId = selectedProduct?.productId ?: ""
                        // Example: symbol "$" and amount "4.99" give "$ 4.99". The amount is
                        // whatever the price callback last wrote.
                        totalMoney = "${selectedProduct?.symbol} ${selectedProduct?.amount}"
                        totalCoin = ""
                        totalReward = ""
                        isSub = this@MemberActivity.isSub
                    }
                )
            }
        }

        // Selection is exclusive across both lists, so both adapters are cleared and redrawn on
        // each tap.
        subAdapter.setOnItemClickListener { adapter, _, position ->
            inAppAdapter.items.forEach { it.hasSelect = false }

            subAdapter.items.forEach { it.hasSelect = false }
            subAdapter.items[position].hasSelect = true

            subAdapter.notifyDataSetChanged()
            inAppAdapter.notifyDataSetChanged()

            selectedProduct = adapter.items[position]
            isSub = true

            binding.tvBuy.text = getString(R.string.sub_now)
        }

        // Mirror of the subscription handler: only this list keeps a selected item, and isSub
        // becomes false.
        inAppAdapter.setOnItemClickListener { adapter, _, position ->

            subAdapter.items.forEach { it.hasSelect = false }

            inAppAdapter.items.forEach { it.hasSelect = false }
            inAppAdapter.items[position].hasSelect = true

            subAdapter.notifyDataSetChanged()
            inAppAdapter.notifyDataSetChanged()

            selectedProduct = adapter.items[position]
            isSub = false

            binding.tvBuy.text = getString(R.string.buy_now)
        }

        // Redraws the header whenever the user object changes, including after refreshUserInfo
        // completes.
        AppUser.getUserLiveData().observe(this, {
            initViewState()
        })

        // 会员协议
        var text = getString(R.string.sub_protocol)
        val linkText = getString(R.string.sub_protocol_txt)
        // The clickable span covers only linkText within the full sentence. Example: text "Read
        // Agreement" with link "Agreement" gives begin 5 and end 14.
        val begin: Int = text.indexOf(linkText)
        val end = begin + getString(R.string.sub_protocol_txt).length
        val ssText = SpannableString(text)
        ssText.setSpan(
            UrlClickSpan("https://app.memberapp.example/h5/membershipAgreement"),
            begin,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvGoto.text = ssText
        // Without LinkMovementMethod, the TextView would not pass taps to the span.
        binding.tvGoto.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 页面内容初始化
     */
    private fun initViewState() {
        val user = AppUser.getUser()
        if (TextUtils.isEmpty(user.avatar)) {
            binding.ivCover.setImageResource(R.drawable.ic_default_avatar)
        } else {
            ImageLoader.loadCircleImage(binding.ivCover, user.avatar)
        }
        binding.tvName.text = user.nickName

        // A null vipInfo or a null vipStatus counts as non-VIP and shows the first card.
        val isVip = user.vipInfo?.vipStatus == true  // 是否是vip
        if (isVip) { // vip
            binding.llMemberCard1.visibility = View.GONE
            binding.llMemberCard2.visibility = View.VISIBLE

            if (AppUser.getUser().vipInfo.subStatus == true) {

                // When the expiry and next-order dates are equal, only the renewal line is shown.
                // Otherwise the card's own expiry is shown as a second line.
                if (user.vipInfo.expireDate == user.vipInfo.nextOrderDate) {
                    binding.tvAll2.visibility = View.VISIBLE
                    binding.tvFree1.visibility = View.GONE

                    binding.tvAll2.text = getString(R.string.member_sub_time, user.vipInfo.nextOrderDate)
                } else {
                    binding.tvAll2.visibility = View.VISIBLE
                    binding.tvFree1.visibility = View.VISIBLE

                    binding.tvAll2.text = getString(R.string.member_sub_time, user.vipInfo.nextOrderDate)
                    binding.tvFree1.text = getString(R.string.member_card_time, user.vipInfo.expireDate)
                }
            } else {
                // A VIP without an active subscription sees only the expiry date, reusing tvAll2.
                binding.tvAll2.visibility = View.VISIBLE
                binding.tvFree1.visibility = View.GONE

                binding.tvAll2.text = getString(R.string.member_card_time, user.vipInfo.expireDate)
            }
        } else { // 订阅
            binding.llMemberCard1.visibility = View.VISIBLE
            binding.llMemberCard2.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering keeps the helper from calling back into a destroyed activity. The helper
        // instance itself is not released here.
        mBillingUtil?.removeListener(this)
        mBillingUtil = null
    }

    override fun onBillingSetupFinished(responseCode: Int) {
    }

    override fun onBillingServiceDisconnected() {
    }

    /**
     * Every purchase in the batch is verified separately. isPaying stays set until the charge
     * result arrives.
     */
    override fun onPurchaseSuccessFinish(purchases: MutableList<Purchase>) {

        for (purchase in purchases) {
            memberViewModel.payVerify(
                purchase.orderId,
                purchase.purchaseToken,
                purchase.products
            )
        }

        hideProgressDialog()
    }

    /**
     * A purchase found by the history query is verified the same way as a new one. isPaying is not
     * changed here.
     */
    override fun onPurchaseHistorySuccessFinish(purchase: Purchase) {
        memberViewModel.payVerify(
            purchase.orderId,
            purchase.purchaseToken,
            purchase.products
        )

        hideProgressDialog()
    }

    override fun onPurchaseFailClose(responseCode: Int, purchases: MutableList<Purchase>?) {
        isPaying = false

        // Only three response codes get specific messages; every other code shows the generic
        // text.
        val msg: String = when (responseCode) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                App.application.getString(R.string.google_fail_toast_1)
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                App.application.getString(R.string.google_fail_toast_2)
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                App.application.getString(R.string.google_fail_toast_3)
            }
            else -> {
                App.application.getString(R.string.google_fail_toast_4)
            }
        }

        // A code of -1 only gets its own log line. It still shows the generic toast because it is
        // not one of the mapped codes.
        if (responseCode == -1) {
            Log.e(TAG, "onPurchaseFail: 商品ID不存在")
        } else {
            Log.e(TAG, "onPurchaseFail: 失败 code=$responseCode")
        }

        ToastUtils.show(this, msg, Toast.LENGTH_LONG)

        hideProgressDialog()
    }

    override fun onPurchaseError() {
        isPaying = false

        ToastUtils.show(this, App.application.getString(R.string.check_google_service), Toast.LENGTH_LONG)

        hideProgressDialog()

        Log.i(TAG, "onPurchaseError: ")

        // If Play services are missing, the error dialog is shown and no reconnect is tried. An
        // exception from the check is printed, and the flow falls through to the reconnect call.
        try {
            // 判断是否安装GP
            if (!GoogleBillingUtil.isGooglePlayServicesAvailable(this)) {
                GoogleBillingUtil.showErrorDialog(this)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mBillingUtil?.isNeedConnect2PlayStore()

    }

    override fun onConsumeResult(responseCode: Int, token: String) {
        // Clears the payment lock whatever responseCode reports, so a failed consume still allows
        // a new purchase.
        isPaying = false
    }

}
