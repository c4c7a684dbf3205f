/*
 * Shows a pager of drama detail pages. It starts with one DetailFragment for the drama and episode
 * in the launch intent, and adds one more page each time the DetailModel's next-drama LiveData
 * emits, which happens after calls to getNextDrama. mFragmentList and fragmentIds are parallel
 * lists that must stay aligned index for index, because the adapter reads both by position. When a
 * swipe settles on a new page, the pages on either side are rebuilt as fresh fragments under new
 * ids, so the adapter drops the old instances. Back handling, push bookkeeping and the leave event
 * on destroy also run here.
 */
package com.ralbenor.client.ui.detail

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseFragment
import com.ralbenor.client.config.EventConfig
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.databinding.ActivityAllDetailBinding
import com.ralbenor.client.net.entity.DramaLeaveDiscoverBO
import com.ralbenor.client.net.entity.DramaListBO
import com.ralbenor.client.utils.DateUtils
import com.ralbenor.client.utils.EventBusUtils
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.MMKVUtils
import com.ralbenor.client.utils.ToastUtils

class DetailViewPageActivity : BaseActivity() {
    private val binding by lazy {
        ActivityAllDetailBinding.inflate(
            LayoutInflater.from(this), null, false
        )
    }

    override fun getBindingView(): View {
        return binding.root
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .init()
    }

    lateinit var mAdapter: FragmentStateAdapter
    /**
     * Page index at the last idle scroll state; it is compared with currentItem to tell whether
     * the page really changed and in which direction.
     */
    var lastSelect = 0
    var dramaId = ""
    var defaultEpisodeId = ""
    /**
     * Item ids parallel to mFragmentList, each the fragment's hashCode widened to Long; every
     * insert or removal must hit the same index in both lists.
     */
    val fragmentIds = ArrayList<Long>()
    /**
     * Ids that createFragment has handed out; the shown code never removes from it, so
     * containsItem also checks fragmentIds.
     */
    val createdIds = HashSet<Long>()
    var isFromMain = false
    /**
     * Drama ids already requested through getNextDrama, so each id is requested at most once per
     * activity.
     */
    private val mAllDrama: HashSet<String> = HashSet<String>()


    private val detailModel by lazy {
        ViewModelProvider(this).get(DetailModel::class.java)
    }

    companion object {
        const val EXTRA_DRAMA_ID = "EXTRA_DRAMA_ID"
        const val EXTRA_EPISODE_ID = "EXTRA_EPISODE_ID"
        const val EXTRA_PLAY_TIME = "EXTRA_PLAY_TIME"

        const val IS_FROM_MAIN = "IS_FROM_MAIN"
        const val IS_FROM_PUSH = "IS_FROM_PUSH"
        const val IS_FROM_PUSH_ID = "IS_FROM_PUSH_ID"
        /**
         * 60 * 60 * 2 * 1000 = 7,200,000 milliseconds, which is two hours.
         */
        const val SPECIAL_CHARGE_POP_TIME = 60 * 60 * 2 * 1000

        @JvmStatic
        fun launch(
            context: Context,
            id: String,
            episodeId: Int? = null,
            isFromMain: Boolean? = null,
            playTime: Long? = null
        ) {
            val intent = Intent(context, DetailViewPageActivity::class.java).apply {
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
                // context such as the Application.
                if (context is Application) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(EXTRA_DRAMA_ID, id)
                // Null arguments are left out of the intent; the episode id travels as a String
                // because onCreate reads it with getStringExtra.
                episodeId?.let { putExtra(EXTRA_EPISODE_ID, episodeId.toString()) }
                isFromMain?.let { putExtra(IS_FROM_MAIN, isFromMain) }
                playTime?.let { putExtra(EXTRA_PLAY_TIME, playTime) }
            }
            context.startActivity(intent)
        }
    }

