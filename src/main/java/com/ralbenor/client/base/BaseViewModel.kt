/*
 * Shared ViewModel base that gives subclasses a status stream for error envelopes and toast
 * helpers that need no Activity.
 */
package com.ralbenor.client.base

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralbenor.client.App
import com.ralbenor.client.net.response.BasicResponse
import com.ralbenor.client.utils.ToastUtils

/**
 * ViewModel base: statusLiveData carries failed or empty responses to observers, and showToast
 * may be called from network callbacks on any thread.
 */
open class BaseViewModel : ViewModel() {

    val statusLiveData = MutableLiveData<BasicResponse>()

    /**
     * Uses the application context, so toasts still work after the screen that owns this ViewModel
     * is gone.
     */
    fun showToast(@StringRes resId: Int) {
        ToastUtils.show(App.application, resId)
    }

    fun showToast(msg: String?) {
        ToastUtils.show(App.application, msg)
    }
}
