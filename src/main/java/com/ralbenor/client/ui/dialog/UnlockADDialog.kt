/*
 * A bottom dialog that offers three ways to unlock an episode: the gold store, the special charge
 * list, or a rewarded ad. The host calls setData and setListener before the view is created,
 * because initData and initView read both. Ad unlock counts come from the activity-scoped
 * DetailModel: they are requested once if none are cached, and observed so the subtitle refreshes.
 * Tapping the ad option checks support and remaining counts, then loads a rewarded video. The
 * registered reward listener records the reward and, when the ad closes, asks the host to unlock.
 */
package com.ralbenor.client.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseBottomDialog
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.databinding.DialogUnlockAdBinding
import com.ralbenor.client.help.AdUtils
import com.ralbenor.client.help.AdUtilsListener
import com.ralbenor.client.net.entity.AdUnlockData
import com.ralbenor.client.net.entity.EpisodeInfo
import com.ralbenor.client.ui.detail.DetailModel
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.widgets.AppAlertDialog

class UnlockADDialog : BaseBottomDialog<DialogUnlockAdBinding>() {

    /**
     * The episode being unlocked. While it is null, the price shows 0, no counts are requested and
     * the ad option shows the unsupported notice.
     */
    private var mData: EpisodeInfo? = null

    private var unlockListener: OnUnlockADListener? = null

    private var mUnlockCount: AdUnlockData? = null

    /**
     * Set only when the ad grants its reward, so closing an ad early does not call adUnlock.
     */
    private var isReward = false
    private var isShouldLoadAD = false
    /**
     * Reset in initView and set to true only when a listener exists and the gold store or charge
     * list is chosen.
     */
    var hasGoNext = false

    interface OnUnlockADListener {
        fun showGoldStore(data: EpisodeInfo?)
        fun adUnlock(data: EpisodeInfo?)
        fun showChargeListDialog(data: EpisodeInfo?)
        fun onPopDismiss(episodeInfo: EpisodeInfo?)
        fun onViewDismissAD()
    }

    /**
     * Scoped to the activity, so the dialog shares cached unlock counts with the screen that hosts
     * it.
     */
    private val detailModel by lazy {
        ViewModelProvider(requireActivity()).get(DetailModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): DialogUnlockAdBinding {
        return DialogUnlockAdBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initView()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        isReward = false
        isShouldLoadAD = false
        // Paired with the unregister call in onDestroyView.
        AdUtils.registerRewardListener(mRewardListener)
        detailModel.apply {
            // Requests counts only when the shared LiveData holds none yet, which avoids a new
            // request each time the dialog opens.
            if (unlockCountLiveData.value == null) {
                mData?.let { requestAdUnlockData(it) }
            }
            // Observed with the dialog as owner; a value already held is delivered once the dialog
            // is active, so cached counts show at once.
            unlockCountLiveData.observe(this@UnlockADDialog, Observer {
                setUnlockCount(it)
            })
        }
    }

    /**
     * 初始化view
     */
    private fun initView() {
        val userInfo = AppUser.getUser()
        hasGoNext = false
        binding.goldValue.text =
            getString(R.string.gold_and_reward_value_text, userInfo.goldAmount, userInfo.rewardAmount)

        binding.priceValue.text = getString(R.string.price_value_text, mData?.priceCoins ?: 0)

        binding.goldStore.setOnClickListener {
            if (unlockListener != null) {
                hasGoNext = true
                unlockListener?.showGoldStore(mData)
            }
        }


       binding.llAdUnlock.setNoDoubleClick {
           // Checks run in order: an unsupported episode gets the notice, taps are ignored until
           // counts arrive, and a zero per-drama or total remainder shows the limit dialog.
           if (mData?.isSupportAdUnlock() != true){
               showAdNoUnlockDialog()
               return@setNoDoubleClick
           }
           if(mUnlockCount==null){
               return@setNoDoubleClick
           }
           if (mUnlockCount?.dramaRemain == 0 || mUnlockCount?.totalRemain == 0) {
               showAdUnlockFailedDialog(mUnlockCount?.dramaMax ?: 0)
               return@setNoDoubleClick
           }


           launchAdFlow()
       }

        binding.llSpecial.setNoDoubleClick {
            if (unlockListener != null) {
                hasGoNext = true
                unlockListener?.showChargeListDialog(mData)
            }
        }
    }

    private fun updateAdUnlock() {
        // Shows used over total. For example, totalMax 5 and totalRemain 3 give "2/5".
        binding.tvAdSubtitle.text = App.application.getString(
            R.string.ad_unlock_subtitle, "${(mUnlockCount?.totalMax ?: 0) - (mUnlockCount?.totalRemain ?: 0)}/${mUnlockCount?.totalMax}"
        )
    }

    private val mRewardListener = object : AdUtilsListener() {
        override fun onAdReward() {
            isReward = true
            EventUploadUtils.upLoadVideoPlay(100002)
        }

        override fun onAdClose() {
            // The unlock fires on close, not on reward, and only after a reward was granted during
            // this dialog's life.
            if (isReward && unlockListener != null) {
                unlockListener?.adUnlock(mData)
            }
        }
    }

    /**
     * Shows a loader and loads the rewarded video.
     */
    private fun launchAdFlow() {
        // Loading needs an activity; if none is attached, the progress dialog still appears.
        showProgressDialog()
        activity?.let { AdUtils.loadRewardVideo(it) }
    }

    private fun showAdNoUnlockDialog() {
        val dialog = AppAlertDialog(context)
        dialog.setTitleIcon(R.drawable.ic_ad_unlock_title)
        dialog.setTitle(getString(R.string.ad_unlock_failed_title))
        dialog.setMessage(getString(R.string.ad_unlock_no))
        dialog.setConfirmButton(getString(R.string.i_known_it), null)
        dialog.setConfirmTextColor(resources.getColor(R.color.brand_color))
        dialog.show()

    }

    /**
     * count is the per-drama maximum inserted into the failure message.
     */
    private fun showAdUnlockFailedDialog(count: Int) {
        val dialog = AppAlertDialog(context)
        dialog.setTitleIcon(R.drawable.ic_ad_unlock_title)
        dialog.setTitle(getString(R.string.ad_unlock_failed_title))
        dialog.setMessage(getString(R.string.ad_unlock_failed_content, count))
        dialog.setConfirmButton(getString(R.string.i_known_it), null)
        dialog.setConfirmTextColor(resources.getColor(R.color.brand_color))
        dialog.show()

    }

    fun setData(data: EpisodeInfo?) {
        mData = data
    }

    fun setListener(listener: OnUnlockADListener?) {
        unlockListener = listener
    }

    /**
     * Called by the LiveData observer; storing the counts here enables the ad option's checks.
     */
    private fun setUnlockCount(unlockCount: AdUnlockData) {
        mUnlockCount = unlockCount
        updateAdUnlock()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AdUtils.unregisterRewardListener(mRewardListener)
    }

}