    val mFragmentList: MutableList<BaseFragment> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives a null String? here, and toString() turns it into the text "null",
        // not Kotlin null.
        dramaId = intent.getStringExtra(EXTRA_DRAMA_ID).toString()
        defaultEpisodeId = intent.getStringExtra(EXTRA_EPISODE_ID).toString()
        isFromMain = intent.getBooleanExtra(IS_FROM_MAIN, false)
        mFragmentList.clear()
        // The first page gets the launch play time (0 when absent) and true; every rebuilt or
        // appended page gets 0 and false.
        var fragment = DetailFragment.newInstance(
            dramaId, defaultEpisodeId, intent.getLongExtra(EXTRA_PLAY_TIME, 0), true
        )
        // For a push launch, the push flag and push id are saved under the user's MMKV scope, and
        // the id is uploaded with "1".
        if (intent.getBooleanExtra(IS_FROM_PUSH, false)) {
            val uid = AppUser.getUID() as String
            MMKVUtils.saveBoolean(uid, MMKVConst.MMKV_IS_FROM_PUSH, true)
            var pushId = intent.getStringExtra(IS_FROM_PUSH_ID)
            pushId?.let {
                EventUploadUtils.upLoadPush(it, "1")
                MMKVUtils.saveString(uid, MMKVConst.MMKV_IS_FROM_PUSH_ID, it)
            }
        }
        mFragmentList.add(fragment)
        fragmentIds.add(fragment.hashCode().toLong())
        binding.viewPager2.isUserInputEnabled = true
        // Keeps one page on each side of the current one alive.
        binding.viewPager2.offscreenPageLimit = 1
        // Items use stable ids instead of the default position ids, so notifyItemChanged on a
        // swapped slot creates the new fragment instead of keeping the one already stored under
        // that position.
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            // Returns the prebuilt instance from the list rather than making a new one, and
            // records its id as handed out.
            override fun createFragment(position: Int): Fragment {
                val itemId = fragmentIds[position]
                createdIds.add(itemId)
                return mFragmentList[position]
            }

            override fun getItemId(position: Int): Long {
                return fragmentIds[position]
            }

