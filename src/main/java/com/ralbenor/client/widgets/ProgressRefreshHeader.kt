package com.ralbenor.client.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Default pull-to-refresh header: a spinner that fades and turns in with the pull and spins while
 * refreshing.
 */
class ProgressRefreshHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    private val progressBar = ProgressBar(context)

    init {
        val size = (36 * resources.displayMetrics.density).toInt()
        minimumHeight = (60 * resources.displayMetrics.density).toInt()
        addView(progressBar, LayoutParams(size, size).apply { addRule(CENTER_IN_PARENT) })
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        if (isDragging) {
            progressBar.alpha = percent.coerceAtMost(1f)
            progressBar.rotation = percent * 360
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        progressBar.alpha = 1f
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 300
}
