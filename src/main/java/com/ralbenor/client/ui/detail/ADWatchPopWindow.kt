/*
 * Shows a popup that unlocks an episode when the user watches a rewarded video ad. setData stores
 * the episode and asks the server for the remaining ad-unlock counts, which are written into the
 * watch button as used/max, and show loads the cover and centres the popup. Tapping watch checks
 * those counts, disables the button, shows progress and loads a reward video. The reward listener
 * registered in initView marks the reward and, when the ad closes, passes the episode to the
 * unlock listener and dismisses. onRealDismiss unregisters that listener, and setListener must run
 * before the ad closes for the unlock to be reported.
 */
package com.ralbenor.client.ui.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.base.BaseMaskPopupWindow
import com.ralbenor.client.databinding.PopWatchAdBinding
import com.ralbenor.client.help.AdUtils
import com.ralbenor.client.help.AdUtilsListener
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.AdUnlockData
import com.ralbenor.client.net.entity.EpisodeInfo
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.dialog.UnlockADDialog
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.ImageLoader
import com.ralbenor.client.widgets.AppAlertDialog

class ADWatchPopWindow(val act: Activity) :
    BaseMaskPopupWindow<PopWatchAdBinding>(act, false) {

    override fun initData() {}

    /**
     * Episode from setData, passed to the unlock listener on close and on unlock; null until
     * setData runs.
     */
    private var mData: EpisodeInfo? = null
    private var unlockListener: UnlockADDialog.OnUnlockADListener? = null
    var mRewardListener: AdUtilsListener? = null
    private var shareLink: String = ""
    private var isReward = false
    /**
     * Stays null until a successful server response arrives, and while it is null the watch tap
     * does nothing.
     */
    private var mUnlockCount: AdUnlockData? = null

    override fun bindLayout(): PopWatchAdBinding {
        return PopWatchAdBinding.inflate(LayoutInflater.from(mContext))
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        binding.ivClose.setNoDoubleClick {
            dismiss()
            // Reports the episode to the listener after dismissing, whether or not an ad was
            // watched.
            unlockListener?.onPopDismiss(mData)
        }

        val rewardListener = object : AdUtilsListener() {
            override fun onAdReward() {
                isReward = true
                EventUploadUtils.upLoadVideoPlay(100002)
            }

            override fun onAdClose() {
                // Re-enabled on every close, rewarded or not, because the tap disabled it before
                // loading the ad.
                binding.tvWatch.isEnabled = true
                if (isReward) {
                    // With no unlock listener set, a rewarded close leaves the popup open and
                    // reports nothing.
                    if (unlockListener != null) {
                        unlockListener?.adUnlock(mData)
                        dismiss()
                    }
                }
            }
        }
        mRewardListener = rewardListener
        AdUtils.registerRewardListener(rewardListener)

        binding.tvWatch.setNoDoubleClick {
            if (mUnlockCount == null) return@setNoDoubleClick
            // Either limit at zero blocks the ad; for example dramaRemain 0 with dramaMax 3 shows
            // the failure message built with 3. Null counts are not equal to 0, so they pass this
            // check.
            if (mUnlockCount?.dramaRemain == 0 || mUnlockCount?.totalRemain == 0) {
                showAdUnlockFailedDialog(mUnlockCount?.dramaMax ?: 0)
                return@setNoDoubleClick
            }
            // Kept disabled so a second ad cannot be requested until onAdClose runs.
            binding.tvWatch.isEnabled = false

            launchAdFlow()
        }
    }

    private fun showAdUnlockFailedDialog(adUnlockMax: Int) {
        val dialog = AppAlertDialog(act)
        dialog.setTitleIcon(R.drawable.ic_ad_unlock_title)
        dialog.setTitle(App.application.getString(R.string.ad_unlock_failed_title))
        dialog.setMessage(
            App.application.getString(
                R.string.ad_unlock_failed_content, adUnlockMax
            )
        )
        dialog.setConfirmButton(App.application.getString(R.string.i_known_it), null)
        dialog.setConfirmTextColor(act.resources.getColor(R.color.brand_color))
        dialog.show()
    }

    fun showProgressDialog() {
        // Only BaseActivity hosts can show progress; other activities get no indicator.
        if (act is BaseActivity) {
            act.showProgressDialog()
        }
    }

    fun setData(info: EpisodeInfo) {
        mData = info
        requestAdUnlockData(info)
    }

    private fun launchAdFlow() {
        showProgressDialog()
        AdUtils.loadRewardVideo(act)
    }

    override fun preSetting() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setMBgAlpha(0.7f)
    }

    override fun onRealDismiss() {
        // Removes this popup's listener so ad events after dismissal no longer reach it.
        mRewardListener?.let {
            AdUtils.unregisterRewardListener(it)
        }
        super.onRealDismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun requestAdUnlockData(data: EpisodeInfo) {
        ApiManager.getRemainAds(data.id, object : ResponseCallback<AdUnlockData>() {
            @SuppressLint("SetTextI18n")
            override fun onResponse(rsp: DataResponse<AdUnlockData>) {
                // A failed response or missing data leaves mUnlockCount unchanged, so the button
                // text is not updated.
                if (rsp.isSuccessful) {
                    rsp.data?.let {
                        mUnlockCount = it
                        // Used count is totalMax minus totalRemain; for example totalMax 5 and
                        // totalRemain 3 give "2/5".
                        binding.tvWatch.text = App.application.getString(
                            R.string.watch_ad_unlock,
                            "${(mUnlockCount?.totalMax ?: 0) - (mUnlockCount?.totalRemain ?: 0)}/${mUnlockCount?.totalMax}"
                        )
                    }
                }
            }
        })
    }

    fun setListener(
        unlockListener: UnlockADDialog.OnUnlockADListener?,
    ) {
        this.unlockListener = unlockListener
    }

    fun show(cover: String) {
        // Loads the cover with a corner value of 5 before the popup is shown.
        ImageLoader.loadRoundImage(binding.ivCover, cover, 5)
        showCenter()
    }
}
