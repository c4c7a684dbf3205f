/*
 * A vertical short-drama video feed built on AUIVideoListView. It passes episode lists both to the
 * base list and to AUIVideoFunctionListController, and sends page, player and touch callbacks on
 * to the controller and the item holders. One set of touch flags is shared by a scroll/fling
 * detector and three touch listeners: a left swipe opens the detail page, a one-second press plays
 * at 1.5x, and a short release toggles play and pause. When a page is selected, the view requests
 * a play auth for the episode and binds it only if that page is still selected when the response
 * arrives. Player info callbacks drive the seekbars, completion reporting, auto-advance and a
 * looping loading bar.
 */
package com.ralbenor.client.auivideo.videofunctionlist

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alivc.player.videolist.auivideolistcommon.AUIVideoListView
import com.alivc.player.videolist.auivideolistcommon.AUIVideoListViewType
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListAdapter
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListDiffCallback
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListLayoutManager
import com.alivc.player.videolist.auivideolistcommon.adapter.AUIVideoListViewHolder
import com.alivc.player.videolist.auivideolistcommon.bean.VideoInfo
import com.alivc.player.videolist.auivideolistcommon.widget.AVToast
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.blankj.utilcode.util.ActivityUtils
import com.ralbenor.client.auivideo.videofunctionlist.adapter.AUIVideoFunctionListAdapter
import com.ralbenor.client.auivideo.videofunctionlist.adapter.AUIVideoFunctionListAdapter.AUIVideoFunctionListViewHolder
import com.ralbenor.client.auivideo.videofunctionlist.adapter.AUIVideoFunctionListLayoutManager
import com.ralbenor.client.auivideo.videofunctionlist.bean.DramaVideoInfo
import com.ralbenor.client.auivideo.videofunctionlist.domain.GestureGuidanceUseCase
import com.ralbenor.client.auivideo.videofunctionlist.listener.OnInteractiveEventListener
import com.ralbenor.client.auivideo.videofunctionlist.player.AliPlayerPool
import com.ralbenor.client.config.EventConfig
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.AuthVideoUrlBO
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import com.ralbenor.client.utils.EventBusUtils
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.ThreadUtils
import kotlin.math.abs

class AUIVideoFunctionListView : AUIVideoListView {
    private var mController: AUIVideoFunctionListController? = null
    /**
     * Cached holder that the speed, favorite, fling-pause and play-icon code acts on. Only
     * onVideoFrameShow and updateCurrentPosition set it, from findRecyclerViewLastVisibleHolder.
     * Until a new page's first frame or position update, it is null or still the previous page's
     * holder.
     */
    private var mViewHolderForAdapterPosition: AUIVideoListViewHolder? = null
    private var mContext: Context? = null
    /**
     * This and loadingWidthAnima are non-null only while a loading animation runs; onLoadingStart
     * checks them so only one pair runs at a time.
     */
    private var loadingAlphaAnima: ValueAnimator? = null
    private var loadingWidthAnima: ValueAnimator? = null
    private var onPageSelectedListener: OnPageChangedListener? = null
    /**
     * Set by onPageSelected and cleared by the next one-second press callback, so a press that
     * overlaps a page change does not speed up playback.
     */
    private var isPageChange = false
    /**
     * True once a long press has switched to 1.5x; the release handler reads it to skip the
     * play/pause toggle, then resets it.
     */
    private var isSpeedPlay = false
    /**
     * Last position reported by a CurrentPosition info event; onFling passes it to the detail
     * page.
     */
    private var playTime: Long = 0
    /**
     * Minimum leftward horizontal travel from the gesture's start for a fling to open the detail
     * page, e.g. down at x=600 and up at x=350 gives 250, which passes.
     */
    private val FLIP_DISTANCE = 200.0f
    /**
     * -1 means no scroll has been seen since the last release. onScroll stores the horizontal
     * distance here, getTouch reads -1 at release as a tap, and onRecycleMove resets it 100 ms
     * after release.
     */
    private var startPosition = -1
    /**
     * Set when the first scroll of a gesture is mainly horizontal, in either direction; onFling
     * checks direction itself.
     */
    private var isGoLeft = false
    /**
     * Returned by the onRecycleMove listener, so while true the touch counts as consumed;
     * onItemClick is also ignored. Set by a horizontal swipe or a speed-up.
     */
    private var isAllowScroll = false
    private val isMove = false
    /**
     * True between ACTION_DOWN and ACTION_UP; the delayed speed-up check needs the finger still
     * down.
     */
    private var isPress = false

