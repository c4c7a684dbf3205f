/*
 * Bottom sheet base that puts the subclass's view binding inside the frame of the shared
 * dialog_base layout. It resizes the sheet's peek height to the content so the sheet first opens
 * at the content's full height. It is registered with EventBus from onViewCreated to onDestroyView
 * when isRegisterEventBus is true. Progress dialog calls go to the host when that host is a
 * BaseActivity.
 */
package com.ralbenor.client.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralbenor.client.R
import com.ralbenor.client.utils.EventBusUtils
import com.ralbenor.client.utils.EventMessage

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseBottomDialog<T: ViewBinding> : BottomSheetDialogFragment(),View.OnClickListener{

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        protected set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_base, container, false)
        val frameLayout = rootView.findViewById<FrameLayout>(R.id.dialog_content)
        // The frame is the parent for layout params, and the root is added just below, so
        // bindLayout must not attach it itself or addView throws.
        binding = bindLayout(inflater, frameLayout)
        frameLayout.addView(binding.root,  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isRegisterEventBus()) {
            EventBusUtils.register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        view?.let {
            // The parent of the fragment's view is the sheet container; from throws if that parent
            // has no BottomSheetBehavior.
            BottomSheetBehavior.from(it.parent as View).also { bs ->
                it.post {
                    bs.peekHeight = it.measuredHeight
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onReceiveEvent(event: EventMessage) {
    }

    fun showProgressDialog() {
        // A detached fragment has a null activity, so the check fails and nothing happens.
        if (activity is BaseActivity) {
            (activity as BaseActivity).showProgressDialog()
        }
    }

    fun hideProgressDialog() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).hideProgressDialog()
        }
    }

    abstract fun bindLayout(inflater: LayoutInflater, container: ViewGroup?): T

    protected open fun isRegisterEventBus(): Boolean = false

    override fun onClick(v: View) {

    }

}
