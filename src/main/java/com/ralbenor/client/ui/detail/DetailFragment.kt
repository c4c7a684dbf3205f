/*
 * Hosts one drama's vertical episode player and everything around it: like and favorite buttons,
 * title, seek bar, loading bar, fullscreen toggle, episode picker, and the chain of unlock, ad,
 * charge and first-charge dialogs. initView reads the launch arguments and wires the views and the
 * billing listener. initData subscribes to DetailModel and ChargeModel LiveData, and its
 * episode-list observer decides which episodes the player may load. Player callbacks (page
 * selected, progress, prepared, unlock checks) come back here and update mSelectedPosition, which
 * the dialogs and share actions use to find the current episode. Purchases go to
 * DetailModel.payEpisode, and finished unlocks return through unlockLiveData, which closes the
 * dialogs and widens the player's playable range.
 */
package com.ralbenor.client.ui.detail

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo
import com.alivc.player.videolist.auivideolistcommon.listener.OnLoadDataListener
import com.android.billingclient.api.Purchase
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.Constants
import com.ralbenor.client.R
import com.ralbenor.client.auivideo.videoepisode.data.AUIEpisodeVideoInfo
import com.ralbenor.client.auivideo.videoepisode.view.AUIVideoEpisodeListView
import com.ralbenor.client.auivideo.videofunctionlist.domain.GestureGuidanceUseCase
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseCommonExt
import com.ralbenor.client.base.BaseVBFragment
import com.ralbenor.client.config.EventConfig
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.databinding.ActivityDetailBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.entity.ChargeItem
import com.ralbenor.client.net.entity.Drama
import com.ralbenor.client.net.entity.DramaLeaveInfo
import com.ralbenor.client.net.entity.EpisodeInfo
import com.ralbenor.client.pay.BillingUtilListener
import com.ralbenor.client.pay.GoogleBillingUtil
import com.ralbenor.client.ui.charge.ChargeDialog
import com.ralbenor.client.ui.charge.ChargeModel
import com.ralbenor.client.ui.dialog.EpisodesAdapter
import com.ralbenor.client.ui.dialog.EpisodesDialog
import com.ralbenor.client.ui.dialog.OnUnlockListener
import com.ralbenor.client.ui.dialog.UnlockADDialog
import com.ralbenor.client.ui.dialog.UnlockDialog
import com.ralbenor.client.ui.dialog.UnlockFirstDialog
import com.ralbenor.client.ui.dialog.UnlockSpecialDialog
import com.ralbenor.client.ui.share.ShareFacebookPopWindow
import com.ralbenor.client.utils.ConfigHelper
import com.ralbenor.client.utils.EventBusUtils
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.FormatUtils
import com.ralbenor.client.utils.ImageLoader
import com.ralbenor.client.utils.MMKVUtils
import com.ralbenor.client.utils.ShareUtil
import com.ralbenor.client.utils.ThreadUtils
import com.ralbenor.client.utils.ToastUtils
import com.ralbenor.client.utils.image.ImageLoaderOptions
import com.ralbenor.client.widgets.AppAlertDialog
import org.libpag.PAGView

/**
 * Acts as listener for the player list, each unlock and charge dialog and the billing helper, so
 * all their callbacks land on this one instance and share its fields.
 */
