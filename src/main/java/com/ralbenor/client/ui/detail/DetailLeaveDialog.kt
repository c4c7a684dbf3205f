/*
 * Shows a bottom-sheet dialog when the user leaves a drama: a carousel of dramas from a
 * DramaLeaveInfo, plus favorite, continue and leave buttons. setData must store the info before
 * the view is created, because onViewCreated reads it once to build the banner adapter and
 * dismisses at once if there is nothing to show. Each page change updates the title, tags and
 * description, stops the other holders' AliPlayers and prepares the selected one. The like button
 * calls ApiManager and, on success, keeps mData.isLike and the host's clickFavorite callback in
 * step.
 */
package com.ralbenor.client.ui.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.aliyun.player.AliPlayer
import com.blankj.utilcode.util.SizeUtils
import com.ralbenor.client.App
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseBottomDialog
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.databinding.DialogDetailLeaveMoreBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.entity.DramaLeaveInfo
import com.ralbenor.client.net.entity.DramaListBO
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.ui.detail.adapter.DetailLeaveTagAdapter
import com.ralbenor.client.ui.detail.adapter.VideoLeaveBannerAdapter
import com.ralbenor.client.utils.ThreadUtils
import com.youth.banner.listener.OnPageChangeListener

class DetailLeaveDialog : BaseBottomDialog<DialogDetailLeaveMoreBinding>() {

    /**
     * Runs after the dialog is dismissed when tvLeave is tapped.
     */
    var onLeave: (() -> Unit)? = null

    /**
     * Read in onViewCreated and the click handlers; a later setData does not rebuild the banner or
     * text.
     */
    internal var mData: DramaLeaveInfo? = null

    /**
     * Stays null when mData or its list is null or empty, which is how onViewCreated decides to
     * dismiss.
     */
    private var viewPagerAdapter: VideoLeaveBannerAdapter? = null

    private val mTagAdapter by lazy { DetailLeaveTagAdapter() }

    /**
     * Receives the tapped banner item; the dialog dismisses right after calling it.
     */
    var gotoDrama: ((DramaListBO) -> Unit)? = null