    /**
     * Each constructor calls this after super. The controller must exist before initObserver,
     * which observes its LiveData.
     */
    private fun init(context: Context) {
        mContext = context
        AliPlayerPool.init(context)
        mController = AUIVideoFunctionListController(GestureGuidanceUseCase(context))
        initObserver()
    }

    /**
     * The view itself is passed as the lifecycle owner, so the observer follows the view's
     * lifecycle.
     */
    private fun initObserver() {
        // The guidance is shown unless the value is exactly true, so null also shows it.
        mController?.mGestureGuidanceLiveData
            ?.observe(this) { gestureGuidance: Boolean? ->
                if (gestureGuidance == true) {
                    //已经提示
                } else {
                    showInteractiveGuidance()
                }
            }
    }

    /**
     * The listener is dropped if the adapter is not an AUIVideoFunctionListAdapter.
     */
    fun setOnInteractiveEventListener(onInteractiveEventListener: OnInteractiveEventListener?) {
        val adapter =
            mAUIVideoListAdapter as? AUIVideoFunctionListAdapter
        adapter?.setOnInteractiveEventListener(onInteractiveEventListener)
    }

    fun showInteractiveGuidance() {
        mController?.showGestureGuidanceLiveData()
    }

    fun showPlayIcon(isShow: Boolean) {
        mViewHolderForAdapterPosition?.showPlayIcon(isShow)
    }

    /**
     * Called on rendering start. It refreshes the cached holder and sizes both seekbars to the
     * duration: the base seekBar takes an Int and videoSeekbar takes the Long as is.
     */
    fun onVideoFrameShow(duration: Long) {
        mViewHolderForAdapterPosition = findRecyclerViewLastVisibleHolder()
        if (mViewHolderForAdapterPosition != null) {
            hideCoverView()
            mViewHolderForAdapterPosition?.seekBar?.max = duration.toInt()
            val viewHolder =
                mViewHolderForAdapterPosition as AUIVideoFunctionListViewHolder
            viewHolder.videoSeekbar.max = duration
        }
    }

    /**
     * Runs on each CurrentPosition event. It moves both seekbars and also treats reaching the end
     * as completion. Example: duration 60000 and extraValue 60000 call onCompletion for the
     * holder's layout position, unless the player reported itself paused.
     */
    fun updateCurrentPosition(extraValue: Long) {
        mViewHolderForAdapterPosition = findRecyclerViewLastVisibleHolder()
        if (mViewHolderForAdapterPosition == null) {
            return
        }
        mViewHolderForAdapterPosition?.seekBar?.progress = extraValue.toInt()

        // Keep the seekbar range in step with the player's current duration
        if (mViewHolderForAdapterPosition is AUIVideoFunctionListViewHolder) {
            val holder =
                mViewHolderForAdapterPosition as AUIVideoFunctionListViewHolder
            val aliPlayer = holder.aliPlayer
            // The max is read from the player on every update rather than kept from
            // onVideoFrameShow.
            val time = aliPlayer.aliPlayer.duration
            holder.videoSeekbar.max = time

            holder.videoSeekbar.progress = extraValue
            if (extraValue >= time && !aliPlayer.isCurrentPlayerStateCallBackPaused) {
                onCompletion((if (mViewHolderForAdapterPosition != null) mViewHolderForAdapterPosition!!.layoutPosition else 0))
            }
        }
    }

    fun showError(errorInfo: ErrorInfo) {
        AVToast.show(
            mContext,
            true,
            "error: " + errorInfo.code + " -- " + errorInfo.msg
        )
    }

