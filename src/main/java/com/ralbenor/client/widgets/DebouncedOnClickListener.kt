package com.ralbenor.client.widgets

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a click arriving within intervalMs of the last one it passed on.
 */
class DebouncedOnClickListener(
    private val intervalMs: Long = 500,
    private val onClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = -intervalMs

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < intervalMs) return
        lastClickTime = now
        onClick.invoke(v)
    }
}
