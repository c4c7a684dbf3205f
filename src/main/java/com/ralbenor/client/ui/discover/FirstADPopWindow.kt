/*
 * Shows a centred first-launch recommendation popup for one drama episode. show stores the
 * FirstAdBO, loads its cover and builds a title with one highlighted piece. It then displays the
 * window and reports an impression. A tap on the body saves the pick for the current user and
 * opens the detail page. A tap on close only reports and dismisses.
 */
package com.ralbenor.client.ui.discover

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralbenor.client.AppUser
import com.ralbenor.client.base.BaseCommonExt.setNoDoubleClick
import com.ralbenor.client.base.BaseMaskPopupWindow
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.databinding.PopFirstScreamBinding
import com.ralbenor.client.net.entity.FirstAdBO
import com.ralbenor.client.ui.detail.DetailViewPageActivity
import com.ralbenor.client.utils.EventUploadUtils
import com.ralbenor.client.utils.ImageLoader
import com.ralbenor.client.utils.MMKVUtils

/**
 * 首次广告弹窗/首屏广告弹窗
 */
class FirstADPopWindow(val act:Activity) : BaseMaskPopupWindow<PopFirstScreamBinding>(act, false) {
    private var mData: FirstAdBO? = null

    override fun bindLayout(): PopFirstScreamBinding {
        return PopFirstScreamBinding.inflate(LayoutInflater.from(mContext))
    }

    override fun preSetting() {
        // The popup spans the full width, and its height fits the content.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setMBgAlpha(0.7f)
    }

    override fun initView() {
        binding.ivClose.setNoDoubleClick {
            // This is the same report as the body tap, but the last argument is 0 instead of 1.
            // Ids that were never set are sent as 0.
            EventUploadUtils.upLoadFirstAD(mData?.dramaId ?:0, mData?.episodeId ?: 0, 0,0 )
            dismiss()
        }
        binding.llMain.setNoDoubleClick {
            EventUploadUtils.upLoadFirstAD(mData?.dramaId ?:0, mData?.episodeId ?: 0, 0,1 )
            // Both the flag and the "dramaId,episodeId" string (for example "12,3") are keyed by
            // the current UID.
            MMKVUtils.saveBoolean(AppUser.getUID(),MMKVConst.MMKV_IS_SHOW_FIRST_AD,true)
            //记录ID
            val id:String =  "${mData?.dramaId ?: 0},${mData?.episodeId ?: 0}"
            MMKVUtils.saveString(AppUser.getUID(),MMKVConst.MMKV_IS_SHOW_FIRST_AD_DATA,id)
            //跳转
            DetailViewPageActivity.launch(act,mData?.dramaId.toString(),mData?.episodeId ?: 0,true)
            EventUploadUtils.afUpload(act, "app_android_launch_recommend", mapOf("click" to 1))
            dismiss()
        }
    }

    override fun initData() {

    }

    fun show(data: FirstAdBO) {
        mData = data
        ImageLoader.loadRoundImage(binding.ivCover, data.picture, 10)
        var descStr = ""
        // The pieces are joined with no separator, and a null description gives an empty title.
        data.description?.forEach {
            descStr += it
        }
        val simpleBuilder = SpannableStringBuilder(descStr)
        val color = Color.parseColor("#FFDA7A")
        // For ["Watch ", "Free", " now"], the highlight "Free" covers 6 to 10, in the colour at
        // 1.5x size. With fewer than two pieces the highlight is empty, so both spans have zero
        // length at 0.
        val highlight = data.description?.getOrNull(1) ?: ""
        // indexOf takes the first match, so if an earlier piece contains the same text, the spans
        // land there.
        val highlightStart = descStr.indexOf(highlight)
        val colorSpan = ForegroundColorSpan(color)
        simpleBuilder.setSpan(colorSpan,highlightStart,highlightStart+(data.description?.getOrNull(1)?.length ?: 0), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        simpleBuilder.setSpan(RelativeSizeSpan(1.5f),highlightStart,highlightStart+(data.description?.getOrNull(1)?.length ?: 0), Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvTitle.text = simpleBuilder
        showCenter()
        EventUploadUtils.afUpload(act, "app_android_launch_recommend", mapOf("click" to 0))
    }

}
