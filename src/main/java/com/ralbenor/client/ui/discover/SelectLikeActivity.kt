/*
 * Loads the gender tags, the interest tags and the pick limit from the server, then lets the user
 * choose one gender and up to that many interest tags. Each tag pick is kept in two places:
 * isSelect on the bean for drawing, and the tag code in selectTagList for counting and sending.
 * Every change updates both. checkSubmitState runs after each change and enables Continue only
 * when two gender tags are loaded and at least one tag is picked.
 */
package com.ralbenor.client.ui.discover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.R
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.databinding.ActivitySelectLikeBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.LikeTagBO
import com.ralbenor.client.net.entity.LikeTagBean
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.discover.adapter.SelectLikeAdapter

/**
 * Full-screen SelectLikeDialog: a gender and up to maxOptionTagNum interest tags, sent together
 * with the gender code first.
 */
class SelectLikeActivity : BaseActivity() {

    private val binding by lazy { ActivitySelectLikeBinding.inflate(LayoutInflater.from(this)) }
    private val mAdapter by lazy { SelectLikeAdapter() }
    /**
     * Zero until the tag list arrives, so taps made before then pick nothing.
     */
    private var maxSelect = 0
    private var selectGenderData: List<LikeTagBean> = ArrayList()
    private val selectTagList = mutableListOf<String>()

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, SelectLikeActivity::class.java))
        }
    }

    override fun getBindingView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.select_like_title)
        binding.recyclerView.layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        binding.recyclerView.adapter = mAdapter
        // Male is shown as chosen before the server answers.
        selectGender(true)

        ApiManager.getTagList(object : ResponseCallback<LikeTagBO>() {
            override fun onResponse(rsp: DataResponse<LikeTagBO>) {
                if (!rsp.isSuccessful || isFinishing) return
                maxSelect = rsp.data.maxOptionTagNum ?: 0
                rsp.data.genderTagList?.let { selectGenderData = it }
                // Female is chosen only when the second gender tag comes back selected; otherwise
                // male is chosen.
                selectGender(selectGenderData.getOrNull(1)?.isSelect != true)
                // Tags picked before show as picked and count towards the cap.
                rsp.data.tagList?.filter { it.isSelect }?.forEach { selectTagList.add(it.tagCode ?: "") }
                mAdapter.submitList(rsp.data.tagList)
                checkSubmitState()
            }
        })

        binding.llMale.setNoDoubleClick { selectGender(true) }
        binding.llFemale.setNoDoubleClick { selectGender(false) }
        mAdapter.setOnItemClickListener { _, _, i ->
            val tag = mAdapter.items[i]
            if (!tag.isSelect) {
                // At the cap the tap is ignored: with a cap of 3 and 3 tags picked, a fourth tag
                // stays unpicked.
                if (selectTagList.size < maxSelect) {
                    tag.isSelect = true
                    selectTagList.add(tag.tagCode ?: "")
                }
            } else {
                tag.isSelect = false
                // Removes the first entry with this code.
                selectTagList.remove(tag.tagCode)
            }
            mAdapter.notifyItemChanged(i)
            checkSubmitState()
        }
        // Reset clears every tag and returns to male; Continue then stays disabled until a tag is
        // picked again.
        binding.tvReset.setNoDoubleClick {
            selectTagList.clear()
            mAdapter.items.forEach { it.isSelect = false }
            mAdapter.notifyDataSetChanged()
            selectGender(true)
        }
        binding.tvCancelEdit.setNoDoubleClick { finish() }
        binding.tvContinue.setNoDoubleClick { submitList() }
    }

    private fun selectGender(male: Boolean) {
        binding.ivMale.isSelected = male
        binding.tvMale.isSelected = male
        binding.ivFemale.isSelected = !male
        binding.tvFemale.isSelected = !male
        checkSubmitState()
    }

    private fun checkSubmitState() {
        binding.tvContinue.isEnabled = selectGenderData.size >= 2 && selectTagList.isNotEmpty()
    }

    private fun submitList() {
        // Index 0 is the male tag and index 1 the female one; Continue is enabled only once both
        // exist.
        val gender = selectGenderData[if (binding.ivMale.isSelected) 0 else 1].tagCode ?: ""
        // The gender code goes first, followed by the picked tag codes in the order they were
        // picked. The screen closes on any response, successful or not.
        ApiManager.submitTagList(listOf(gender) + selectTagList, object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                finish()
            }
        })
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).init()
    }
}