class DetailFragment : BaseVBFragment<ActivityDetailBinding>(), OnLoadDataListener,
    AUIVideoEpisodeListView.OnProgressChangedListener, OnUnlockListener, ChargeDialog.OnChargeDialogListener,
    AUIVideoEpisodeListView.OnPageSelectedListener, UnlockADDialog.OnUnlockADListener,
    BillingUtilListener {

    /**
     * Set only in bindLayout. stopVideo touches the player only once this is true.
     */
    var hasViewCreate = false
    private var isFullscreen = false
    var isFavorite = false
    private var isFirstInto = true
    var dramaId = ""
    var defaultEpisodeId = ""
    /**
     * Start offset passed to seekTimePlay, used only for the first video that reaches onPrepared.
     */
    var playTime: Long = 0
    /**
     * When false, onPrepared puts the player into background state right after preparing, so the
     * video does not start. onResume sets it to true.
     */
    var needPlay: Boolean = false
    var mDramaDetail: Drama? = null
    private var mEpisodesDialog: EpisodesDialog? = null
    private var mChargeDialog: ChargeDialog? = null
    private var mUnlockDialog: UnlockDialog? = null
    private var mUnlockFirstDialog: UnlockFirstDialog? = null
    private var mSpecialUnlockDialog: UnlockSpecialDialog? = null
    /**
     * Charge offers cached from ChargeModel, so a dialog created after the data arrived still gets
     * them through setChargeData when it is shown.
     */
    private var mSpecialChargeItem: List<ChargeItem>? = null
    private var mRecomChargeItem: List<ChargeItem>? = null
    private var mUnlockADDialog: UnlockADDialog? = null
    private var isFirstPlay = true
    /**
     * Non-null only while the loading bar animates. onLoadingStart uses the pair as a guard
     * against starting a second set, and onLoadingEnd cancels and clears them.
     */
    private var loadingWidthAnima: ValueAnimator? = null
    private var loadingAlphaAnima: ValueAnimator? = null
    /**
     * One-shot flag: the next drama is requested at most once per fragment, when the last loaded
     * episode is selected and unlocked.
     */
    private var isLoadNext = true

    /**
     * While true, showUnlockDialog routes to UnlockFirstDialog. It is set from charge items and
     * cleared when the stored first-charge time has passed or a first-charge purchase is paid.
     */
    private var hasFirstCharge = false
    private var hasShowLeave = false
    /**
     * Defaults to true, so before unlockCountLiveData reports, closing an unlock dialog offers the
     * ad popup.
     */
    var hasShowADUnlock: Boolean = true

    override fun bindLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ActivityDetailBinding {
        hasViewCreate = true
        return ActivityDetailBinding.inflate(inflater, container, false)
    }

    //Bp订阅
    var mBillingUtil: GoogleBillingUtil? = null

    /**
     * Registers this fragment with the shared billing helper and queries past purchases. onDestroy
     * removes the listener again and drops the reference.
     */
    private fun initBillingUtil() {
        //初始化BillingUtil
        mBillingUtil?.addListener(this)
        mBillingUtil?.queryPurchasesHistory()
    }

    /**
     * Repeats the requests made in initData and the charge-list request, without observing the
     * returned LiveData again.
     */
    fun vipInitData() {
        arguments?.getString("dramaId")?.let {
            detailModel.getDramaDetail(it)
            detailModel.getDramaLeaveInfo(it)
        }
        chargeModel.requestChargeList()
    }

    override fun initView(view: View) {
        // If the fragment has no activity here, mBillingUtil stays null and every later billing
        // call through it is skipped.
        mBillingUtil = activity?.let { GoogleBillingUtil.getInstance(it) }
        initBillingUtil()
        // Missing arguments fall back to empty ids, offset 0 and no autoplay. These are the keys
        // newInstance writes.
        dramaId = arguments?.getString("dramaId") ?: ""
        defaultEpisodeId = arguments?.getString("defaultEpisodeId") ?: ""
        playTime = arguments?.getLong("playTime") ?: 0L
        needPlay = arguments?.getBoolean("needPlay") ?: false
        activity?.let { detailModel.setActivity(it) }
        binding.listPlayerView.setOnRefreshListener(this)
        binding.listPlayerView.setOnProgressChangedListener(this)
        binding.listPlayerView.setOnPageSelectedListener(this)

        // Each PAG overlay starts hidden and plays once. Its listener hides the static icon while
        // the animation runs and swaps the two back when it ends.
        binding.toolLayout.pagFavorite.visibility = View.INVISIBLE
        binding.toolLayout.pagFavorite.path = "assets://pag_favorite.pag"
        binding.toolLayout.pagFavorite.repeatCount = 1
        binding.toolLayout.pagFavorite.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(pagView: PAGView) {
                binding.toolLayout.pagFavorite.visibility = View.VISIBLE
                binding.toolLayout.ivDramaFavorite.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(pagView: PAGView) {
                binding.toolLayout.pagFavorite.visibility = View.INVISIBLE
                binding.toolLayout.ivDramaFavorite.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(pagView: PAGView) {}
            override fun onAnimationRepeat(pagView: PAGView) {}
            override fun onAnimationUpdate(pagView: PAGView) {}
        })

        binding.toolLayout.pagLike.visibility = View.INVISIBLE
        binding.toolLayout.pagLike.path = "assets://pag_like.pag"
        binding.toolLayout.pagLike.repeatCount = 1
        binding.toolLayout.pagLike.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(pagView: PAGView) {
                binding.toolLayout.pagLike.visibility = View.VISIBLE
                binding.toolLayout.ivDramaLike.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(pagView: PAGView) {
                binding.toolLayout.pagLike.visibility = View.INVISIBLE
                binding.toolLayout.ivDramaLike.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(pagView: PAGView) {}
            override fun onAnimationRepeat(pagView: PAGView) {}
            override fun onAnimationUpdate(pagView: PAGView) {}
        })

        binding.toolLayout.tvDramaEpisode.setOnClickListener { showEpisodeDialog() }
        binding.toolLayout.ivDramaCover.setOnClickListener { showEpisodeDialog() }
        // Removing a favorite (view already selected) needs a confirmation dialog; adding is sent
        // at once. The animation plays only for adding, judged by the selection state at click
        // time, before any model result.
        binding.toolLayout.tvDramaFavorite.setOnClickListener { v ->
            if (v.isSelected) {
                val dialog = AppAlertDialog(context)
                dialog.setTitle(App.application.getString(R.string.confirm_favorite))
                dialog.setMessage(App.application.getString(R.string.confirm_favorite_txt))
                dialog.setCancelButton(App.application.getString(R.string.rethink)) {}
                dialog.setConfirmButton(App.application.getString(R.string.confirm)) {
                    detailModel.clickFavorite(!v.isSelected)
                }
                dialog.setConfirmTextColor(Color.parseColor("#663C00"))
                dialog.setCancelTextColor(Color.parseColor("#DDDDDD"))
                dialog.show()
            } else {
                detailModel.clickFavorite(!v.isSelected)
            }
            if (!v.isSelected) {
                binding.toolLayout.pagFavorite.play()
            }
        }
        // Both coin views open the unlock flow for the episode at mSelectedPosition. Nothing
        // happens if the model has no info for that position.
        BaseCommonExt.setNoDoubleClick(binding.toolLayout.tvCoinName) {
            val info = detailModel.getEpisodeInfo(mSelectedPosition)
            info?.apply {
                showUnlockDialog(info)
            }
        }
        BaseCommonExt.setNoDoubleClick(binding.toolLayout.ivCoin) {
            val info = detailModel.getEpisodeInfo(mSelectedPosition)
            info?.apply {
                showUnlockDialog(info)
            }
        }

        // Same behaviour as the favorite text view above, attached to the icon.
        binding.toolLayout.ivDramaFavorite.setOnClickListener { v ->
            if (v.isSelected) {
                val dialog = AppAlertDialog(context)
                dialog.setTitle(App.application.getString(R.string.confirm_favorite))
                dialog.setMessage(App.application.getString(R.string.confirm_favorite_txt))
                dialog.setCancelButton(App.application.getString(R.string.rethink)) {}
                dialog.setConfirmButton(App.application.getString(R.string.confirm)) {
                    detailModel.clickFavorite(!v.isSelected)
                }
                dialog.setConfirmTextColor(Color.parseColor("#663C00"))
                dialog.setCancelTextColor(Color.parseColor("#DDDDDD"))
                dialog.show()
            } else {
                detailModel.clickFavorite(!v.isSelected)
            }
            if (!v.isSelected) {
                binding.toolLayout.pagFavorite.play()
            }
        }
        BaseCommonExt.setNoDoubleClick(binding.ivBack) {
            (activity as? DetailViewPageActivity)?.showBackDialog()
        }
        // Like toggles without confirmation. The requested state is the inverse of the current
        // selection, and the animation plays only when liking.
        binding.toolLayout.tvDramaLike.setOnClickListener {
            detailModel.interactiveLike(!it.isSelected)
            if (!it.isSelected) {
                binding.toolLayout.pagLike.play()
            }
        }
        binding.toolLayout.ivDramaLike.setOnClickListener {
            detailModel.interactiveLike(!it.isSelected)
            if (!it.isSelected) {
                binding.toolLayout.pagLike.play()
            }
        }
        binding.ivFullscreen.setOnClickListener { switchFullscreen(it) }
        // Seeking is applied only on release, using the bar's progress. updateProgress keeps that
        // progress in the units the player reports positions in.
        binding.detailSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.listPlayerView.onSeek(mSelectedPosition, seekBar.progress)
            }
        })
    }

    /**
     * Every observer uses this fragment as lifecycle owner and is registered once here.
     * requestChargeList runs last, after the charge observers exist.
     */
    override fun initData() {
        arguments?.getString("dramaId")?.let {
            detailModel.getDramaDetail(it).observe(this) { rsp ->
                onDramaDetailChanged(rsp)
                // mLeaveData is replaced as a whole when leave info arrives, so this isLike value
                // survives only if the detail response comes after the leave info.
                mLeaveData.isLike = rsp.favorited == "Y"
            }
            detailModel.getDramaLeaveInfo(it).observe(this) {
                mLeaveData = it
            }
        }

        // Runs on every episode-list change: it mirrors the list into allEpisodeData and builds
        // the subset the player may load.
        detailModel.episodeList.observe(this) { rsp ->

            val defaultId = arguments?.getString("defaultEpisodeId") ?: ""
            val position = detailModel.getEpisodePosition(defaultId)
            binding.listPlayerView.setSelectPosition(position)
            detailModel.allEpisodeData.clear()
            detailModel.allEpisodeData.addAll(rsp)
            // freeMaxPosition is the index of the last playable episode; freeMaxNums counts free
            // ones only. Example: five episodes, indexes 0-2 free and 3-4 locked. The list gets 0,
            // 1 and 2, freeMaxPosition is 2, freeMaxNums is 3, and rsp[3] is added below as the
            // preloaded locked entry.
            var freeMaxPosition = Int.MAX_VALUE
            var freeMaxNums = 0
            val list: MutableList<VideoInfo> = ArrayList()
            for (index in rsp.indices) {
                // Entries that are not AUIEpisodeVideoInfo fall to the else branch and are never
                // added.
                val info: AUIEpisodeVideoInfo? = rsp[index] as? AUIEpisodeVideoInfo
                if (info != null && !info.isNeedUnlock) {
                    list.add(rsp[index])
                    freeMaxPosition = index
                    freeMaxNums++
                } else {
                    // Purchased episodes join the list but do not raise freeMaxNums. A purchased
                    // episode after a locked gap moves freeMaxPosition past that gap.
                    if (info != null && info.isUnlocked) {
                        list.add(rsp[index])
                        freeMaxPosition = index
                    }
                }
            }
            // Fall back to the last playable episode when the default one is beyond it
            if (position > list.size && list.isNotEmpty()) {
                // Both the field and the arguments are updated, because jumpToCurrent reads the
                // arguments. Example: default at index 7 with four playable entries gives 7 > 4,
                // so the fourth playable episode becomes the start.
                defaultEpisodeId = list.last().id
                arguments?.putString("defaultEpisodeId", list.last().id)
                binding.listPlayerView.setSelectPosition(detailModel.getEpisodePosition(list.last().id))
            }
            //预加载第一个锁集数据
            if (freeMaxPosition < (rsp.size - 1)) {        //防止报错
                // When nothing is playable, freeMaxPosition stays Int.MAX_VALUE and the check
                // above fails, so no locked entry is preloaded. When the last episode is playable,
                // there is nothing after it to add.
                list.add(rsp[freeMaxPosition + 1])
            }
            // The free count goes to the player separately from the sources, because the source
            // list may also hold purchased episodes and one locked entry.
            binding.listPlayerView.setMaxFreeVideoNum(freeMaxNums)
            binding.listPlayerView.loadSources(list)
            // Runs after loadSources, so the jump targets the list just handed over.
            jumpToCurrent()
        }
        detailModel.unlockCountLiveData.observe(this) {
            // Example: dramaRemain 2 and totalRemain 0 gives false. A closed unlock dialog then
            // skips the ad popup and goes straight to UnlockADDialog.
            hasShowADUnlock = it.dramaRemain != 0 && it.totalRemain != 0
        }
        detailModel.episodeInfoListLiveData.observe(this) {
            if (mEpisodesDialog != null) {
                mEpisodesDialog?.setEpisodeList(it)
            }
        }
        detailModel.unlockLiveData.observe(this) {
            val position = it.position
            // Reason 3 closes the picker and opens the unlock dialog for the returned episode.
            // Reason 1 is handled as a finished unlock. Other values change nothing.
            if (it.reason == 3) {
                mEpisodesDialog?.dismissAllowingStateLoss()
                it.info?.apply {
                    showUnlockDialog(this)
                }
            } else if (it.reason == 1) {
                // Records whether the episode picker was open, so unlockPosition can be told after
                // the picker is closed.
                var isEpisodeShow = false
                if (mEpisodesDialog != null && mEpisodesDialog!!.isAdded) {
                    isEpisodeShow = true
                    mEpisodesDialog?.dismissAllowingStateLoss()
                }
                if (mUnlockDialog != null && mUnlockDialog!!.isAdded) {
                    mUnlockDialog?.dismissAllowingStateLoss()
                }
                if (mChargeDialog != null && mChargeDialog!!.isAdded) {
                    mChargeDialog?.dismissAllowingStateLoss()
                }
                // Appends the episode after the unlocked one, if there is one, keeping one entry
                // beyond the playable range, as the initial load does.
                if (position < detailModel.allEpisodeData.size - 1) {
                    binding.listPlayerView.addSources(
                        listOf(
                            detailModel.allEpisodeData[position + 1]
                        )
                    )
                }
                binding.listPlayerView.unlockPosition(position, isEpisodeShow)
                // Push attribution is reported only while both push keys are stored for the
                // current user. onDestroy removes them.
                if (MMKVUtils.getBoolean(
                        AppUser.getUID(),
                        MMKVConst.MMKV_IS_FROM_PUSH,
                        false
                    ) && MMKVUtils.getString(
                        AppUser.getUID(),
                        MMKVConst.MMKV_IS_FROM_PUSH_ID,
                        ""
                    ).isNotEmpty()
                ) {
                    EventUploadUtils.upLoadPush(
                        MMKVUtils.getString(
                            AppUser.getUID(),
                            MMKVConst.MMKV_IS_FROM_PUSH_ID,
                            ""
                        ), null, null, it.info?.priceCoins.toString()
                    )
                }
                // Raises the player's free count by one for each unlock.
                binding.listPlayerView.setMaxFreeVideoNum(binding.listPlayerView.maxFreeVideoNum + 1)
            }
        }
        chargeModel.chargeItemData.observe(this) { rsp ->
            for (i in rsp) {
                if (i.topHintType == 1) {
                    hasFirstCharge = true
                }
            }
            // The offer is dropped once a stored first-charge time exists, is nonzero and lies in
            // the past. The first read defaults to -1 and the last to 0, so a missing key fails
            // the first test and keeps the flag.
            if (MMKVUtils.getLong(
                    AppUser.getUID(),
                    "MMKV_FIRST_CHARGE_TIME",
                    -1
                ) != -1L && System.currentTimeMillis() > MMKVUtils.getLong(
                    AppUser.getUID(),
                    "MMKV_FIRST_CHARGE_TIME",
                    -1
                ) && MMKVUtils.getLong(AppUser.getUID(), "MMKV_FIRST_CHARGE_TIME", 0L) != 0L
            ) {
                hasFirstCharge = false
            }
        }
        chargeModel.discountItemData.observe(this) {
            // A dialog that already exists gets the new offers at once; one created later reads
            // this cached list when shown.
            mRecomChargeItem = it
            if (mUnlockDialog != null) {
                mUnlockDialog?.setChargeData(mRecomChargeItem)
            }
        }
        chargeModel.discountSpecialItemData.observe(this) {
            mSpecialChargeItem = it
            if (mSpecialUnlockDialog != null) {
                mSpecialUnlockDialog?.setChargeData(it)
            }
        }
        chargeModel.requestChargeList()
    }


    /**
     * Returns early when no default episode id is stored. Posting runs the jump on a later pass of
     * the main thread, after loadSources has returned. The id is read again inside the runnable,
     * so a fallback written to the arguments is used. Results of 0 or below are ignored.
     */
    private fun jumpToCurrent() {
        val currentVideoId = arguments?.getString("defaultEpisodeId")
        if (currentVideoId.isNullOrEmpty()) {
            return
        }
        binding.listPlayerView.post {
            Log.i("CheckFunc", "jumpToCurrent: ")
            val position = detailModel.getEpisodePosition(arguments?.getString("defaultEpisodeId") ?: "")
            if (position > 0) {
                binding.listPlayerView.MoveToPosition(position)
                binding.listPlayerView.onPageSelected(position)
                // controller may be null, in which case the old position is not updated.
                binding.listPlayerView.controller?.setMOldPosition(position)
            }
        }
    }

    /**
     * Updates both favorite views, tells other screens through the event bus, and moves the shown
     * count by one. If the text is not a plain integer, toInt throws, the exception is printed and
     * the count stays as it was.
     */
    private fun setFavoriteData(isFavorite: Boolean) {
        val toolBinding = binding.toolLayout
        toolBinding.tvDramaFavorite.isSelected = isFavorite
        toolBinding.ivDramaFavorite.isSelected = isFavorite
        this.isFavorite = isFavorite
        EventBusUtils.post(EventMessage(EventConfig.EVENT_LEAVE_DIALOG_FAVORITE, isFavorite))
        try {
            val currentNumber =
                toolBinding.tvDramaFavorite.text.toString().toInt()
            toolBinding.tvDramaFavorite.text =
                if (this.isFavorite) (currentNumber + 1).toString() else (currentNumber - 1).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkShareCoin() {
        // A nonzero reward count goes into the share label. A null or zero count restores the
        // plain share text.
        detailModel.findRewardCoin { count ->
            if (count != null && count != 0) {
                binding.toolLayout.tvDramaShare.text =
                    App.application
                        .getString(R.string.ad_rule_amount_text, count.toString())
            } else {
                binding.toolLayout.tvDramaShare.text = getString(R.string.share)
            }
        }
    }

    /**
     * Toggles all overlay views together. The flag flips last, so the branch taken describes the
     * state being left: true restores the overlays.
     */
    private fun switchFullscreen(view: View?) {
        if (isFullscreen) {
            binding.toolLayout.root.visibility = View.VISIBLE
            binding.detailSeekbar.visibility = View.VISIBLE
            binding.llTitle.visibility = View.VISIBLE
            binding.backView.visibility = View.VISIBLE
            binding.loadingView.visibility = View.VISIBLE
            binding.videoDurationInfo.visibility = View.VISIBLE
            binding.ivFullscreen.setImageResource(R.drawable.ic_fullscreen)
        } else {
            binding.toolLayout.root.visibility = View.GONE
            binding.detailSeekbar.visibility = View.GONE
            binding.backView.visibility = View.GONE
            binding.llTitle.visibility = View.GONE
            binding.loadingView.visibility = View.GONE
            binding.videoDurationInfo.visibility = View.GONE
            binding.ivFullscreen.setImageResource(R.drawable.ic_fullscreen_close)
        }
        isFullscreen = !isFullscreen
    }

    override fun onStart() {
        super.onStart()
        // Starts the loading bar 300 ms after onStart. If it is already running, onLoadingStart
        // returns without creating new animators.
        ThreadUtils.runOnUiThread({ this.onLoadingStart() }, 300)
    }

    /**
     * Server flags use "Y" for true; any other value counts as not liked or not favorited. The
     * detail is kept in mDramaDetail for the picker, the title and the next-drama lookup.
     */
    private fun onDramaDetailChanged(drama: Drama) {
        mDramaDetail = drama
        val toolBinding = binding.toolLayout
        toolBinding.tvDramaLike.text =
            FormatUtils.formatNumber(drama.likes)
        toolBinding.tvDramaFavorite.text =
            FormatUtils.formatNumber(drama.favorites)
        toolBinding.ivDramaLike.isSelected = drama.liked == "Y"
        toolBinding.tvDramaLike.isSelected = drama.liked == "Y"
        toolBinding.tvDramaFavorite.isSelected = drama.favorited == "Y"
        toolBinding.ivDramaFavorite.isSelected = drama.favorited == "Y"
        isFavorite = drama.favorited == "Y"
        // The share listener is replaced on each detail update, so it captures the latest drama.
        // The episode is looked up at click time from mSelectedPosition.
        toolBinding.tvDramaShare.setOnClickListener {
            val configInfo = ConfigHelper.configInfo
            // With the Facebook switch on, a popup is shown whose More action uses ShareUtil.
            // Otherwise ShareUtil runs directly. A missing episode gives the popup an empty url
            // and makes the other share paths do nothing.
            if (configInfo != null && configInfo.fbLoginSwitch) {
                activity?.let {
                    ShareFacebookPopWindow(it).apply {
                        detailModel.getEpisodeInfo(mSelectedPosition).let { info ->
                            setOnMore {
                                info?.let { episode -> ShareUtil.share(drama.name, episode.shareUrl) }
                            }
                            setOnSuccess {}
                            show(info?.shareUrl ?: "")
                        }
                    }
                }
            } else {
                detailModel.getEpisodeInfo(mSelectedPosition)?.let { info ->
                    ShareUtil.share(drama.name, info.shareUrl)
                }
            }
        }
        val options = ImageLoaderOptions.Builder().circle().build()
        ImageLoader.loadImage(context, drama.coverUrl, options).into(toolBinding.ivDramaCover)
    }

    private val onItemClickListener =
        EpisodesAdapter.OnEpisodeItemClickListener { info ->
            onEpisodeClick(info)
        }

    /**
     * Ignores null and empty placeholders, and refuses episodes whose previous episode is still
     * locked. Otherwise it moves the player and closes the picker. An episode the model cannot
     * place (negative position) leaves the picker open.
     */
    private fun onEpisodeClick(info: EpisodeInfo?) {
        if (info == null) {
            return
        }
        if (info.isEmpty) {
            return
        }
        if (detailModel.getPreEpisodeInfo(info)?.isLocked() == true) {
            ToastUtils.show(context, R.string.please_unlock_prev_episode_text)
            return
        }
        if (detailModel.getEpisodePosition(info) >= 0) {
            binding.listPlayerView.MoveToPosition(detailModel.getEpisodePosition(info), true)
            mEpisodesDialog?.dismiss()
        }
    }

    /**
     * Does nothing until drama detail has arrived. The dialog is created once and refreshed with
     * the current data and episode on every call. It is shown only if not already added and the
     * host is a BaseActivity whose isStateEnable check passes.
     */
    private fun showEpisodeDialog() {
        val detail = mDramaDetail ?: return
        if (mEpisodesDialog == null) {
            mEpisodesDialog = EpisodesDialog()
            mEpisodesDialog?.setOnItemClickListener(onItemClickListener)
        }
        mEpisodesDialog?.setData(detail)
        mEpisodesDialog?.setEpisodeList(detailModel.episodeInfoList)
        detailModel.getEpisodeInfo(mSelectedPosition)?.apply {
            mEpisodesDialog?.setEpisodeId(this.id)
        }
        if (mEpisodesDialog!!.isAdded) {
            return
        }
        val activity = activity as? BaseActivity
        if (activity == null || !activity.isStateEnable()) {
            return
        }
        // The same instance is reused, so the transaction removes it before show adds it again
        // under the tag.
        mEpisodesDialog?.show(
            parentFragmentManager
                .beginTransaction()
                .remove(mEpisodesDialog!!),
            "mEpisodesDialog"
        )
    }

    /**
     * The first-charge dialog is created once. Its data and listener are set again on every call,
     * before the already-added and activity-state checks.
     */
    private fun showUnlockFirst(info: EpisodeInfo) {
        if (mUnlockFirstDialog == null) {
            mUnlockFirstDialog = UnlockFirstDialog()
        }
        mUnlockFirstDialog?.setData(info)
        mUnlockFirstDialog?.setListener(this)

        if (mUnlockFirstDialog!!.isAdded) {
            return
        }
        val activity = activity as? BaseActivity
        if (activity == null || !activity.isStateEnable()) {
            return
        }
        // This event is uploaded only when the dialog is about to be shown.
        EventUploadUtils.upLoadVideoPlay(9)
        mUnlockFirstDialog?.show(
            parentFragmentManager.beginTransaction().remove(mUnlockFirstDialog!!),
            "mUnlockFirstDialog"
        )
    }

    /**
     * The special dialog is created once with this fragment as listener. It always receives the
     * cached special offers, which may still be null.
     */
    private fun showSpecialUnlockDialog(info: EpisodeInfo) {
        if (mSpecialUnlockDialog == null) {
            mSpecialUnlockDialog = UnlockSpecialDialog().apply {
                setListener(this@DetailFragment)
            }
        }
        mSpecialUnlockDialog?.setData(info)
        mSpecialUnlockDialog?.setChargeData(mSpecialChargeItem)

        if (mSpecialUnlockDialog!!.isAdded) {
            return
        }
        val activity = activity as? BaseActivity
        if (activity == null || !activity.isStateEnable()) {
            return
        }
        mSpecialUnlockDialog?.show(
            parentFragmentManager
                .beginTransaction()
                .remove(mSpecialUnlockDialog!!),
            "mUnlockDialog"
        )
    }

    /**
     * Picks one of three dialogs in priority order: the first-charge offer, then the special offer
     * inside its time window, then the normal unlock dialog. Ad unlock data is requested before
     * any of them.
     */
    private fun showUnlockDialog(info: EpisodeInfo) {
        detailModel.requestAdUnlockData(info)
        if (hasFirstCharge) {
            showUnlockFirst(info)
            return
        }
        // The special path needs the leave-icon pop flag to be false and less than
        // SPECIAL_CHARGE_POP_TIME elapsed since the stored time. Example: stored one hour ago
        // gives 3,600,000 < 7,200,000, so it shows; three hours ago falls through. A missing time
        // defaults to now, giving an elapsed time near 0.
        val isShowSpecial =
            MMKVUtils.getBoolean(AppUser.getUID(), "MMKV_IS_SHOW_LEAVE_ICON_POP", true)
        if (!isShowSpecial && System.currentTimeMillis() - MMKVUtils.getLong(
                AppUser.getUID(),
                "MMKV_IS_SHOW_LEAVE_ICON_POP_TIME", System.currentTimeMillis()
            ) < SPECIAL_CHARGE_POP_TIME
        ) {
            if (mSpecialUnlockDialog == null) {
                mSpecialUnlockDialog = UnlockSpecialDialog().apply {
                    setListener(this@DetailFragment)
                }
            }
            mSpecialUnlockDialog!!.setData(info)
            mSpecialUnlockDialog!!.setChargeData(mSpecialChargeItem)

            if (mSpecialUnlockDialog!!.isAdded) {
                return
            }
            mSpecialUnlockDialog!!.show(
                parentFragmentManager
                    .beginTransaction()
                    .remove(mSpecialUnlockDialog!!), "mSpecialUnlockDialog"
            )
            EventUploadUtils.upLoadIconCharge(chargeType = 1)
            return
        }
        if (mUnlockDialog == null) {
            // Created once with the drama id parsed from the arguments.
            mUnlockDialog =
                UnlockDialog(Integer.parseInt(arguments?.getString("dramaId") ?: "")).apply {
                    setListener(this@DetailFragment)
                }
        }
        mUnlockDialog?.setData(info)
        mUnlockDialog?.setChargeData(mRecomChargeItem)
        // Returns only when the dialog is both added and found under its tag in the parent
        // manager.
        if (mUnlockDialog!!.isAdded && (parentFragmentManager.findFragmentByTag("mUnlockDialog") != null)) {
            return
        }
        val activity = activity as? BaseActivity
        if (activity != null && activity.isStateEnable()) {
            EventUploadUtils.upLoadVideoPlay(7)
            mUnlockDialog?.show(
                parentFragmentManager
                    .beginTransaction()
                    .remove(mUnlockDialog!!),
                "mUnlockDialog"
            )
        }
        // Uploaded on every call that reaches this line, whether or not the dialog was shown.
        EventUploadUtils.upLoadVideoPlay(5)
    }

    /**
     * With ad unlocks remaining, a fresh ADWatchPopWindow is shown over the drama cover each time.
     * Otherwise the flow goes straight to the ad unlock dialog through onPopDismiss.
     */
    private fun showUnlockADDialog(info: EpisodeInfo) {
        if (hasShowADUnlock) {
            val adPop = activity?.let {
                ADWatchPopWindow(it).apply {
                    setListener(this@DetailFragment)
                    setData(info)
                }
            }
            adPop?.show(mDramaDetail?.coverUrl ?: "")
        } else {
            onPopDismiss(info)
        }
    }

    override fun onChargeViewDismiss() {
        // Resets the unlock dialog's go-next flag when the charge view closes.
        mUnlockDialog?.setHasGoNext(false)
    }

    /**
     * Reached when the ad popup closes or when ad unlocks are exhausted. It shows the reusable ad
     * unlock dialog for the episode. Its choices come back through this fragment's listener
     * methods.
     */
    override fun onPopDismiss(info: EpisodeInfo?) {
        if (mUnlockADDialog == null) {
            mUnlockADDialog = UnlockADDialog().apply {
                setListener(this@DetailFragment)
            }
        }
        mUnlockADDialog?.setData(info)
        if (mUnlockADDialog!!.isAdded && (parentFragmentManager.findFragmentByTag("mUnlockADDialog") != null)) {
            return
        }
        val activity = activity as? BaseActivity
        if (activity == null || !activity.isStateEnable()) {
            return
        }
        mUnlockADDialog?.show(
            parentFragmentManager
                .beginTransaction()
                .remove(mUnlockADDialog!!), "mUnlockADDialog"
        )
    }

    override fun onViewDismissAD() {
    }

    /**
     * When an unlock dialog closes with an episode, the flow moves on to the ad offer. A null
     * episode ends the flow.
     */
    override fun onViewDismiss(info: EpisodeInfo?) {
        if (info != null) {
            showUnlockADDialog(info)
        }
    }

    /**
     * After the first-charge offer closes, opens the normal unlock dialog for the current episode
     * directly, skipping the first-charge and special checks in showUnlockDialog.
     */
    override fun firstChargeDismiss() {
        val info = mSelectedPosition.let { detailModel.getEpisodeInfo(it) } ?: return
        if (mUnlockDialog == null) {
            mUnlockDialog = UnlockDialog(
                Integer.parseInt(
                    arguments?.getString("dramaId") ?: ""
                )
            ).apply {
                setListener(this@DetailFragment)
            }
        }
        mUnlockDialog?.setData(info)
        mUnlockDialog?.setChargeData(mRecomChargeItem)
        if (mUnlockDialog!!.isAdded && (parentFragmentManager.findFragmentByTag("mUnlockDialog") != null)) {
            return
        }
        val activity = activity as? BaseActivity
        if (activity != null && activity.isStateEnable()) {
            EventUploadUtils.upLoadVideoPlay(7)
            mUnlockDialog?.show(
                parentFragmentManager
                    .beginTransaction()
                    .remove(mUnlockDialog!!),
                "mUnlockDialog"
            )
        }
        EventUploadUtils.upLoadVideoPlay(5)
    }

    override fun hasShowLeaveDialog(): Boolean {
        return false
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Reports completion with the episode id when progress equals duration, then updates the seek
     * bar and time label.
     */
    private fun updateProgress(progress: Long, duration: Long) {
        if (progress == duration) {
            EventUploadUtils.upLoadVideoPlay(
                4,
                detailModel.getEpisodeInfo(mSelectedPosition)?.id
            )
        }
        // Hide the loading bar once playback moves forward
        if (progress > binding.detailSeekbar.progress) {
            onLoadingEnd()
        }
        // Both values are narrowed to Int for the SeekBar. The bar's progress is what onSeek
        // receives on release.
        binding.detailSeekbar.progress = progress.toInt()
        binding.detailSeekbar.max = duration.toInt()
        binding.videoDurationInfo.text =
            FormatUtils.toMinute(progress) + "/" + FormatUtils.toMinute(
                duration
            )
    }

    override fun onResume() {
        super.onResume()
        // Marks the page as allowed to play, so a later onPrepared no longer sends the player to
        // background.
        needPlay = true
        binding.listPlayerView.setOnBackground(false)
    }

    /**
     * Sends the player to background, saves history for the position the player reports as
     * selected, and asks the history list to refresh.
     */
    override fun onPause() {
        super.onPause()
        binding.listPlayerView.setOnBackground(true)
        detailModel.addHistory(binding.listPlayerView.onSelectedPosition())
        EventBusUtils.post(EventMessage(EventConfig.EVENT_REFRESH_HISTORY))
    }

    override fun onReceiveEvent(event: EventMessage) {
        when (event.code) {
            EventConfig.EVENT_SHOW_SPEED_DETAIL -> {
                // Boolean true shows the looping speed animation. Anything else, including
                // non-Boolean data, stops and hides it.
                if (event.data as? Boolean == true) {
                    binding.pagSpeed.path = "assets://pag_speed_play.pag"
                    binding.pagSpeed.repeatCount = -1
                    binding.pagSpeed.play()
                    binding.llSpeed.visibility = View.VISIBLE
                } else {
                    binding.pagSpeed.stop()
                    binding.llSpeed.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Repeats the detail and leave-info requests for the drama in the arguments, without observing
     * the returned LiveData again.
     */
    override fun onRefresh() {
        arguments?.getString("dramaId")?.let {
            detailModel.getDramaDetail(it)
            detailModel.getDramaLeaveInfo(it)
        }
    }

    /**
     * Stops the loading bar and clears the first-ad flag and both push keys for this user, so push
     * attribution ends with this page. It also detaches from the billing helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        onLoadingEnd()
        MMKVUtils.saveBoolean(AppUser.getUID(), MMKVConst.MMKV_IS_SHOW_FIRST_AD, false)
        MMKVUtils.remove(AppUser.getUID(), MMKVConst.MMKV_IS_FROM_PUSH)
        MMKVUtils.remove(AppUser.getUID(), MMKVConst.MMKV_IS_FROM_PUSH_ID)
        this.mBillingUtil?.removeListener(this)
        this.mBillingUtil = null
    }

    /**
     * No paging here: every load-more request marks the list as finished at once.
     */
    override fun onLoadMore() {
        binding.listPlayerView.setNoMoreData(true)
    }

    override fun onProgressChanged(currentPosition: Long, totalDuration: Long) {
        updateProgress(currentPosition, totalDuration)
    }

    /**
     * Width grows from 1 px to backView's width while alpha falls from 1 to 0.2, both over 500 ms
     * and restarting until onLoadingEnd. If backView has not been laid out, its width is 0 and the
     * width runs from 1 down to 0.
     */
    override fun onLoadingStart() {
        if (loadingWidthAnima != null) {
            return
        }
        if (loadingAlphaAnima != null) {
            return
        }
        loadingWidthAnima = ValueAnimator.ofInt(1, binding.backView.width)
        loadingAlphaAnima = ValueAnimator.ofFloat(1f, 0.2f)
        loadingWidthAnima?.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Int
            val layoutParams = binding.loadingView.layoutParams
            layoutParams.width = value
            binding.loadingView.layoutParams = layoutParams
        }
        loadingAlphaAnima?.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Float
            binding.loadingView.alpha = value
        }
        loadingWidthAnima?.duration = 500
        loadingAlphaAnima?.duration = 500
        loadingWidthAnima?.repeatCount = ValueAnimator.INFINITE
        loadingAlphaAnima?.repeatCount = ValueAnimator.INFINITE
        loadingWidthAnima?.repeatMode = ValueAnimator.RESTART
        loadingAlphaAnima?.repeatMode = ValueAnimator.RESTART
        loadingAlphaAnima?.start()
        loadingWidthAnima?.start()
        binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * Nulling both animators lets the next onLoadingStart create a fresh pair.
     */
    override fun onLoadingEnd() {
        loadingWidthAnima?.cancel()
        loadingWidthAnima = null
        loadingAlphaAnima?.cancel()
        loadingAlphaAnima = null
        binding.loadingView.visibility = View.GONE
    }

    override fun onPrepared() {
        // Only the first prepared video is seeked to playTime and may show the gesture guide,
        // which appears only if not shown before.
        if (isFirstPlay) {
            isFirstPlay = false
            binding.listPlayerView.seekTimePlay(playTime)
            activity?.let { GestureGuidanceUseCase(it).run { if (!hasShown()) show() } }
        }
        if (!needPlay) {
            binding.listPlayerView.setOnBackground(true)
        }
    }

    override fun lastFinish() {
        // Forwards to the host activity only when this page sits in a DetailViewPageActivity.
        if (activity is DetailViewPageActivity) {
            (activity as? DetailViewPageActivity)?.lastDramaFinish()
        }
    }

    /**
     * Closes the unlock and ad dialogs and opens the charge dialog for the episode. A null episode
     * only closes them.
     */
    override fun showGoldStore(info: EpisodeInfo?) {
        mUnlockDialog?.dismissAllowingStateLoss()
        mUnlockADDialog?.dismissAllowingStateLoss()
        info?.apply {
            showChargeDialog(this)
        }
    }

    /**
     * Switches from the ad dialog back to the unlock flow for the episode.
     */
    override fun showChargeListDialog(info: EpisodeInfo?) {
        mUnlockADDialog?.dismissAllowingStateLoss()
        info?.apply {
            showUnlockDialog(this)
        }
    }

    /**
     * Closing the charge dialog returns to the unlock flow, which runs the full dialog selection
     * again.
     */
    override fun onBack(info: EpisodeInfo) {
        mChargeDialog?.dismissAllowingStateLoss()
        showUnlockDialog(info)
    }

    /**
     * The charge dialog is created once and given the current page and episode on each call. The
     * returns inside apply leave this whole method when the dialog is already added or the
     * activity check fails.
     */
    private fun showChargeDialog(info: EpisodeInfo) {
        if (mChargeDialog == null) {
            mChargeDialog = ChargeDialog().apply {
                setListener(this@DetailFragment)
            }
        }
        mChargeDialog?.apply {
            setUnlockPosition(mSelectedPosition)
            setData(info)
            if (isAdded) {
                return
            }
            val activity = this@DetailFragment.activity as? BaseActivity
            if (activity == null || !activity.isStateEnable()) {
                return
            }
            // A child of this page, so that its ChargeFragment reaches this page's own DetailModel.
            show(this@DetailFragment.childFragmentManager.beginTransaction().remove(this), "mChargeDialog")
        }
    }

    override fun onPageSelected(position: Int) {
        // Clears the time label until the new episode reports progress, then records the selection
        // that the dialogs and share actions read.
        binding.videoDurationInfo.text = "00:00/--:--"
        mSelectedPosition = position
        val episodeInfo = detailModel.getEpisodeInfo(position)
        selectEpisode = episodeInfo
        if (episodeInfo != null && mDramaDetail != null) {
            // The number label reads episodeNo/maxEpisodeNo, for example "3/60", and is set only
            // when both the episode and the drama detail are known.
            setTitleString(mDramaDetail?.name ?: "", "${episodeInfo.episodeNo}/${mDramaDetail?.maxEpisodeNo}")
            Constants.countDramaId(episodeInfo.id)
        }
        episodeInfo?.apply {
            mEpisodesDialog?.setEpisodeId(this.id)
        }
        // Example: with 20 loaded episodes, selecting index 19 while it is unlocked requests the
        // drama after this one once. A missing drama id is parsed as 0.
        if (isLoadNext && mSelectedPosition == detailModel.allEpisodeData.size - 1) {
            detailModel.getEpisodeInfo(mSelectedPosition)?.apply {
                if (!isLocked() && activity is DetailViewPageActivity) {
                    (activity as? DetailViewPageActivity)?.let {
                        isLoadNext = false
                        it.getNextDrama(Integer.parseInt(mDramaDetail?.id ?: "0"))
                    }
                }
            }
        }
    }

    /**
     * After 300 ms, caps the title width to the screen width minus the number and back widths.
     * Example: 1080 − 120 − 96 = 864 px.
     */
    private fun setTitleString(name: String, episodeNo: String) {
        binding.tvTitle.text = name
        binding.tvNo.text = episodeNo
        if (isAdded) {
            ThreadUtils.runOnUiThread({
                context?.resources?.run {
                    val width = displayMetrics.widthPixels
                    binding.tvTitle.maxWidth =
                        width - binding.tvNo.width - binding.ivBack.width
                }
            }, 300)
        }
    }

    /**
     * If the previous episode is locked, only the lock state is returned and no unlock starts.
     * Otherwise a locked episode is unlocked at once when auto-unlock is on. Either way the result
     * is the episode's own lock state.
     */
    override fun isShouldUnlock(position: Int): Boolean {
        val localIsLocked = detailModel.isLocked(position)
        if (detailModel.getEpisodeInfo(position - 1)?.isLocked() == true) {
            return localIsLocked
        }
        if (localIsLocked && App.isAutoUnlock) {
            detailModel.unlock(position)
        }
        return localIsLocked
    }

    /**
     * Manual counterpart of isShouldUnlock: it toasts when the previous episode is still locked,
     * and starts the unlock only when auto-unlock is off, since isShouldUnlock already covered the
     * other case.
     */
    override fun showAlert(position: Int) {
        val info = detailModel.getEpisodeInfo(position) ?: return
        if (detailModel.getEpisodeInfo(position - 1)?.isLocked() == true) {
            ToastUtils.show(context, R.string.please_unlock_prev_episode_text)
            return
        }
        if (!App.isAutoUnlock) {
            detailModel.unlock(position)
        }
    }

    /**
     * A null episode does nothing. Otherwise the ad unlock is started and the ad dialog is closed.
     */
    override fun adUnlock(info: EpisodeInfo?) {
        if (info != null) {
            detailModel.adUnlock(info)
            mUnlockADDialog?.dismiss()
        }
    }

    /**
     * Posted to the UI thread, and skipped before the view binding has been created.
     */
    fun stopVideo() {
        ThreadUtils.runOnUiThread({
            if (hasViewCreate) {
                binding.listPlayerView.pauseLocalVideo(true)
            }
        })
    }

    private fun getLeaveData(onFinish: (ChargeItem?) -> Unit) {
        ApiManager.getChargeLeave(LeaveDataCallback(onFinish))
    }

    private fun checkChargeHistory(onFinish: (Boolean) -> Unit) {
        ApiManager.checkChargeHistory(ChargeHistoryCallback(onFinish))
    }

    /**
     * Replaced by the leave-info observer. The detail observer writes isLike into whichever
     * instance is current.
     */
    private var mLeaveData = DramaLeaveInfo()

    /**
     * A null purchase does nothing. Otherwise a progress dialog is shown and the purchase is
     * handed to DetailModel for the current position. Only a purchase flagged as first charge
     * clears hasFirstCharge.
     */
    override fun pay(p: Purchase?, isVip: Boolean?, episodeNum: String?, isFirstCharge: Boolean?) {
        p?.apply {
            showProgressDialog()
            //需要区分是否是首充商品
            if (isFirstCharge == true) {
                hasFirstCharge = false
            }
            detailModel.payEpisode(this, mSelectedPosition, isVip == true, this@DetailFragment, episodeNum)
            if (MMKVUtils.getBoolean(
                    AppUser.getUID(),
                    MMKVConst.MMKV_IS_FROM_PUSH,
                    false
                ) && MMKVUtils.getString(AppUser.getUID(), MMKVConst.MMKV_IS_FROM_PUSH_ID, "").isNotEmpty()
            ) {
                // Push attribution for purchases reports the first product id of the purchase.
                EventUploadUtils.upLoadPush(
                    MMKVUtils.getString(AppUser.getUID(), MMKVConst.MMKV_IS_FROM_PUSH_ID, ""),
                    null,
                    p.products[0]
                )
            }
        }
    }


    companion object {
        const val IS_FROM_MAIN = "IS_FROM_MAIN"
        const val IS_FROM_PUSH = "IS_FROM_PUSH"
        const val IS_FROM_PUSH_ID = "IS_FROM_PUSH_ID"
        /**
         * Two hours in milliseconds: 2 × 60 × 60 × 1000 = 7,200,000. It is compared with
         * System.currentTimeMillis differences in showUnlockDialog.
         */
        const val SPECIAL_CHARGE_POP_TIME = 2 * 60 * 60 * 1000
        const val EXTRA_DRAMA_ID = "EXTRA_DRAMA_ID"
        const val EXTRA_EPISODE_ID = "EXTRA_EPISODE_ID"

        /**
         * 创建实例
         * @param dramaId       剧ID
         * @param defaultEpisodeId      集ID
         * @param playTime      起始播放时间
         */
        fun newInstance(
            dramaId: String,
            defaultEpisodeId: String,
            playTime: Long = 0,
            needPlay: Boolean = false
        ): DetailFragment {
            // The keys written here are the ones initView, initData, jumpToCurrent and the unlock
            // dialogs read back from the arguments.
            val args = Bundle()
            args.putString("dramaId", dramaId)
            args.putString("defaultEpisodeId", defaultEpisodeId)
            args.putLong("playTime", playTime)
            args.putBoolean("needPlay", needPlay)
            val fragment = DetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Index of the episode on screen, updated in onPageSelected and used for unlocks, sharing,
     * seeking and payments.
     */
    var mSelectedPosition = 0
    var selectEpisode: EpisodeInfo? = null
    /**
     * Scoped to this fragment, so each detail page has its own models. The charge dialog is shown
     * on childFragmentManager so that it reaches this DetailModel.
     */
    private val detailModel : DetailModel by lazy {
        ViewModelProvider(this)[DetailModel::class.java]
    }
    private val chargeModel : ChargeModel by lazy {
        ViewModelProvider(this)[ChargeModel::class.java]
    }


    override fun onPurchaseSuccessFinish(purchases: MutableList<Purchase>) {
        // Each successful purchase is paid as non-VIP, with the remaining pay arguments left at
        // their defaults.
        purchases.forEach { pay(it, false) }
    }

    override fun onPurchaseFailClose(responseCode: Int, purchases: MutableList<Purchase>?) {
        // Three specific response codes get their own messages; every other code gets the fourth.
        val errorTitle = when (responseCode) {
            -3 -> App.application.getString(R.string.google_fail_toast_1)
            2 -> App.application.getString(R.string.google_fail_toast_2)
            3 -> App.application.getString(R.string.google_fail_toast_3)
            else-> App.application.getString(R.string.google_fail_toast_4)
        }
        ToastUtils.show(context, errorTitle, Toast.LENGTH_LONG)
    }

    override fun onPurchaseHistorySuccessFinish(purchases: Purchase) {

    }

    override fun onConsumeResult(responseCode: Int, token: String) {

    }

    override fun onBillingSetupFinished(responseCode: Int) {

    }

    override fun onBillingServiceDisconnected() {

    }

    /**
     * If Play services are unavailable, an error dialog is shown and the method stops. A thrown
     * check is printed and the method falls through to the store-connection call.
     */
    override fun onPurchaseError() {
        val context = context
        if (context != null) {
            try {
                if (!GoogleBillingUtil.isGooglePlayServicesAvailable(context)) {
                    activity?.let {
                        GoogleBillingUtil.showErrorDialog(it)
                    }
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBillingUtil?.isNeedConnect2PlayStore()
    }
}
