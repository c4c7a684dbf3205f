/*
 * Shows a carousel of dramas fetched from DetailModel for the drama id passed in the launch
 * intent. It keeps the title and tag row in step with the selected page, and starts video only on
 * the selected page. Closing, pressing back or receiving an empty list posts EVENT_GO_DRAMA_END
 * through EventBusUtils. Tapping an item posts EVENT_GO_NEW_DRAMA with that item and finishes. If
 * the checkbox is ticked when the screen is destroyed, the current time is saved under the user's
 * id.
 */
package com.ralbenor.client.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.aliyun.player.AliPlayer
import com.blankj.utilcode.util.SizeUtils
import com.ralbenor.client.App
import com.ralbenor.client.AppUser
import com.ralbenor.client.Constants
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.config.EventConfig
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.databinding.ActivityDetailLeaveBinding
import com.ralbenor.client.net.entity.DramaLeaveInfo
import com.ralbenor.client.net.entity.DramaListBO
import com.ralbenor.client.ui.detail.adapter.DetailLeaveTagAdapter
import com.ralbenor.client.ui.detail.adapter.VideoLeaveBannerAdapter
import com.ralbenor.client.utils.EventBusUtils
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.MMKVUtils
import com.ralbenor.client.utils.ThreadUtils
import com.youth.banner.listener.OnPageChangeListener

class DetailLeaveActivity : BaseActivity() {
    companion object {
        const val EXTRA_DRAMA_ID = "EXTRA_DRAMA_ID"

        /**
         * Starts this screen with the drama id stored under EXTRA_DRAMA_ID, which dramaId reads
         * back lazily.
         */
        fun launch(context: Context, dramaId: String) {
            val intent = Intent(context, DetailLeaveActivity::class.java)
            intent.putExtra(EXTRA_DRAMA_ID, dramaId)
            context.startActivity(intent)
        }
    }

    private val dramaId by lazy {
        // A missing extra gives null, and toString() on null yields the text "null", so dramaId is
        // never a Kotlin null.
        intent.getStringExtra(EXTRA_DRAMA_ID).toString()
    }
    private val binding by lazy {
        ActivityDetailLeaveBinding.inflate(LayoutInflater.from(this))
    }
    private val detailModel by lazy {
        ViewModelProvider(this).get(DetailModel::class.java)
    }

    private val mTagAdapter by lazy {
        DetailLeaveTagAdapter()
    }

    private var mData: DramaLeaveInfo? = null
    private var viewPagerAdapter: VideoLeaveBannerAdapter? = null

    override fun getBindingView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventUploadUtils.afUpload(
            this,
            Constants.APPSFLYER_POINT_3,
            mapOf("click" to 0)
        )
        binding.banner.addBannerLifecycleObserver(this)
        binding.banner.isAutoLoop(false)
        // Converts the screen width to dp, subtracts 192 (twice the 96 passed to the gallery
        // effect below) and scales by 16/9; a 360 dp wide screen gives (360 - 192) * 16 / 9 ≈
        // 298.7 dp of banner height.
        val h = (SizeUtils.px2dp(App.application.resources.displayMetrics.widthPixels.toFloat()) - 192) * (16F / 9F)
        val layoutParams = binding.banner.layoutParams
        layoutParams.height = SizeUtils.dp2px(h)
        binding.banner.setStartPosition(1)
        binding.banner.layoutParams = layoutParams
        binding.banner.setBannerGalleryEffect(96, -8, 0.65f)
        binding.recyclerViewTag.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.recyclerViewTag.adapter = mTagAdapter
        // Finishing and posting the end event happen together, matching the back-press path below.
        binding.ivClose.setNoDoubleClick {
            finish()
            EventBusUtils.post(EventMessage(EventConfig.EVENT_GO_DRAMA_END))
        }
        // Each emission replaces mData and rebuilds the banner adapter through initBannerData.
        detailModel.getDramaLeaveInfo(dramaId).observe(this) {
            mData = it
            initBannerData()
        }
        binding.banner.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Index 0 of the ViewPager2 is read as its inner RecyclerView; if that cast fails
                // or the page's holder is not laid out yet, no player is touched.
                val recyclerView = binding.banner.viewPager2[0] as? RecyclerView
                val holder =
                    recyclerView?.findViewHolderForAdapterPosition(position) ?: return
                if (holder is VideoLeaveBannerAdapter.BannerVideoViewHolder) {
                    // 暂停先前的
                    viewPagerAdapter?.holderList?.forEach {
                        (it.textureView.tag as? AliPlayer)?.stop()
                        it.ivCover.isVisible = true
                    }
                    // The player is kept in the TextureView's tag; holders without one are left
                    // stopped.
                    val player = holder.textureView.tag as? AliPlayer
                        ?: return
                    player.prepare()
                }
            }
        })

        binding.banner.addOnPageChangeListener(object :
            OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The banner position is used directly as an index into mData.list for the title
                // and tags.
                binding.tvDramaTitle.text = mData?.list?.get(position)?.dramaName
                mTagAdapter.submitList(mData?.list?.get(position)?.dramaTags)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

        })

        binding.tvNo.setNoDoubleClick {
            // Tapping the "no" text toggles the checkbox, and its final state is read in
            // onDestroy.
            binding.dialogCheckbox.isChecked = !binding.dialogCheckbox.isChecked
        }
    }

    private fun initBannerData() {
        // A null or empty list closes the screen at once and posts the end event, so no adapter is
        // built.
        if (mData?.list.isNullOrEmpty()) {
            finish()
            EventBusUtils.post(EventMessage(EventConfig.EVENT_GO_DRAMA_END))
            return
        }

        // The isNullOrEmpty check above is what keeps this !! from throwing.
        viewPagerAdapter = VideoLeaveBannerAdapter(mData?.list!!)
        binding.banner.setAdapter(viewPagerAdapter, true)

        // Fills the title and tags for item 0 up front, before any page-change callback has run.
        mTagAdapter.submitList(mData?.list?.get(0)?.dramaTags)
        binding.tvDramaTitle.text = mData?.list?.get(0)?.dramaName
        binding.banner.setOnBannerListener({ data, _ ->
            val drama = (data as? DramaListBO) ?: return@setOnBannerListener
            EventUploadUtils.afUpload(
                this,
                Constants.APPSFLYER_POINT_3,
                mapOf("click" to 1)
            )
            EventBusUtils.post(
                EventMessage(
                    EventConfig.EVENT_GO_NEW_DRAMA,
                    drama
                )
            )
            finish()
        })
        //默认选中第一个
        ThreadUtils.runOnUiThread({
            // Runs 300 ms after the adapter is set and prepares the first holder's player from its
            // tag. Nothing happens if that tag holds no AliPlayer.
            val player =
                viewPagerAdapter?.holderList?.get(0)?.textureView?.tag as? AliPlayer
                    ?: return@runOnUiThread
            player.prepare()
        }, 300L)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super finishes the activity, and the end event is then posted, as the close button also
        // does.
        EventBusUtils.post(EventMessage(EventConfig.EVENT_GO_DRAMA_END))
    }

    override fun onDestroy() {
        // The leave time under MMKV_SHOW_LEAVE_TIME is written only while the checkbox is ticked;
        // otherwise any earlier value is left unchanged.
        if (binding.dialogCheckbox.isChecked) {
            MMKVUtils.saveLong(
                AppUser.getUID(),
                MMKVConst.MMKV_SHOW_LEAVE_TIME,
                System.currentTimeMillis()
            )
        }
        super.onDestroy()
    }


}