            // Only ids that createFragment has handed out and that are still in the list count as
            // present, so a swapped-out page's fragment is removed.
            override fun containsItem(itemId: Long): Boolean {
                return createdIds.contains(itemId) && fragmentIds.contains(itemId)
            }
        }
        binding.viewPager2.adapter = mAdapter
        binding.viewPager2.setCurrentItem(0)
        lastSelect = 0
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Left empty; the work waits for SCROLL_STATE_IDLE, so it runs once per settled swipe
            // and not during partial drags.
            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val pos = binding.viewPager2.currentItem
                    // The "next drama" toast shows only on a forward move.
                    if (lastSelect < pos) {
                        ToastUtils.show(this@DetailViewPageActivity, App.application.getString(R.string.next_drama))
                    }
                    // On any change, pages pos+1 and pos-1 are rebuilt with their drama and
                    // selected episode ("1" if none) at play time 0; for example, going from 0 to
                    // 1 in three pages rebuilds pages 2 and 0 and leaves page 1 as it is.
                    if (lastSelect != pos) {
                        //切换新的页面数据
                        val newPos = pos + 1
                        if (newPos < mFragmentList.size) {
                            // Pages that are not DetailFragment give a null drama id, so they are
                            // left in place.
                            val nextDramaId = (mFragmentList[newPos] as? DetailFragment)?.dramaId
                            var nextEpisodeId = (mFragmentList[newPos] as? DetailFragment)?.selectEpisode?.id
                            nextDramaId?.let {
                                // Removing and reinserting at the same index in both lists keeps
                                // them aligned; the new hashCode id makes containsItem false for
                                // the old id, so the adapter destroys the old fragment and calls
                                // createFragment.
                                mFragmentList.removeAt(newPos)
                                fragmentIds.removeAt(newPos)
                                val newFragment =
                                    DetailFragment.newInstance(nextDramaId, nextEpisodeId ?: "1", 0, false)
                                mFragmentList.add(newPos, newFragment)
                                fragmentIds.add(newPos, newFragment.hashCode().toLong())
                                mAdapter.notifyItemChanged(newPos)
                            }
                        }
                        val prePos = pos - 1
                        var preDramaId: String? = null
                        var preEpisodeId: String? = null
                        if (prePos >= 0) {
                            preDramaId = (mFragmentList[prePos] as? DetailFragment)?.dramaId
                            (mFragmentList[prePos] as? DetailFragment)?.selectEpisode?.let {
                                preEpisodeId = it.id
                            }
                            preDramaId?.let {
                                mFragmentList.removeAt(prePos)
                                fragmentIds.removeAt(prePos)
                                val newFragment =
                                    DetailFragment.newInstance(it, preEpisodeId ?: "1", 0, false)
                                mFragmentList.add(prePos, newFragment)
                                fragmentIds.add(prePos, newFragment.hashCode().toLong())
                                mAdapter.notifyItemChanged(prePos)
                            }
                        }
                        // Updated only after both neighbours are handled, so the next idle state
                        // compares against this page.
                        lastSelect = pos
                    }
                }
            }
        })

        //监听下一个短剧数据加载完成
        val nextDrama = detailModel.getNextDrama()
        // Each emission appends one page that opens at episode "1", and notifyItemInserted targets
        // the new last index.
        nextDrama.observe(this) {
            val id = it.id
            val newFragment = DetailFragment.newInstance(id, "1", 0, false)
            //展示第一集
            mFragmentList.add(newFragment)
            fragmentIds.add(newFragment.hashCode().toLong())
            mAdapter.notifyItemInserted(mFragmentList.size - 1)
        }
    }

    /**
     * Skips ids already requested; ids are kept as Strings, so 12 and "12" count as the same
     * drama.
     */
    fun getNextDrama(dramaId: Int) {
        if (mAllDrama.contains(dramaId.toString())) return
        mAllDrama.add(dramaId.toString())
        detailModel.getNextDrama(dramaId)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the pager and the fragment list are still usable.
        postEventLeave()
        // The same constant serves as both the MMKV scope and the key.
        MMKVUtils.saveBoolean(MMKVConst.MMKV_FIRST_LAUNCH_DRAMA, MMKVConst.MMKV_FIRST_LAUNCH_DRAMA, false)
        super.onDestroy()
    }

    fun lastDramaFinish() {
        binding.viewPager2.setCurrentItem(binding.viewPager2.currentItem + 1)
    }

    /**
     * Only for launches from main: it reads the current page's drama and posts a summary event;
     * any failed lookup is caught and nothing is posted.
     */
    private fun postEventLeave() {
        if (isFromMain) {
            try {
                val fragment = mFragmentList[binding.viewPager2.currentItem] as? DetailFragment
                val parentId = fragment?.mDramaDetail?.id ?: ""
                val parentName = fragment?.mDramaDetail?.name ?: ""
                val parentCoverUrl = fragment?.mDramaDetail?.coverUrl ?: ""
                val preSelectedInfo = fragment?.mDramaDetail?.episodeList?.get(fragment.mSelectedPosition)
                val isPreLocked = preSelectedInfo != null && preSelectedInfo.isLocked
                // An unlocked episode reports index+1 and its own id; a locked one reports its
                // index and the previous episode's id. For example, selected index 4 unlocked
                // gives 5 and episode 4's id, while locked it gives 4 and episode 3's id.
                val preSelectedPosition = if (isPreLocked) {
                    (fragment?.mSelectedPosition ?: 0)
                } else {
                    (fragment?.mSelectedPosition ?: 0) + 1
                }
                val total = fragment?.mDramaDetail?.episodes ?: 0
                val preEpisodeId = if (isPreLocked) {
                    fragment?.let { fragment?.mDramaDetail?.episodeList?.get(fragment.mSelectedPosition - 1)?.id } ?: ""
                } else {
                    fragment?.let { fragment?.mDramaDetail?.episodeList?.get(fragment.mSelectedPosition)?.id } ?: ""
                }
                val data = DramaLeaveDiscoverBO(
                    parentId = parentId,
                    parentDramaName = parentName,
                    parentDramaCoverUrl = parentCoverUrl,
                    preSelectedPosition = preSelectedPosition,
                    parentCount = total,
                    preEpisodeId = preEpisodeId
                )
                EventBusUtils.post(EventMessage(EventConfig.EVENT_DRAMA_FINISH_DISCOVER, data))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Finishes at once if the current drama is a favorite, or if the leave screen was already
     * shown today; otherwise it opens DetailLeaveActivity, stops every page's video and stays
     * open.
     */
    fun showBackDialog() {
        (mFragmentList[binding.viewPager2.currentItem] as? DetailFragment)?.let {
            if (it.isFavorite) {
                finish()
                return
            }
        }

        val nowTime = System.currentTimeMillis()
        val uid = AppUser.getUID()
        val showTime = MMKVUtils.getLong(uid, MMKVConst.MMKV_SHOW_LEAVE_TIME, 0)
        if (DateUtils.isSameDay(nowTime, showTime)) {
            finish()
            return
        }

        DetailLeaveActivity.launch(this, dramaId)
        // Stops each DetailFragment in the list, not just the current one, since neighbouring
        // pages are kept alive.
        mFragmentList.forEach {
            (it as? DetailFragment)?.stopVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Calls onPause directly on every fragment in the list, offscreen ones included.
        mFragmentList.forEach {
            it.onPause()
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onReceiveEvent(event: EventMessage) {
        when (event.code) {
            // Opens the new drama's detail from the top activity at episode 1, then closes this
            // one; if the data is not a DramaListBO, the drama id is empty.
            EventConfig.EVENT_GO_NEW_DRAMA -> {
                // 开启新的详情页 and finish self
                event.data.let {
                    val bo = it as? DramaListBO
                    launch(ActivityUtils.getTopActivity(), bo?.dramaId ?: "", 1)
                    finish()
                }
            }

            EventConfig.EVENT_GO_DRAMA_END -> {
                finish()
            }
        }
    }

    override fun disableScreenshot(): Boolean {
        return true
    }

}
