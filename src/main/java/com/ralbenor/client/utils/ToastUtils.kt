package com.ralbenor.client.utils

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {
    private var toast: Toast? = null

    /** Shows on the main thread, replacing the previous toast. Empty text or no context is skipped. */
    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, text: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (context == null || text.isNullOrEmpty()) return
        val ctx = context.applicationContext
        ThreadUtils.runOnUiThread(Runnable {
            toast?.cancel()
            toast = Toast.makeText(ctx, text, duration).also { it.show() }
        })
    }

    @JvmStatic
    fun show(context: Context?, @StringRes resId: Int) {
        if (context != null) show(context, context.getString(resId))
    }
}
