/*
 * Drives a screen for daily sign-in rewards, rewarded-video tasks and friend invites, all fed by
 * LiveData from SignViewModel. Ad playback is shared by two flows: launchAdFlow starts a reward
 * video, and mRewardListener decides on close, based on isDouble, whether to double today's
 * sign-in or report the ad rule held in mCurData. updateSignData reads today's entry to either run
 * a countdown on the sign button or sign in automatically and show a reward dialog that offers
 * doubling. The reward-complete dialog chains to the next ad rule through the button's tag, and
 * the reward listener is registered in onCreate and removed in onDestroy.
 */
package com.ralbenor.client.ui.sign

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.databinding.ActivitySignBinding
import com.ralbenor.client.help.AdUtils
import com.ralbenor.client.help.AdUtilsListener
import com.ralbenor.client.net.entity.ADRule
import com.ralbenor.client.net.entity.InviteBO
import com.ralbenor.client.net.entity.InviteFriendBO
import com.ralbenor.client.net.entity.SignData
import com.ralbenor.client.ui.sign.adapter.SignAdAdapter
import com.ralbenor.client.ui.sign.adapter.SignDailyAdapter
import com.ralbenor.client.utils.DateUtils
import com.ralbenor.client.utils.ScreenUtils

class SignActivity : BaseActivity() {

    private val binding by lazy { ActivitySignBinding.inflate(LayoutInflater.from(this), null, false) }
    private val signViewModel by lazy { ViewModelProvider(this).get(SignViewModel::class.java) }
    /**
     * Used as the span count of the daily grid, so seven days fill one row.
     */
    private val SIGN_MAX_DAY = 7
    /**
     * Set only by onAdReward and consumed by onAdClose, so an ad closed without a reward triggers
     * nothing.
     */
    private var mAdReward: Boolean = false
    /**
     * Chooses which action onAdClose takes: true doubles today's sign-in, false reports mCurData;
     * every ad launch sets it first.
     */
    private var isDouble: Boolean = false
    private var mAdOpened: Boolean = false
    private var mNeedLoadAd: Boolean = false
    private var mCountDown: CountDownTimer? = null
    private val mAdAdapter: SignAdAdapter by lazy {
        SignAdAdapter()
    }
    /**
     * Ad rule whose video is playing; onAdClose reports it after a reward.
     */
    private var mCurData: ADRule? = null
    /**
     * Kept even when null or empty so showADCompleteDialog can look up the next rule; null makes
     * that dialog skip entirely.
     */
    private var mRuleList: List<ADRule>? = null
    /**
     * Once non-null, the sign button opens the invite popup instead of signing in.
     */
    private var mInviteLink : InviteFriendBO? = null
    private var mInviteInfo : InviteBO? = null

    val mDailyAdapter: SignDailyAdapter by lazy { SignDailyAdapter() }

    /**
     * Receives reward-video callbacks from AdUtils for as long as this activity is registered.
     */
    private val mRewardListener = object: AdUtilsListener(){
        override fun onAdReward() {
            mAdReward = true
        }

        // A reward on a double ad calls doubleSign, hides the double layout and leaves a disabled
        // sign button; a reward on a rule ad reports that rule, and with no current rule nothing
        // happens.
        override fun onAdClose() {
            if(mAdReward){
                mAdReward = false
                if(isDouble){
                    isDouble = false
                    signViewModel.doubleSign()
                    binding.llAdSign.visibility = View.GONE
                    binding.btnSignNow.visibility = View.VISIBLE
                    binding.btnSignNow.isEnabled = false
                }
                else{
                    var curData = mCurData
                    if(curData!=null){
                        signViewModel.reportADLookStatus(curData)
                    }
                }
            }
        }
    }

