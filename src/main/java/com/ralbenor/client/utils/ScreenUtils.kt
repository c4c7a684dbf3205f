package com.ralbenor.client.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.gyf.immersionbar.ImmersionBar

object ScreenUtils {
    /** Adds the status-bar height to the view's top padding, for content drawn under a transparent status bar. */
    fun addStatusBarInsets(view: View) {
        val height = ImmersionBar.getStatusBarHeight(view.context)
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
