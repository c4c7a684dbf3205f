/*
 * Shows the discover feed: it watches the data from DiscoverModel and rebuilds the list as a
 * ConcatAdapter, with a banner first and then one section adapter per DisplayTag, picked by
 * isTransverse. A scroll listener records the deepest list position reached and maps it to a tag
 * name; onResume clears that record and onPause reports it. The header switches between the search
 * box and the go-top control depending on whether the list is at its top. A bottom bar offers to
 * resume a drama, using data that arrives through onReceiveEvent. A Timer rotates search hints
 * from SearchViewModel every 5 seconds until onDestroy cancels it.
 */
package com.ralbenor.client.ui.discover

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.SystemClock
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.MainActivity
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.base.BaseVBFragment
import com.ralbenor.client.config.EventConfig
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.databinding.FragmentDiscoverBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.DisplayTag
import com.ralbenor.client.net.entity.DramaLeaveDiscoverBO
import com.ralbenor.client.net.entity.FirstAdBO
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import com.ralbenor.client.ui.discover.adapter.DiscoverBannerQuickAdapter
import com.ralbenor.client.ui.discover.adapter.DiscoverFollowAdapter
import com.ralbenor.client.ui.discover.adapter.DiscoverHorizontalQuickAdapter
import com.ralbenor.client.ui.discover.adapter.DiscoverSubQuickAdapter
import com.ralbenor.client.ui.discover.adapter.VideoHorizontalQuickAdapter
import com.ralbenor.client.ui.location.activity.LocationChangeActivity
import com.ralbenor.client.ui.search.SearchActivity
import com.ralbenor.client.ui.search.SearchEditAdapter
import com.ralbenor.client.ui.search.SearchViewModel
import com.ralbenor.client.ui.sign.SignActivity
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.ImageLoader
import com.ralbenor.client.utils.MMKVUtils
import com.ralbenor.client.utils.ScreenUtils
import com.ralbenor.client.utils.ThreadUtils
import com.ralbenor.client.widgets.NoNetworkAlertDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.util.Timer
import java.util.TimerTask
import org.libpag.PAGView

/**
 * Discover
 */