    /**
     * Index-aligned copy of the feed items, used by onFling to find dramaId and episode by
     * mSelectPageIndex. It must stay in step with the adapter's list, so loading replaces it and
     * adding appends.
     */
    val videoInfoList: MutableList<VideoInfo> = ArrayList()

    /**
     * Replaces the feed: the local copy is cleared and refilled before the base list and
     * controller reload.
     */
    fun loadDramaDataList(dramaVideoInfos: MutableList<out DramaVideoInfo>?) {
        val list: MutableList<VideoInfo> = ArrayList<VideoInfo>(dramaVideoInfos)
        videoInfoList.clear()
        videoInfoList.addAll(list)
        loadSources(list)
    }

    /**
     * Appends a page of episodes to the local copy, the base list and the controller, in that
     * order.
     */
    fun addDramaDataList(dramaVideoInfos: MutableList<out DramaVideoInfo>?) {
        val list: MutableList<VideoInfo> = ArrayList<VideoInfo>(dramaVideoInfos)
        videoInfoList.addAll(list)
        addSources(list)
    }

    /**
     * The base list is updated first, then the controller, so both hold the same items.
     */
    override fun loadSources(videoBeanList: List<VideoInfo>) {
        super.loadSources(videoBeanList)
        mController?.loadSources(videoBeanList)
    }

    override fun addSources(videoBeanList: List<VideoInfo>) {
        super.addSources(videoBeanList)
        mController?.addSource(videoBeanList)
    }

    /**
     * Looping is left to the controller, while auto-advance is stored here and read in
     * onCompletion.
     */
    override fun openLoopPlay(openLoopPlay: Boolean) {
        mController?.openLoopPlay(openLoopPlay)
    }