    /**
     * Gets true after a successful add and false after a successful remove; it is not called when
     * the request fails.
     */
    var clickFavorite: ((Boolean) -> Unit)? = null

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): DialogDetailLeaveMoreBinding {
        return DialogDetailLeaveMoreBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
        binding.banner.isAutoLoop(false)
        // Banner height keeps a 9:16 ratio for the width left beside the gallery margins
        val height = (SizeUtils.px2dp(
            App.application.resources.displayMetrics.widthPixels.toFloat()
        ) - 192) * 1.7777778f
        val lp = binding.banner.layoutParams
        // Worked example: a 1080 px wide screen at density 3 is 360 dp, so the height is (360 -
        // 192) * 1.7777778 ≈ 298.7 dp.
        lp.height = SizeUtils.dp2px(height)
        binding.banner.startPosition = 1
        binding.banner.layoutParams = lp
        // The 96 here pairs with the 192 subtracted when sizing the height, which the existing
        // comment counts as the gallery margins.
        binding.banner.setBannerGalleryEffect(
            96,
            -8,
            0.65f
        )
        binding.recyclerViewTag.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerViewTag.adapter = mTagAdapter
        // takeIf drops an empty list, so the adapter is only built when there is at least one
        // drama.
        mData?.list?.takeIf { it.isNotEmpty() }?.let {
            viewPagerAdapter = VideoLeaveBannerAdapter(it)
        }
        // A null or empty list dismisses here, so the get(0) calls below have a first drama.
        if (viewPagerAdapter == null) {
            dismiss()
            return
        }
        binding.banner.setAdapter(viewPagerAdapter, true)
        binding.banner.setOnBannerListener { data, _ ->
            (data as? DramaListBO)?.run {
                gotoDrama?.invoke(this)
                dismiss()
            }
        }
        binding.banner.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // get(0) is the ViewGroup child accessor; the ViewPager2's first child is cast to
                // RecyclerView so holders can be looked up by position.
                val recyclerView = binding.banner.viewPager2[0] as? RecyclerView
                val holder = recyclerView?.findViewHolderForAdapterPosition(position)
                // If no holder is bound yet at that position, or it is not a video holder, no
                // player is stopped or prepared.
                if (holder is VideoLeaveBannerAdapter.BannerVideoViewHolder) {
                    viewPagerAdapter?.holderList?.forEach {
                        val player = it.textureView.tag as? AliPlayer
                        player?.stop()
                        it.ivCover.isVisible = true
                    }
                    val player = holder.textureView.tag as? AliPlayer
                    player?.prepare()
                }
            }
        })
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Refreshes the title, tags and description from the list entry at the reported
            // position.
            override fun onPageSelected(position: Int) {
                binding.tvDramaTitle.text = mData?.list?.get(position)?.dramaName
                mTagAdapter.submitList(mData?.list?.get(position)?.dramaTags)
                binding.tvDetail.text = mData?.list?.get(position)?.description
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        binding.tvLike.setNoDoubleClick {
            // Disabled until onResponse arrives, so repeated taps cannot send overlapping
            // requests; onResponse enables it again whether or not the call succeeded.
            binding.tvLike.isEnabled = false
            // Only an explicit false adds a favorite; a null or true isLike takes the remove
            // branch.
            if (mData?.isLike == false) {
                ApiManager.addFavorite(mData?.dramaId, object : BasicResponseCallback() {
                    override fun onResponse(rsp: BasicResponse) {
                        binding.tvLike.isEnabled = true
                        if (rsp.isSuccessful) {
                            clickFavorite?.invoke(true)
                            binding.tvLike.text = App.application.getString(R.string.favorited)
                            binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_drama_favorite, 0, 0, 0
                            )
                            // Updating isLike makes the next tap send the opposite request.
                            mData?.isLike = true
                        }
                    }
                })
            } else {
                ApiManager.removeFavorite(mData?.dramaId, object : BasicResponseCallback() {
                    override fun onResponse(rsp: BasicResponse) {
                        binding.tvLike.isEnabled = true
                        if (rsp.isSuccessful) {
                            binding.tvLike.text = App.application.getString(R.string.favorite)
                            clickFavorite?.invoke(false)
                            binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_drama_no_favorite, 0, 0, 0
                            )
                            mData?.isLike = false
                        }
                    }
                })
            }
        }
        binding.tvContinue.setNoDoubleClick {
            dismiss()
        }
        // Dismisses first, then notifies the host.
        binding.tvLeave.setNoDoubleClick {
            dismiss()
            onLeave?.invoke()
        }
        // Sets the starting button state; a null isLike shows the not-favorited text and icon.
        if (mData?.isLike == true) {
            binding.tvLike.text = App.application.getString(R.string.favorited)
            binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_drama_favorite, 0, 0, 0
            )
        } else {
            binding.tvLike.text = App.application.getString(R.string.favorite)
            binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_drama_no_favorite, 0, 0, 0
            )
        }
        // Fills the text fields for the first drama before any page change happens.
        binding.tvDramaTitle.text = mData?.list?.get(0)?.dramaName
        mTagAdapter.submitList(mData?.list?.get(0)?.dramaTags)
        binding.tvDetail.text = mData?.list?.get(0)?.description
        // Waits 300 before preparing the first holder's player, giving the banner time to bind its
        // holders.
        ThreadUtils.runOnUiThread({
            val player = viewPagerAdapter?.holderList?.get(0)?.textureView?.tag as? AliPlayer
            player?.prepare()
        }, 300)
    }

    /**
     * Call this before the dialog's view is created, since onViewCreated reads mData only once.
     */
    fun setData(data: DramaLeaveInfo) {
        mData = data
    }

}
