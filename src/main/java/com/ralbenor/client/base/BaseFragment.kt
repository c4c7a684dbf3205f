/*
 * Fragment base that builds its view through bindView and then runs initView and initData, in that
 * order. It is optionally registered with EventBus. It also holds an active flag that
 * setActiveState writes.
 */
package com.ralbenor.client.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.ralbenor.client.utils.EventBusUtils
import com.ralbenor.client.utils.EventMessage

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : Fragment() {
    /**
     * Starts false; it changes only through setActiveState.
     */
    private var mIsActiveState = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = bindView(inflater, container)
        // A view built again, after onDestroyView, registers again.
        if (isRegisterEventBus()) {
            EventBusUtils.register(this)
        }
        // Gets the view just bound; initView and then initData run again each time the view is
        // rebuilt.
        initView(view)
        initData()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration lasts from onAttach, and from each onCreateView, until onDestroyView, and
        // isRegisterEventBus must stay constant across these calls.
        if (isRegisterEventBus()) {
            EventBusUtils.register(this)
        }
    }

    abstract fun bindView(inflater: LayoutInflater, container: ViewGroup?): View
    protected open fun initView(view: View) {}
    protected open fun initData() {}
    fun setActiveState(activeState: Boolean) {
        // Setting the same value again changes nothing.
        if (mIsActiveState == activeState) {
            return
        }
        mIsActiveState = activeState
    }

    protected open fun isRegisterEventBus(): Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onReceiveEvent(event: EventMessage) {
    }
}
