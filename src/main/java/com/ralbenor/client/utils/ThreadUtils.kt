package com.ralbenor.client.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs at once when already on the main thread with no delay, else posts to the main thread. */
    @JvmStatic
    fun runOnUiThread(r: Runnable) = runOnUiThread(r, 0)

    @JvmStatic
    fun runOnUiThread(r: Runnable, delayMillis: Long) {
        if (delayMillis <= 0 && Looper.myLooper() == Looper.getMainLooper()) r.run()
        else mainHandler.postDelayed(r, delayMillis)
    }
}
