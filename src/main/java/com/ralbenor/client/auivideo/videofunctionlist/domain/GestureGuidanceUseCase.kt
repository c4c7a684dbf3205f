/*
 * Keeps a seen flag in MMKV, using one constant as both the store id and the key. show sets the
 * flag before opening the guide screen, so hasShown returns true at once.
 */
package com.ralbenor.client.auivideo.videofunctionlist.domain

import android.content.Context
import com.ralbenor.client.config.MMKVConst
import com.ralbenor.client.ui.detail.GuideViewActivity
import com.ralbenor.client.utils.MMKVUtils

/**
 * The feed's gesture guidance (swipe up, swipe left, tap), shown once per install.
 */
class GestureGuidanceUseCase(private val context: Context) {
    fun hasShown(): Boolean =
        MMKVUtils.getBoolean(MMKVConst.MMKV_HAS_SHOW_GUIDE, MMKVConst.MMKV_HAS_SHOW_GUIDE, false)

    fun show() {
        MMKVUtils.saveBoolean(MMKVConst.MMKV_HAS_SHOW_GUIDE, MMKVConst.MMKV_HAS_SHOW_GUIDE, true)
        GuideViewActivity.launch(context, 1)
    }
}
