package com.ralbenor.client.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs at once when already on the main thread with no delay, else posts to the main thread. */
    @JvmStatic
    @JvmOverloads
    fun runOnUiThread(r: Runnable, delayMillis: Long = 0) {
        if (delayMillis <= 0 && Looper.myLooper() == Looper.getMainLooper()) r.run()
        else mainHandler.postDelayed(r, delayMillis)
    }

    /** The trailing-lambda form `runOnUiThread { }`, which the Runnable form cannot take. */
    @JvmStatic
    fun runOnUiThread(r: () -> Unit) = runOnUiThread(Runnable(r))
}
