/*
 * Shows a bottom dialog where the user picks one gender and up to a server-given number of
 * interest tags, then submits them. On view creation it requests the tag list; the success
 * callback stores the gender tags, sets maxSelect and fills the adapter. Gender rows and tag taps
 * each update shared selection state, then call checkSubmitState to enable Continue. submitList
 * sends the gender code first, then the chosen tag codes, and dismisses once a reply arrives.
 * Until the list loads, maxSelect is 0, so no tag can be selected.
 */
package com.ralbenor.client.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.ralbenor.client.base.BaseBottomDialog
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.databinding.DialogSelectLikeBinding
import com.ralbenor.client.net.ApiManager
import com.ralbenor.client.net.callback.BasicResponseCallback
import com.ralbenor.client.net.callback.ResponseCallback
import com.ralbenor.client.net.entity.LikeTagBO
import com.ralbenor.client.net.entity.LikeTagBean
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.net.response.DataResponse
import com.ralbenor.client.ui.discover.adapter.SelectLikeAdapter

class SelectLikeDialog : BaseBottomDialog<DialogSelectLikeBinding>() {

    private val mAdapter by lazy { SelectLikeAdapter() }
    /**
     * Upper bound on selectTagList size. It is set only by a successful getTagList response, and a
     * null maxOptionTagNum leaves it at 0.
     */
    private var maxSelect = 0
    /**
     * submitList reads index 0 when male is selected and index 1 otherwise, so the order here
     * decides which code is sent for each gender.
     */
    private var selectGenderData: List<LikeTagBean> = ArrayList()//选择性别数据
    /**
     * Holds the tag codes in tap order; a null tagCode is stored as "".
     */
    private val selectTagList = mutableListOf<String>()//选中list

    override fun bindLayout(inflater: LayoutInflater, container: ViewGroup?) =
        DialogSelectLikeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getTagList {
            // The list is replaced only when the response carries one, otherwise the empty default
            // stays.
            it.genderTagList?.let { tags -> selectGenderData = tags }

            mAdapter.submitList(it.tagList)
        }

        binding.tvSkip.setNoDoubleClick {
            dismiss()
        }
        // Resets the selection count so the maxSelect check in the item click listener counts only
        // picks made in this view.
        selectTagList.clear()
        binding.tvContinue.setNoDoubleClick {
            //提交
            submitList()
        }
        // The two gender rows are mutually exclusive: each selects its own icon and text and
        // clears the other pair. checkSubmitState reads only the icons.
        binding.llMale.setNoDoubleClick {
            binding.ivMale.isSelected = true
            binding.tvMale.isSelected = true
            binding.ivFemale.isSelected = false
            binding.tvFemale.isSelected = false
            checkSubmitState()
        }
        binding.llFemale.setNoDoubleClick {
            binding.ivMale.isSelected = false
            binding.tvMale.isSelected = false
            binding.ivFemale.isSelected = true
            binding.tvFemale.isSelected = true
            checkSubmitState()
        }

        binding.recyclerView.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW//设置主轴排列方式
            flexWrap = FlexWrap.WRAP//设置是否换行
        }
        binding.recyclerView.adapter = mAdapter

        // Tapping toggles a tag. An unselected tag is added only while under the limit. For
        // example, with maxSelect 3 and three already chosen, a fourth tap changes nothing, though
        // the item is still redrawn.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            if (!mAdapter.items[i].isSelect) {
                if (selectTagList.size < maxSelect) {
                    mAdapter.items[i].isSelect = true
                    selectTagList.add(mAdapter.items[i].tagCode ?: "")
                }
            } else {
                mAdapter.items[i].isSelect = false
                selectTagList.remove(mAdapter.items[i].tagCode)
            }
            mAdapter.notifyItemChanged(i)
            checkSubmitState()
        }
        // Male is preselected, but checkSubmitState is not called, so Continue keeps its
        // layout-defined state until the first tap.
        binding.ivMale.isSelected = true
        binding.tvMale.isSelected = true
    }

    /**
     * Continue is enabled only with a gender and at least one tag. For example, male plus zero
     * tags gives false, and male plus one tag gives true.
     */
    private fun checkSubmitState() {
        binding.tvContinue.isEnabled =
            (binding.ivMale.isSelected || binding.ivFemale.isSelected) && (selectTagList.size >= 1)
    }

    /**
     * onSuccess runs only for a successful response, after maxSelect is updated. A failed response
     * leaves the dialog state untouched.
     */
    private fun getTagList(onSuccess: (LikeTagBO) -> Unit) {
        ApiManager.getTagList(object : ResponseCallback<LikeTagBO>() {
            override fun onResponse(rsp: DataResponse<LikeTagBO>) {
                if (rsp.isSuccessful) {
                    maxSelect = rsp.data.maxOptionTagNum ?: 0
                    onSuccess(rsp.data)
                }
            }
        })
    }

    private fun submitList() {
        // A copy is sent, so a second tap before the reply does not add the gender again.
        val sentList = selectTagList.toMutableList()
        // The gender code goes in at index 0. For example, male with tags ["a","b"] sends
        // [genderCode0, "a", "b"].
        if (binding.ivMale.isSelected) {
            sentList.add(0, selectGenderData[0].tagCode ?: "")
        } else {
            sentList.add(0, selectGenderData[1].tagCode ?: "")
        }
        ApiManager.submitTagList(sentList, object : BasicResponseCallback() {
            override fun onResponse(rsp: BasicResponse) {
                // Dismisses on any reply passed to onResponse, without checking isSuccessful.
                dismiss()
            }
        })
    }

}