class DiscoverFragment : BaseVBFragment<FragmentDiscoverBinding>(),
    View.OnClickListener, OnRefreshListener, AppBarLayout.OnOffsetChangedListener {

    val TAG = "DiscoverFragment"

    /**
     * Scoped to this fragment. onRefresh calls the same getData() and ignores its return value, so
     * refreshed data can only reach the screen through the observer that initData registers.
     */
    private val mModel by lazy {
        ViewModelProvider(this).get(DiscoverModel::class.java)
    }

    private val searchModel by lazy {
        ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    /**
     * Stays null until initView builds it, so every later use goes through a safe call.
     */
    var mAdapterHelper: QuickAdapterHelper? = null

    private var mSelectLikeDialog: SelectLikeDialog? = null

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentDiscoverBinding {
        return FragmentDiscoverBinding.inflate(inflater, container, false)
    }

    /**
     * Returning true opts this fragment into the base class's event registration, which is how
     * onReceiveEvent gets the drama-finish and go-top events.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Wires the list, scroll tracking, header controls, bottom bar and bonus animation. The
     * first-ad request is delayed by 300 ms and runs only when the host is MainActivity.
     */
    override fun initView(view: View) {
        ScreenUtils.addStatusBarInsets(view)
        binding.emptyView.setRecyclerView(binding.recyclerView)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Main adapter stays empty; the sections are added as before-adapters
        mAdapterHelper = QuickAdapterHelper.Builder(object : BaseQuickAdapter<Any, QuickViewHolder>() {
            // This file never submits items to the main adapter, so these empty holders are never
            // bound.
            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
                return QuickViewHolder(View(context))
            }

            override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: Any?) {}
        }).setConfig(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(true).setStableIdMode(
                ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS
            ).build()
        ).build()
        binding.recyclerView.adapter = mAdapterHelper?.adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        // Uses the order in which initData adds adapters: position 0 is the banner and each
        // DisplayTag section follows in response order.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Acts only when scrolling stops. maxPosition only grows, so scrolling back up
                // never moves reachedTagName to an earlier tag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    if (maxPosition <= lastPosition) {
                        maxPosition = lastPosition
                        // The first three positions, 0 to 2, count as the first tag. An empty
                        // tagList gives "".
                        if (maxPosition <= 2) {
                            reachedTagName = tagList.firstOrNull()?.tagName ?: ""
                        } else {
                            // Each section takes its dramas plus one header row, after the first two rows
                            var count = 2
                            for (i in tagList.indices) {
                                if (i != 0) {
                                    if (maxPosition < count + 1 + (tagList[i].dramaIds?.size ?: 0)) {
                                        reachedTagName = tagList[i].tagName ?: ""
                                        break
                                    } else {
                                        count += (tagList[i].dramaIds?.size ?: 0) + 1
                                    }
                                }
                            }
                        }
                    }
                }

                //获取当前位置
                try {
                    // Pairs list position p with tagList[p-1] and beforeAdapterList[p]. Position 0
                    // or NO_POSITION gives a negative index, and the exception is caught and
                    // printed here.
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    //类型
                    if (tagList[lastVisibleItemPosition - 1].isTransverse == 2) {
                        // lastFollowIndex keeps updateGoTopHeight from being called again while the
                        // same follow section stays last on screen.
                        if (lastFollowIndex != lastVisibleItemPosition - 1) {
                            val adapter =
                                mAdapterHelper?.beforeAdapterList?.get(lastVisibleItemPosition)
                            if (adapter is DiscoverFollowAdapter) {
                                lastFollowIndex = lastVisibleItemPosition - 1
                                adapter.updateGoTopHeight()

                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }

            // canScrollVertically(-1) is false only when the list is at its very top. There the
            // plain search box shows; anywhere below it, the go-top control and the large search
            // icon replace it.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!binding.recyclerView.canScrollVertically(-1)) {
                    binding.signView.llSearch.visibility = View.VISIBLE
                    binding.signView.vGoTop.visibility = View.GONE
                    binding.signView.ivSearchLarge.visibility = View.GONE
                } else {
                    binding.signView.llSearch.visibility = View.GONE
                    binding.signView.vGoTop.visibility = View.VISIBLE
                    binding.signView.ivSearchLarge.visibility = View.VISIBLE
                }
                // The bar hides when the list is scrolled to the end. resumeBottomView is called
                // only when the bar is not already visible, so the impression event it logs is not
                // sent on every scroll frame.
                if (isSlideToBottom(binding.recyclerView)) {
                    binding.bottomPlay.llAll.visibility = View.GONE
                } else {
                    if (binding.bottomPlay.llAll.visibility != View.VISIBLE) {
                        resumeBottomView()
                    }

                }
            }
        })

        binding.appBar.addOnOffsetChangedListener(this)
        // Plays once per cycle. onAnimationEnd starts the next play 3 s later, giving a loop with
        // a pause.
        binding.signView.ivBonus.setPath("assets://pag_gift.pag")
        binding.signView.ivBonus.setRepeatCount(1)
        binding.signView.ivBonus.addListener(object : PAGView.PAGViewListener {
            override fun onAnimationStart(pagView: PAGView?) {}
            override fun onAnimationEnd(pagView: PAGView) {
                ThreadUtils.runOnUiThread({
                    binding.signView.ivBonus.play()
                }, 3000)
            }

            override fun onAnimationCancel(pagView: PAGView?) {

            }

            override fun onAnimationRepeat(pagView: PAGView?) {

            }

            override fun onAnimationUpdate(pagView: PAGView?) {

            }
        })
        binding.signView.ivBonus.play()
        binding.signView.ivBonus.setOnClickListener(this)
        binding.signView.tvBonus.setOnClickListener(this)
        binding.signView.ivLocation.setOnClickListener(this)
        // Opens search with whichever hint the timer last rotated in, which is "" until the first
        // tick.
        binding.signView.llSearch.setNoDoubleClick {
            SearchActivity.launch(context ?: return@setNoDoubleClick, searchString)
        }
        binding.signView.ivSearchLarge.setNoDoubleClick {
            SearchActivity.launch(context ?: return@setNoDoubleClick, searchString)

        }
        binding.bottomPlay.ivClose.setNoDoubleClick {
            binding.bottomPlay.llAll.visibility = View.GONE
        }
        // tvPlay and vBack do the same thing: log a click-1 event and open the detail page. If
        // bottomData is null, the drama id falls back to "" and the episode to 0.
        binding.bottomPlay.tvPlay.setNoDoubleClick {
            context?.let { ctx ->
                EventUploadUtils.afUpload(
                    ctx,
                    "app_android_home_quick_jump",
                    mapOf("click" to 1)
                )
                DetailViewPageActivity.launch(
                    ctx,
                    bottomData?.dramaID ?: "",
                    Integer.parseInt(bottomData?.episodeID ?: "0"),
                    true
                )
            }

        }

        binding.bottomPlay.vBack.setNoDoubleClick {
            context?.let { ctx ->
                EventUploadUtils.afUpload(
                    ctx,
                    "app_android_home_quick_jump",
                    mapOf("click" to 1)
                )
                DetailViewPageActivity.launch(
                    ctx,
                    bottomData?.dramaID ?: "",
                    Integer.parseInt(bottomData?.episodeID ?: "0"),
                    true
                )
            }

        }

        // Acts on a double tap. Example: taps at 1000 and 1200 ms differ by 200, which is under
        // 300, so the list jumps to the top. lastClickTime updates on every tap, so a third tap at
        // 1400 also fires.
        binding.signView.vGoTop.setOnClickListener {
            val currentClickTime = SystemClock.uptimeMillis()
            if (currentClickTime - lastClickTime < CLICK_INTERVAL_TIME) {
                binding.recyclerView.scrollToPosition(0)
                // Setting the behavior's offset to 0 fully expands the AppBarLayout, because
                // scrollToPosition alone leaves it collapsed.
                @Suppress("DEPRECATION")
                ((binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as? AppBarLayout.Behavior)?.topAndBottomOffset =
                    0
            }

            lastClickTime = currentClickTime

        }

        ThreadUtils.runOnUiThread({
            if (activity is MainActivity) {
                getADShow()
            }
        }, 300)
        initSearchHintView()
    }

    /**
     * True once the visible extent plus the scroll offset reaches the total range. Example: range
     * 3000, extent 1000, offset 2000 gives true.
     */
    private fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()
    }

    /**
     * Index into tagList of the follow section last given updateGoTopHeight. -1 means none yet.
     */
    private var lastFollowIndex = -1
    /**
     * Deepest last-visible position seen since onResume.
     */
    private var maxPosition = 0


    /**
     * No-op, registered in initView.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

    }

    /**
     * Reuses a single dialog instance. It returns early when the dialog is both added and findable
     * by its tag. Otherwise it shows the dialog in a transaction that first removes it, so a stale
     * instance does not block show.
     */
    private fun showListTag() {
        if (mSelectLikeDialog == null) mSelectLikeDialog = SelectLikeDialog()
        if (mSelectLikeDialog?.isAdded == true && parentFragmentManager.findFragmentByTag("mSelectLikeDialog") != null) return

        mSelectLikeDialog?.also {
            it.show(parentFragmentManager.beginTransaction().remove(it), "mSelectLikeDialog")
        }
    }

    /**
     * Disabling vertical scrolling stops the user from dragging the hint list.
     */
    private fun initSearchHintView() {
        // The hint list only moves when the timer scrolls it
        val linearLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.signView.recyclerViewHint.layoutManager = linearLayoutManager
        binding.signView.recyclerViewHint.adapter = searchHintAdapter

        // Any hint click searches with searchString, the hint the timer set, not the item at the
        // clicked position.
        searchHintAdapter.setOnItemClickListener { adapter, view, position ->
            context?.let {
                SearchActivity.launch(it, searchString)
            }
        }
    }

    /**
     * Created lazily and shared by initSearchHintView, the rank observer and the timer task, which
     * reads its items.
     */
    internal val searchHintAdapter: SearchEditAdapter by lazy {
        SearchEditAdapter()
    }
    /**
     * Network state is checked on every emission. When offline, the error view and the dialog show
     * whatever the data holds.
     */
    override fun initData() {
        mModel.getData().observe(this) { discoverData ->
            if (NetworkUtils.isConnected()) {

                // The loading view appears only when the list is empty, so a pull-to-refresh over
                // existing content keeps that content visible.
                if (discoverData.isLoading) {
                    if (mAdapterHelper?.adapter?.itemCount == 0) {
                        binding.emptyView.showLoading()
                    }
                } else if (discoverData.isSuccessful) {
                    binding.refreshLayout.finishRefresh(true)
                    // All sections are removed before the rebuild, so repeated successes do not
                    // stack duplicates. The banner goes in at index 0 and tag sections are
                    // appended after it.
                    mAdapterHelper?.clearBeforeAdapters()

                    //banner 数据
                    if (discoverData.bannerRsp?.isSuccessful() == true) {
                        mAdapterHelper?.addBeforeAdapter(0, mBannerAdapter)
                        discoverData.bannerRsp?.data?.let {
                            // The whole banner payload goes in as a single item.
                            mBannerAdapter.submitList(listOf(it))
                        }
                    }

                    //其他数据
                    if (discoverData.displayTagRsp?.isSuccessful() == true) {
                        for (displayTag in discoverData.displayTagRsp?.data ?: emptyList()) {
                            // 0 maps to the video row. 1 maps to the trailer adapter when
                            // recStrategy is "newestTrailer" and to the horizontal adapter
                            // otherwise. 2 maps to the follow adapter. Any other value gets no
                            // adapter but still goes into tagList, which shifts the position
                            // mapping the scroll listener uses.
                            when (displayTag.isTransverse) {
                                0 -> {
                                    val videoAdapter = VideoHorizontalQuickAdapter()
                                    mAdapterHelper?.addBeforeAdapter(videoAdapter)
                                    videoAdapter.submitList(listOf(displayTag))
                                }
                                1 -> {
                                    if (displayTag.recStrategy == "newestTrailer") {
                                        val subAdapter = DiscoverSubQuickAdapter()
                                        mAdapterHelper?.addBeforeAdapter(subAdapter)
                                        subAdapter.submitList(listOf(displayTag))
                                    } else {
                                        val horizontalAdapter = DiscoverHorizontalQuickAdapter()
                                        mAdapterHelper?.addBeforeAdapter(horizontalAdapter)
                                        horizontalAdapter.submitList(listOf(displayTag))
                                    }

                                }
                                2 -> {
                                    val followAdapter = DiscoverFollowAdapter()
                                    mAdapterHelper?.addBeforeAdapter(followAdapter)
                                    followAdapter.submitList(listOf(displayTag))
                                }
                            }
                        }
                    }
                    // Replaced after the rebuild. If displayTagRsp failed or held no data, tagList
                    // ends up empty.
                    tagList.clear()

                    tagList.addAll(discoverData.displayTagRsp?.data ?: listOf())


                    // Elvis binds tighter than <=, so this reads (size ?: 0) <= 0. The empty view
                    // shows only when both the tag list and the banner data are absent or empty.
                    if (discoverData.displayTagRsp?.data?.size ?: 0 <= 0 && (discoverData.bannerRsp?.data?.size
                            ?: 0) <= 0
                    ) {
                        binding.emptyView.showEmptyView()
                    } else {
                        binding.emptyView.hide()
                    }

                } else {
                    // The request finished but was not successful: the refresh ends as failed and
                    // the same no-network error is shown.
                    binding.refreshLayout.finishRefresh(false)
                    showNoNetworkDialog()
                    binding.emptyView.showErrorView(App.application.getString(R.string.empty_error_title) + "," + App.application.getString(R.string.mainTab_no_network))
                }
            } else {
                showNoNetworkDialog()
                binding.emptyView.showErrorView(App.application.getString(R.string.empty_error_title) + "," + App.application.getString(R.string.mainTab_no_network))
                binding.refreshLayout.finishRefresh(false)
            }
        }

        // Null drama names become "", so positions stay aligned with the response. Each emission
        // schedules another repeating task on the same timer.
        searchModel.searchRank().observe(this) {
            searchHintAdapter.submitList(mutableListOf<String>().apply {
                it.forEach { bo ->
                    add(bo.dramaName ?: "")
                }
            })
            // Rotates the search hint every 5 seconds
            val timerTask = object : TimerTask() {
                // Runs on the Timer's thread and moves to the UI thread. The view check skips
                // ticks after the fragment's view is destroyed. Example: 3 hints and hintPosition
                // 4 give position 1, then hintPosition becomes 2.
                override fun run() {
                    activity?.runOnUiThread {
                        if (view == null) return@runOnUiThread
                        val hints = searchHintAdapter.items
                        if (hints.isEmpty()) return@runOnUiThread
                        val position = hintPosition % hints.size
                        searchString = hints[position]
                        // A jump: the list's layout manager refuses a smooth scroller's moves.
                        binding.signView.recyclerViewHint.scrollToPosition(position)
                        hintPosition = position + 1
                    }
                }
            }
            // No initial delay, so the first hint is set right away, then again every 5000 ms.
            timer.schedule(timerTask, 0, 5000)
        }
    }

    /**
     * One Timer per fragment instance. onDestroy cancels it, and a cancelled java.util.Timer
     * cannot accept new tasks.
     */
    val timer = Timer()
    /**
     * Grows on every tick. The modulo in the task keeps it within the current hint count.
     */
    internal var hintPosition = 0
    internal var searchString: String = ""

    /**
     * Maximum gap in ms between two go-top taps for them to count as a double tap.
     */
    private val CLICK_INTERVAL_TIME = 300L

    private var lastClickTime = 0L

    /**
     * 猜你喜欢
     */
    private fun getRecommendList() {
        mModel.getSpecialLike("", "guessYouLike")

    }


    /**
     * First accessed inside the data observer, while a view exists, so viewLifecycleOwner is
     * available. lazy keeps that first owner for the rest of the fragment's life.
     */
    private val mBannerAdapter: DiscoverBannerQuickAdapter by lazy {
        DiscoverBannerQuickAdapter(viewLifecycleOwner)
    }


    /**
     * Clears the scroll tracking so that each visible session reports its own reachedTagName,
     * shows the bonus label for 3 s and restores the bottom bar.
     */
    override fun onResume() {
        super.onResume()
        reachedTagName = ""
        maxPosition = 0
        binding.signView.tvBonus.visibility = View.VISIBLE
        ThreadUtils.runOnUiThread({
            binding.signView.tvBonus.visibility = View.GONE
        }, 3000)
        resumeBottomView()
        ThreadUtils.runOnUiThread({
            // Opens the preference screen when three things hold: the per-user flag, which
            // defaults to true, is still set; MainActivity is on top; and the first-launch flag is
            // false. The flag is cleared before launching, so the screen opens at most once per
            // user id.
            if (MMKVUtils.getBoolean(
                    AppUser.getUID(),
                    MMKVConst.MMKV_SHOW_GUEST_LIKE,
                    true
                ) && ActivityUtils.getTopActivity() is MainActivity && !MMKVUtils.getBoolean(
                    "MMKV_FIRST_LAUNCH_DRAMA", "MMKV_FIRST_LAUNCH_DRAMA", true
                )
            ) {

                MMKVUtils.saveBoolean(AppUser.getUID(), MMKVConst.MMKV_SHOW_GUEST_LIKE, false)
                activity?.let {
                    SelectLikeActivity.launch(it)
                }
            }
        }, 300)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops every hint task that the rank observer scheduled.
        timer.cancel()
    }

    /**
     * 无网络提示语
     */
    private fun showNoNetworkDialog() {
        val dialog = NoNetworkAlertDialog(activity)
        dialog.setTitleIcon(R.drawable.ic_no_network)
        dialog.setTitle(getString(R.string.no_network_dialog_title))
        dialog.setCancelButton(getString(R.string.no_network_dialog_goto_network)) {
            startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))
        }
        dialog.setConfirmButton(getString(R.string.no_network_dialog_open_wifi)) {
            hideProgressDialog()
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            dialog.dismiss()
        }
        dialog.show()
        dialog.setCancelable(false)
    }

    /**
     * Both bonus views log the same reward-page event and open SignActivity.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_bonus -> {
                val intent = Intent(context, SignActivity::class.java)
                activity?.let { EventUploadUtils.afUpload(it, "app_android_reward_page", mapOf("click" to 1)) }
                startActivity(intent)
            }
            R.id.iv_bonus -> {
                val intent = Intent(context, SignActivity::class.java)
                activity?.let { EventUploadUtils.afUpload(it, "app_android_reward_page", mapOf("click" to 1)) }
                startActivity(intent)
            }
            R.id.iv_location -> {
                LocationChangeActivity.launch(requireActivity())
            }
        }
    }

    /**
     * Returns early unless bottomData has a non-empty dramaID. Otherwise it fills the bar and logs
     * the event with click 0.
     */
    private fun resumeBottomView() {
        if (bottomData == null) {
            return
        }
        if (bottomData?.dramaID.isNullOrEmpty()) {
            return
        }
        val item = bottomData ?: return
        ImageLoader.loadRoundImage(binding.bottomPlay.ivCover, item.cover, 6)
        binding.bottomPlay.tvTitle.text = item.title
        val spanStr = SpannableStringBuilder(
            App.application.getString(
                R.string.all_episodes_and_cur_text,
                item.selectPosition,
                item.allEpisode
            )
        ).apply {
            // Styles the text before the first "/" gold and bold. Example: for a formatted text
            // "3/20", only "3" is styled. With no "/", split returns the whole string, so all of
            // it is styled.
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFFDA7A")),
                0,
                this.split("/")[0].length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            setSpan(StyleSpan(Typeface.BOLD), 0, this.split("/")[0].length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        binding.bottomPlay.tvSubtitle.text = spanStr
        binding.bottomPlay.llAll.visibility = View.VISIBLE
        activity?.let {
            EventUploadUtils.afUpload(
                it,
                "app_android_home_quick_jump",
                mapOf("click" to 0)
            )
        }
    }

    /**
     * Set only by the drama-finish event. It stays set afterwards, so onResume and scrolling can
     * show the bar again.
     */
    private var bottomData: DramaLeaveDiscoverBO? = null
    /**
     * A payload of the wrong type casts to null, and resumeBottomView then returns without showing
     * the bar. Go-top scrolls smoothly and leaves the app bar as it is, unlike the double tap.
     */
    override fun onReceiveEvent(event: EventMessage) {
        when (event.code) {
            EventConfig.EVENT_DRAMA_FINISH_DISCOVER -> {
                bottomData = event.data as? DramaLeaveDiscoverBO
                resumeBottomView()
            }
            EventConfig.EVENT_DISCOVER_GO_TOP -> {
                binding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mModel.getData()
    }

    /**
     * The result is dropped if the activity is finishing. A successful response with data goes to
     * the popup.
     */
    private fun getADShow() {
        ApiManager.getFirstADInfo(object : ResponseCallback<FirstAdBO>() {
            override fun onResponse(rsp: DataResponse<FirstAdBO>) {
                if (activity?.isFinishing == true) {
                    return
                }
                if (rsp.isSuccessful && rsp.data != null) {
                    firstPop?.show(rsp.data ?: return)
                }
            }
        })
    }

    /**
     * If no activity is attached on first access, lazy caches null and the popup never shows for
     * this fragment.
     */
    private val firstPop: FirstADPopWindow? by lazy {
        activity?.let { FirstADPopWindow(it) }
    }

    /**
     * Stays "" when the list never settles after onResume, so onPause then reports an empty type.
     */
    private var reachedTagName = ""
    /**
     * Mirrors the tag order of the last successful load. The scroll listener indexes it by list
     * position.
     */
    private var tagList: MutableList<DisplayTag> = mutableListOf()
    /**
     * Reports the deepest tag reached before the base class pauses.
     */
    override fun onPause() {
        activity?.let {
            EventUploadUtils.afUpload(
                it,
                "app_android_home_category",
                mapOf("type" to reachedTagName)
            )
        }
        super.onPause()
    }
}