    private var mAutoPlayNext = false
    override fun autoPlayNext(autoPlayNext: Boolean) {
        mAutoPlayNext = autoPlayNext
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Stored in mAUIVideoListAdapter so setOnInteractiveEventListener and onCompletion can reach
     * it.
     */
    override fun initAUIVideoListAdapter(context: Context): AUIVideoListAdapter {
        mAUIVideoListAdapter = AUIVideoFunctionListAdapter(AUIVideoListDiffCallback())
        return mAUIVideoListAdapter
    }

    /**
     * Vertical pager layout with item prefetch on and one item preloaded.
     */
    override fun initLayoutManager(): AUIVideoListLayoutManager {
        val manager = AUIVideoFunctionListLayoutManager(mContext, RecyclerView.VERTICAL, false)
        manager.setItemPrefetchEnabled(true)
        manager.setPreloadItemCount(1)
        return manager
    }

    /**
     * Distances are measured from the gesture's start event (e1) rather than per step, and a
     * positive distanceX means the finger moved left. Example: e1 (500,300), e2 (420,310) gives
     * dx=80 and dy=-10, so it is horizontal. On the first scroll this sets isGoLeft and
     * isAllowScroll; later scrolls only update startPosition.
     */
    override fun onRecycleTouch(): GestureDetector? {
        return GestureDetector(
            getContext(),
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    val distanceX = (e1?.x ?: 0f) - e2.x
                    val distanceY = (e1?.y ?: 0f) - e2.y
                    if (startPosition == -1 && abs(distanceX) > abs(distanceY)) {
                        isGoLeft = true
                        isAllowScroll = true
                        startPosition = distanceX.toInt()
                    } else {
                        startPosition = distanceX.toInt()
                    }


                    // False leaves the scroll event unclaimed by this detector.
                    return false
                }

                // Opens the detail page for the selected episode when the fling is mainly
                // horizontal, more than FLIP_DISTANCE leftward, began as a horizontal scroll, and
                // mSelectPageIndex is inside videoInfoList.
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    val distanceX = (e1?.x ?: 0f) - e2.x
                    val distanceY = (e1?.y ?: 0f) - e2.y

                    if (abs(distanceX) > abs(distanceY)) {
                        if (distanceX > FLIP_DISTANCE && isGoLeft && mSelectPageIndex < videoInfoList.size) {
                            // The feed's player is paused and shows its play icon before the
                            // detail page opens on top.
                            if (mViewHolderForAdapterPosition is AUIVideoFunctionListViewHolder) {
                                val holder =
                                    mViewHolderForAdapterPosition as AUIVideoFunctionListViewHolder
                                val aliPlayer = holder.aliPlayer
                                if (aliPlayer.isPlaying) {
                                    aliPlayer.pause()
                                    if (mViewHolderForAdapterPosition != null) {
                                        mViewHolderForAdapterPosition!!.showPlayIcon(true)
                                    }
                                }
                            }
                            // Passes dramaId, the episode as an Int, null and the last play
                            // position.
                            DetailViewPageActivity.launch(
                                ActivityUtils.getTopActivity(),
                                videoInfoList[mSelectPageIndex].dramaId,
                                videoInfoList[mSelectPageIndex].episode.toInt(),
                                null, playTime
                            )
                            return true
                        }
                    }
                    return false
                }
            })
    }

    /**
     * On release the swipe flags are reset after 100 ms rather than at once, so handlers for the
     * same release, such as onItemClick, still see them.
     */
    override fun onRecycleMove(): OnTouchListener? {
        return OnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                ThreadUtils.runOnUiThread(
                    {
                        startPosition = -1
                        isGoLeft = false
                        isAllowScroll = false
                    }, 100
                )
            }
            // True marks the event as consumed while a horizontal swipe or speed-up is active.
            isAllowScroll

        }
    }

    /**
     * On release, after 100 ms, this listener restores 1x on the cached holder's player and hides
     * the speed indicator. It never consumes the event.
     */
    override fun onRecycleMoveTwo(): OnTouchListener? {
        return OnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                isPress = false
                ThreadUtils.runOnUiThread(
                    {
                        val holder =
                            mViewHolderForAdapterPosition as? AUIVideoFunctionListViewHolder
                        holder?.aliPlayer?.setSpeed(1f)

                        EventBusUtils.post(EventMessage(EventConfig.EVENT_SHOW_SPEED_FUNCTION, false))
                    }, 100
                )
            }

            false
        }
    }

    /**
     * Detector with no overridden callbacks, so it reacts to no gesture.
     */
    override fun getGesture(): GestureDetector? {
        return GestureDetector(
            getContext(),
            object : GestureDetector.SimpleOnGestureListener() {}
        )
    }

    /**
     * Drives both long press and tap. The down handler schedules a speed-up check one second
     * later. The up handler decides, from state captured at release, whether to toggle play. It
     * returns false so the other listeners and detectors still get every event.
     */
    override fun getTouch(): OnTouchListener {
        return OnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                isPress = true
                // A press held for a second switches playback to 1.5x speed
                ThreadUtils.runOnUiThread(
                    {
                        // Example: a press that turns into a page scroll within the second makes
                        // onPageSelected set isPageChange, so this check skips the speed-up.
                        if (isPress && !isGoLeft && !isPageChange) {
                            isSpeedPlay = true

                            val holder =
                                mViewHolderForAdapterPosition as? AUIVideoFunctionListViewHolder
                            val aliPlayer = holder?.aliPlayer
                            if (aliPlayer != null && aliPlayer.isPlaying) {
                                // Setting this makes the onRecycleMove listener consume later
                                // moves of the held press and blocks onItemClick.
                                isAllowScroll = true
                                aliPlayer.setSpeed(1.5f)
                                EventBusUtils.post(EventMessage(EventConfig.EVENT_SHOW_SPEED_FUNCTION, true))
                            }
                        }
                        // Cleared by every delayed check, whether or not it sped up.
                        isPageChange = false
                    }, 1000
                )
            }
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                isPress = false
                // onScroll has set startPosition when the finger moved: a swipe or a page
                // scroll, which is no tap.
                val isTap = startPosition == -1
                ThreadUtils.runOnUiThread(
                    {
                        // A release after a speed-up only restores 1x, and one that ends a
                        // swipe or scroll leaves play as it is. Otherwise the release counts as
                        // a tap and toggles play or pause.
                        if (!isSpeedPlay && isTap) {
                            // The toggle goes through the controller, with the cached holder or
                            // null if it is not the function holder.
                            mController?.changePlayState(mViewHolderForAdapterPosition as? AUIVideoFunctionListViewHolder)
                        }
                        val holder =
                            mViewHolderForAdapterPosition as? AUIVideoFunctionListViewHolder
                        holder?.aliPlayer?.setSpeed(1f)
                        isSpeedPlay = false

                        EventBusUtils.post(EventMessage(EventConfig.EVENT_SHOW_SPEED_FUNCTION, false))
                    }, 100
                )
            }

            false
        }
    }

    /**
     * A click that ends a swipe or speed-up is ignored; otherwise play state is toggled for the
     * clicked page.
     */
    override fun onItemClick(position: Int) {
        if (isAllowScroll) {
            return
        }

        val holder = getViewHolderByPosition(position)
        if (holder != null) {
            mController?.changePlayState(holder)
        }
    }

    /**
     * Closes the host only when the context is an Activity that is not already finishing.
     */
    override fun onBackPress() {
        if (mContext is Activity) {
            if (!(mContext as Activity).isFinishing) {
                (mContext as Activity).finish()
            }
        }
    }

    override fun onInitComplete() {}
    /**
     * The index is stored before the asynchronous auth request. The result is used only if the
     * holder at the selected position still equals the one captured here, so a late response for a
     * page already scrolled past binds nothing. A failed response leaves the page unbound.
     */
    override fun onPageSelected(position: Int) {
        isPageChange = true
        super.onPageSelected(position)
        mSelectPageIndex = position
        val viewHolder = getViewHolderByPosition(position)
        if (viewHolder != null) {
            ApiManager.getVideoAuth(
                viewHolder.getmCurrentVideoInfo().dramaId,
                viewHolder.getmCurrentVideoInfo().episode, object : ResponseCallback<AuthVideoUrlBO>() {
                    override fun onResponse(rsp: DataResponse<AuthVideoUrlBO>) {
                        if (rsp.isSuccessful) {
                            Log.i(
                                "CheckFunc",
                                "onResponse: ${getViewHolderByPosition(mSelectedPosition) == viewHolder}"
                            )
                            if (getViewHolderByPosition(mSelectedPosition) == viewHolder) {
                                val aliPlayer =
                                    (viewHolder as? AUIVideoFunctionListViewHolder)?.aliPlayer
                                // Binds the returned play auth with this episode's videoId to the
                                // holder's own player.
                                aliPlayer?.bindUrl(
                                    rsp.data.playAuth,
                                    viewHolder.getmCurrentVideoInfo().videoId
                                )
                                //上传观看历史
                                val episodeId = viewHolder.getmCurrentVideoInfo().episodeId
                                EventUploadUtils.upLoadDramaHistory(episodeId)
                                if (viewHolder != null) {
                                    // The controller and the page listener hear of the selection
                                    // only after the bind.
                                    mController?.onPageSelected(position, viewHolder)
                                }
                                onPageSelectedListener?.onPageSelected(position)
                            }
                        }
                    }
                })
        }

    }


    /**
     * This and the hook methods below pass to the controller and do nothing when the position has
     * no bound holder.
     */
    override fun onPageRelease(position: Int) {
        val viewHolder = getViewHolderByPosition(position)
        if (viewHolder != null) {
            mController?.onPageRelease(position, viewHolder)
        }
    }

    override fun onSelectedPosition(): Int {
        return 0
    }

    override fun onPageHideHalf(position: Int) {
        val viewHolder = getViewHolderByPosition(position)
        if (viewHolder != null) {
            mController?.onPageHideHalf(position, viewHolder)
        }
    }

    override fun onPrepared(position: Int) {
        val viewHolder = getViewHolderByPosition(position)
        if (viewHolder != null) {
            mController?.onPrepared(position, viewHolder)
        }
    }

    /**
     * Adjusts the cached holder's count label by one, the episode's favorites field, and the
     * icon's selected state. The label must be a plain integer, e.g. "12" becomes "13" when added.
     * The cached holder must already be set.
     */
    fun setFavorite(hasFavorite: Boolean) {
        if (hasFavorite) {
            if (mViewHolderForAdapterPosition is AUIVideoFunctionListViewHolder) (mViewHolderForAdapterPosition as AUIVideoFunctionListViewHolder).favoriteView?.setText(
                (("" + (mViewHolderForAdapterPosition as AUIVideoFunctionListViewHolder).favoriteView?.getText()).toInt() + 1).toString()
            )
            (mViewHolderForAdapterPosition!!.getmCurrentVideoInfo() as DramaVideoInfo).favorites++
            if (mViewHolderForAdapterPosition is AUIVideoFunctionListViewHolder) (mViewHolderForAdapterPosition as AUIVideoFunctionListViewHolder).favoriteImageView?.setSelected(
                true
            )
        } else {
            if (mViewHolderForAdapterPosition is AUIVideoFunctionListViewHolder) (mViewHolderForAdapterPosition as AUIVideoFunctionListViewHolder).favoriteView?.setText(
                (("" + (mViewHolderForAdapterPosition as AUIVideoFunctionListViewHolder).favoriteView?.getText()).toInt() - 1).toString()
            )
            (mViewHolderForAdapterPosition!!.getmCurrentVideoInfo() as DramaVideoInfo).favorites--
            if (mViewHolderForAdapterPosition is AUIVideoFunctionListViewHolder) (mViewHolderForAdapterPosition as AUIVideoFunctionListViewHolder).favoriteImageView?.setSelected(
                false
            )
        }
    }

    /**
     * Buffered positions go to the controller. Current positions hide the cover, move the
     * seekbars, update playTime and the play-time listener. Other info codes are ignored.
     */
    override fun onInfo(position: Int, infoBean: InfoBean) {
        if (infoBean.getCode() == InfoCode.BufferedPosition) {
            val extraValue = infoBean.extraValue
            mController?.updateBufferPosition(position, extraValue)
        } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
            hideCoverView()
            updateCurrentPosition(infoBean.extraValue)
            playTime = infoBean.extraValue
            if (onPlayTimeListener != null) {
                onPlayTimeListener!!.getIndexTime(infoBean.extraValue)
            }
        }
    }

    /**
     * Only the selected page updates its icon and tells the controller.
     */
    override fun onPlayStateChanged(position: Int, isPaused: Boolean) {
        if (position == mSelectedPosition) {
            showPlayIcon(isPaused)
            val viewHolder = getViewHolderByPosition(position)
            mController?.onPlayStateChanged(
                viewHolder,
                isPaused
            )
        }
    }

    /**
     * Selected page index, set in onPageSelected and used by onFling to index videoInfoList.
     */
    private var mSelectPageIndex = 0
    override fun onRenderingStart(position: Int, duration: Long) {
        super.onRenderingStart(position, duration)
        onVideoFrameShow(duration)
    }

    /**
     * Reports a play event with the drama id, or an empty id if the item is missing. It advances
     * only when auto-play is on and a next item exists, e.g. with 5 items, position 4 stays.
     */
    override fun onCompletion(position: Int) {
        val dramaId = mDataList?.get(position)?.dramaId
        EventUploadUtils.upLoadVideoPlay(1, dramaId ?: "")
        if (position + 1 < mAUIVideoListAdapter!!.itemCount && mAutoPlayNext) {
            mRecyclerView.smoothScrollToPosition(position + 1)
        }
    }

    private var onPlayTimeListener: playTimeListener? = null
    /**
     * Returns early while animators exist. The width runs from 1 to the back bar's width (0 if it
     * is absent) while alpha fades from 1 to 0.2, both in 500 ms loops that restart. Any exception
     * is printed and swallowed.
     */
    override fun onLoadingStart() {
        if (loadingWidthAnima != null || loadingAlphaAnima != null) {
            return
        }
        try {
            // The selected page's holder: a new page buffers before its first frame, which is
            // when mViewHolderForAdapterPosition moves to it.
            val holder = getViewHolderByPosition(mSelectedPosition) as? AUIVideoFunctionListViewHolder
            val loadingView: View? = holder?.loadingView
            val loadingBackView: View? = holder?.loadingBackView
            loadingWidthAnima =
                ValueAnimator.ofInt(1, loadingBackView?.getWidth() ?: 0)
            loadingAlphaAnima = ValueAnimator.ofFloat(1f, 0.2f)
            loadingWidthAnima?.addUpdateListener { animation ->
                val width = animation.animatedValue as Int
                val aniParams = loadingView?.getLayoutParams()
                aniParams?.width = width
                loadingView?.setLayoutParams(aniParams)
            }
            loadingAlphaAnima?.addUpdateListener { animation ->
                val alpha = animation.animatedValue as Float
                loadingView?.setAlpha(alpha)
            }
            loadingWidthAnima?.setDuration(500)
            loadingAlphaAnima?.setDuration(500)
            loadingWidthAnima?.repeatCount = ValueAnimator.INFINITE
            loadingAlphaAnima?.repeatCount = ValueAnimator.INFINITE
            loadingWidthAnima?.repeatMode = ValueAnimator.RESTART
            loadingAlphaAnima?.repeatMode = ValueAnimator.RESTART
            loadingAlphaAnima?.start()
            loadingWidthAnima?.start()
            loadingView?.setVisibility(VISIBLE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Cancels and clears both animators so the next onLoadingStart can create new ones, then hides
     * the selected holder's loading view.
     */
    override fun onLoadingEnd() {
        if (loadingWidthAnima != null) {
            loadingWidthAnima!!.cancel()
            loadingWidthAnima = null
        }
        if (loadingAlphaAnima != null) {
            loadingAlphaAnima!!.cancel()
            loadingAlphaAnima = null
        }
        val holder = getViewHolderByPosition(mSelectedPosition) as? AUIVideoFunctionListViewHolder
        val loadingView: View? = holder?.loadingView
        loadingView?.setVisibility(GONE)
    }

    override fun onSeek(position: Int, seekPosition: Long) {
        val viewHolder = getViewHolderByPosition(position)
        if (viewHolder != null) {
            mController?.seekTo(seekPosition, viewHolder)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends a loading animation that no loading-end callback will stop.
        onLoadingEnd()
    }

    /**
     * The base class and the controller learn the state first. Pause and resume act on the last
     * visible holder, while the play icon is set on the holder at the selected position.
     */
    fun setOnBackground(isOnBackground: Boolean) {
        setBackground(isOnBackground)
        mController?.setOnBackground(isOnBackground)
        if (isOnBackground) {
            mController?.pausePlay(findRecyclerViewLastVisibleHolder())
            val holder = getViewHolderByPosition(mSelectedPosition)
            holder?.showPlayIcon(true)
        } else {
            mController?.resumePlay(findRecyclerViewLastVisibleHolder())
            val holder = getViewHolderByPosition(mSelectedPosition)
            holder?.showPlayIcon(false)
        }
    }

    /**
     * Pauses the last visible holder's player and shows the selected page's play icon.
     */
    fun pausePlay() {
        mController?.pausePlay(findRecyclerViewLastVisibleHolder())
        val holder = getViewHolderByPosition(mSelectedPosition)
        holder?.showPlayIcon(true)
    }

    override fun onViewRecycled(holder: AUIVideoListViewHolder) {
        super.onViewRecycled(holder)
    }

    /**
     * Jumps without animation, unlike the smooth scroll used for auto-advance.
     */
    fun scrollToPosition(position: Int) {
        mRecyclerView.scrollToPosition(position)
    }

    override fun getViewType(): AUIVideoListViewType {
        return AUIVideoListViewType.FUNCTION_LIST
    }

    /**
     * Only the controller is released here.
     */
    fun destroy() {
        mController?.destroy()
    }

    fun setOnPageSelectedListener(onPageChangedListener: OnPageChangedListener?) {
        onPageSelectedListener = onPageChangedListener
    }

    /**
     * The listener receives every CurrentPosition value from onInfo.
     */
    fun setOnPlayTimeListener(listener: playTimeListener?) {
        onPlayTimeListener = listener
    }
}