    override fun getBindingView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.reward)
        ScreenUtils.addStatusBarInsets(binding.titleLayout.root)
        initView()
        initData()
        initListener()
        // Registered after the listeners are set up, and paired with the unregister in onDestroy.
        AdUtils.registerRewardListener(mRewardListener)
    }

    private fun initView(){
        binding.recyclerViewAd .layoutManager = LinearLayoutManager(this)
        binding.recyclerViewAd .adapter = mAdAdapter
        binding.recyclerViewDaily .layoutManager= GridLayoutManager(this, SIGN_MAX_DAY)
        binding.recyclerViewDaily .adapter= mDailyAdapter
    }

    private fun initData(){
        // Only successful results reach updateSignData; failures leave the current list and
        // buttons as they are.
        signViewModel.querySignList().observe(this) { it ->
            if (it.isSuccessful())
                updateSignData(it.data)
        }
        signViewModel.adRuleLiveData.observe(this) {
            if (it.isSuccessful())
                updateADRules(it.data)
        }
        // Requested after the observer is attached, so the result reaches updateADRules.
        signViewModel.queryAdRuleList()

        signViewModel.showADDialogLiveData.observe(this) { it ->
            showADCompleteDialog(it)
        }
        AppUser.getUserLiveData()
            .observe(this) {
                // Shows 0 when there is no user or no reward amount.
                binding.tvMyRewardGold.text = (it?.rewardAmount?:0).toString()
            }

        signViewModel.getInviteLink()
            .observe(this) { it ->
                mInviteLink = it

                // A new popup is built for each emission, but it is shown only when the invite
                // data has also arrived.
                val window = InviteFriendPopWindow(this)
                if (mInviteLink != null && mInviteInfo != null) {
                    window.show(mInviteLink!!, mInviteInfo!!)
                }
            }

        signViewModel.getInviteData()
            .observe(this) { it ->
                mInviteInfo = it
                binding.tvFriendSubtitle.text = getString(R.string.invite_friend_income, it.rewardCoins.toString())
                // With 2 arrived and 5 total, the title is the call_friend text followed by "
                // 2/5".
                val  inviteTitle = SpannableString(getString(R.string.call_friend) + " " +it.rewardArriveNum.toString() + "/" + it.rewardTotalNum.toString())
                var countIndex = inviteTitle.indexOf(" " +it.rewardArriveNum.toString() + "/" + it.rewardTotalNum.toString(), 0, false);
                var titleLength = inviteTitle.length;
                // Normal style and 12dp size cover the first occurrence of the count suffix ("
                // 2/5", four characters) through to the end of the title.
                inviteTitle.setSpan(StyleSpan(Typeface.NORMAL), countIndex, titleLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                inviteTitle.setSpan(AbsoluteSizeSpan(12,true), countIndex, titleLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                // The colour covers only the first occurrence of the arrived number in the whole
                // title, for example the "2" of " 2/5".
                inviteTitle.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFFBD576")),
                    inviteTitle.indexOf(it.rewardArriveNum.toString(), 0, false),
                    inviteTitle.indexOf(it.rewardArriveNum.toString(), 0, false)+it.rewardArriveNum.toString().length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                binding.tvFriendTitle.text = inviteTitle
            }

    }

    private fun initListener() {
        binding.btnSignNow.setNoDoubleClick{
            // Without an invite link the button signs in and then shows the reward dialog.
            if(mInviteLink ==null){
                signViewModel.addSign {
                    var reward: Int = 0;
                    // Takes the amount of the last item with isDay 1, or 0 if there is none.
                    for(data in mDailyAdapter.items){
                        if(data.isDay ==1){
                            reward = data.amount
                        }
                    }
                    showSignCompleteDialog(reward)
                }
            }
            else{
                var window = InviteFriendPopWindow(this)
                if (mInviteLink != null && mInviteInfo != null) {
                    window.show(mInviteLink!!, mInviteInfo!!)
                }
            }
        }
        binding.llAdSign.setNoDoubleClick{
            // The click on the double layout marks the coming ad as a double-sign ad before
            // launching it.
            isDouble = true;
            launchAdFlow()
        }

        mAdAdapter.addOnItemChildClickListener(R.id.btn_ad_complete){ adapter, view, position ->
            var data = mAdAdapter .getItem(position)
            // Rules with lookStatus 0 or 2 are ignored; any other status starts that rule's ad.
            if(data?.lookStatus == 0|| data?.lookStatus == 2 ){

            }else{
                mCurData = data
                isDouble = false
                launchAdFlow()
            }
        }

        binding.llInvite.setNoDoubleClick {
            signViewModel.receiveLinkData()
        }
    }

    private fun showADCompleteDialog(curData: ADRule) {
        // With no rule list loaded, no dialog is shown.
        mRuleList?: return
        val alertDialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.DialogStyle)).create()
        val window = alertDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = View.inflate(this, R.layout.dialog_ad_complete, null)
        //设置对话框布view
        view.findViewById<TextView>(R.id.tv_ad_give_amount).text= getString(R.string.dialog_look_ad_give_amount_text, curData.reward.toString())
        //获取更高一级的广告
        var  nextData : ADRule? = null
        mRuleList!!.let {
            // Picks the first rule in list order whose number exceeds the current one. For
            // example, with numbers 1, 2, 3 and a current 1, it picks 2; it is the smallest only
            // if the list is in ascending order.
            for(data in mRuleList!!){
                if(data.number > curData.number){
                    nextData = data
                    break
                }
            }
        }
        view.findViewById<View>(R.id.iv_dialog_close).setOnClickListener { v -> alertDialog.dismiss() }
        view.findViewById<Button>(R.id.btn_look_ad_now).let {
            // With no higher rule, the button and its description are hidden but keep their space
            // in the layout.
            it.visibility = if(nextData!=null) View.VISIBLE else View.INVISIBLE
        }
        view.findViewById<View>(R.id.tv_ad_give_desc).let {
            it.visibility = if(nextData == null) View.INVISIBLE else View.VISIBLE
        }

        if(nextData!=null){
            //对话框确定
            view.findViewById<Button>(R.id.btn_look_ad_now)
                .let {
                    // The tag carries the chosen rule to loadNextAD through the clicked view.
                    it.tag = nextData
                    it.setOnClickListener { v ->
                        alertDialog.dismiss()
                        loadNextAD(v)
                    }
                }
        }

        //设置完view 放在布局中
        alertDialog.setContentView(view)

        // Failures while showing the dialog are ignored.
        try {
            alertDialog.show()
            window?.let {
                it.setContentView(view)

                // Stretch the dialog to the screen width
                val lp = it.attributes
                // Only the width is changed, so the height stays as the window sets it.
                lp.width = ScreenUtils.getScreenWidth(this)
                it.attributes = lp
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reuses the ad-complete layout to show the sign-in reward, relabels its button, and makes
     * that button start a double-sign ad.
     */
    fun showSignCompleteDialog( reward :Int) {
        val alertDialog = AlertDialog.Builder(ContextThemeWrapper(this, R.style.DialogStyle)).create()
        val window = alertDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = View.inflate(this, R.layout.dialog_ad_complete, null)
        //设置对话框布view
        view.findViewById<TextView>(R.id.tv_ad_give_amount).text= getString(R.string.dialog_look_ad_give_amount_text, reward.toString())

        view.findViewById<View>(R.id.iv_dialog_close).setOnClickListener { v -> alertDialog.dismiss() }
        view.findViewById<Button>(R.id.btn_look_ad_now).let {
            it.text = App.application.getString(R.string.dialog_look_ad_now_text)
            it.setOnClickListener { v ->
                alertDialog.dismiss()
                isDouble = true
                launchAdFlow()
            }
        }

        //设置完view 放在布局中
        alertDialog.setContentView(view)

        // Failures while showing the dialog are ignored.
        try {
            alertDialog.show()
            window?.let {
                it.setContentView(view)

                // Stretch the dialog to the screen width
                val lp = it.attributes
                lp.width = ScreenUtils.getScreenWidth(this)
                it.attributes = lp
            }
        } catch (e: Exception) {
        }
    }

    private fun loadNextAD(v: View) {
        // Does nothing if the tag is missing or is not an ADRule.
        var curADData : ADRule? = v.tag as? ADRule
        curADData ?: return

        // Applies the same lookStatus 0 or 2 skip rule as the list's button click.
        if(curADData.lookStatus == 0|| curADData.lookStatus == 2){

        }else{
            mCurData = curADData
            isDouble = false
            launchAdFlow()
        }
    }

    private fun updateADRules(data: List<ADRule>?) {
        mRuleList = data
        // The list is stored before the null check, so a null result also clears mRuleList.
        data ?: return
        // An empty list leaves the adapter showing its previous rules.
        if(data.isEmpty()){
            return
        }
        mAdAdapter.submitList(mRuleList)
    }

    private fun updateSignData(data: List<SignData>) {
        mDailyAdapter.submitList(data)
        // Resets the sign button and hides the double layout before today's entry decides their
        // final state.
        binding.btnSignNow.isEnabled = true
        binding.llAdSign.visibility= View.GONE
        var showBtn = false
        var curData : SignData? = null
        for(item in data){
            // Matches only today's entry with status 0; if several match, the last one sets the
            // layout and the timer.
            if(item.isDay==1){
                if(item.status==0){
                    showBtn = true
                    curData = item
                    if(item.isSignDouble == 1){//可以翻倍
                        binding.llAdSign.visibility= View.VISIBLE
                        binding.btnSignNow.visibility = View.GONE
                    } else{
                        binding.llAdSign.visibility= View.GONE
                        binding.btnSignNow.visibility = View.VISIBLE
                        binding.btnSignNow.isEnabled = false
                    }
                }
            }
        }

        if(showBtn){
            mCountDown?.cancel()
            // Counts down from the entry's time in milliseconds, or from 0 if it is null, ticking
            // every second.
            var millis = curData?.time?:0L
            mCountDown = object : CountDownTimer(millis, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    binding.btnSignNow.text = DateUtils.getHHMMSS(millisUntilFinished)+" "+ App.application.getString(R.string.after_sign)
                }

                override fun onFinish() {
                    // Queries the sign list again when the countdown ends.
                    signViewModel.querySignList()
                }
            }.also { it.start() }
        }else{
            // When no entry for today has status 0, the activity signs in by itself and shows the
            // reward dialog.
            signViewModel.addSign {
                var reward: Int = 0;
                for(data in mDailyAdapter.items){
                    if(data.isDay ==1){
                        reward = data.amount
                    }
                }
                showSignCompleteDialog(reward)
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled so it no longer updates the button after the activity is
        // destroyed.
        mCountDown?.let{
            it.cancel()
            mCountDown = null
        }
        // Stops ad callbacks from reaching this destroyed activity.
        AdUtils.unregisterRewardListener(mRewardListener)
    }

    private fun launchAdFlow() {
        // A progress dialog is shown while the video loads, and the outcome arrives through
        // mRewardListener.
        showProgressDialog()
        AdUtils.loadRewardVideo(this)
    }



}
