/*
 * A PopupWindow base that inflates a ViewBinding while it is built, applies default settings, and
 * tracks shown popups per Activity in a shared companion map. Construction runs bindLayout,
 * preSetting, initSettings, initView and initData in that order. Every show path returns early for
 * a finishing or destroyed activity; otherwise onPopShow dims the activity window and registers
 * the popup. dismiss unregisters it and restores full alpha once no registered popup with a non-1
 * alpha remains. When a FragmentActivity is destroyed, an observer dismisses this popup and every
 * cached popup of that activity.
 */
package com.ralbenor.client.base

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

/**
 * mIsOutsideCancel also decides whether dismiss ignores calls that come from key dispatch.
 */
abstract class BaseSuperPopupWindow<T : ViewBinding>(
    val mContext: Activity,
    protected val mIsOutsideCancel: Boolean = true
) :
    PopupWindow() {
    /**
     * Only a value other than 1f dims the activity on show and counts in getAutoAlphaPopShowCount,
     * so subclasses must set it before showing.
     */
    protected var mBgAlpha = 0.5f //0-1,0完全透明 1完全不透明

    /**
     * Same view as binding.root; it is the parent for showCenter and showBottom and gives the
     * bounds for the touch interceptor.
     */
    protected var mRootView: View

    /**
     * Both setters write this field; the platform listener installed in initSettings forwards to
     * it.
     */
    private var onDismissListener: OnDismissListener? = null
    fun setCustomOnDismissListener(onDismissListener: OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }
    protected lateinit var binding: T

    init {
        // The observer is added only when the activity has no cached popups at this moment, and
        // only for a FragmentActivity, so a plain Activity gets no automatic cleanup.
        if (!popupWindowCache.containsKey(mContext) && mContext is FragmentActivity) {
            mContext.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    if (isShowing) {
                        dismiss()
                    }
                    closeAllPop(mContext)
                }

            });
        }
        // These hooks run inside the superclass init, so subclass properties initialised in their
        // own declarations still hold default values here.
        binding = bindLayout()
        mRootView = binding.root
        contentView = binding.root
        preSetting()
        initSettings()
        initView()
        initData()
    }

    protected open fun preSetting() {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    protected open fun initSettings() {
        isFocusable = true
        isOutsideTouchable = mIsOutsideCancel
        if (!mIsOutsideCancel) {
            // Returning true consumes the event, so PopupWindow does not dismiss; e.g. with a
            // 1080x600 root, a down at y=-5 is consumed, while one at y=300 returns false and
            // reaches the content.
            setTouchInterceptor { _, event ->
                val x = event.x.toInt()
                val y = event.y.toInt()

                if (event.action == MotionEvent.ACTION_DOWN
                    && (x < 0 || x >= mRootView.width || y < 0 || y >= mRootView.height)
                ) {
                    true
                } else event.action == MotionEvent.ACTION_OUTSIDE
            }
        }
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // super is called because the override below only stores the field and would never install
        // the forwarding listener.
        super.setOnDismissListener {
            onDismissListener?.onDismiss()
        }
    }

    /**
     * Redirecting to the field keeps outside callers from replacing the forwarding listener set in
     * initSettings.
     */
    override fun setOnDismissListener(onDismissListener: OnDismissListener) {
        this.onDismissListener = onDismissListener
    }

    abstract fun bindLayout(): T

    protected abstract fun initView()
    protected abstract fun initData()

    open fun showCenter() {
        showAtLocation(mRootView, Gravity.CENTER, 0, 0)
    }

    open fun showBottom() {
        showAtLocation(mRootView, Gravity.BOTTOM, 0, 0)
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        // When checkContext is true nothing is shown, and onPopShow never runs, so there is no
        // dimming and no registration.
        if (checkContext()) return
        super.showAtLocation(parent, gravity, x, y)
        onPopShow()
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        if (checkContext()) return
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        onPopShow()
    }

    override fun showAsDropDown(anchor: View?) {
        if (checkContext()) return
        super.showAsDropDown(anchor)
        onPopShow()
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        if (checkContext()) return
        super.showAsDropDown(anchor, xoff, yoff)
        onPopShow()
    }

    open fun onPopShow() {
        // At 1f the window is left alone, but the popup is still registered.
        if (mBgAlpha != 1f) {
            setBackgroundAlpha(mContext, mBgAlpha)
        }
        addPopupWindow(this)
    }

    override fun dismiss() {
        if (!mIsOutsideCancel) {
            // Frames at index 0 through 11 are checked (index 11 is checked before the break), so
            // the back key cannot close a popup that blocks outside cancel.
            val stack = Exception().stackTrace
            //由按键事件触发（调用栈前几层含dispatchKeyEvent）时，忽略
            for ((index, stackTraceElement) in stack.withIndex()) {
                if (stackTraceElement.methodName == "dispatchKeyEvent") {
                    return
                }
                if (index > 10) break
            }
        }
        // The window is dismissed while the activity is finishing too, and the cleanup below runs
        // even once it is destroyed.
        if (!mContext.isDestroyed) {
            // Cleanup below still runs after destruction, so the cache entry and the window alpha
            // are reset anyway.
            super.dismiss()
        }
        onRealDismiss()
        removePopupWindow(this)
        // For example, with two shown popups at 0.5, dismissing one leaves a count of 1 and the
        // dim stays; dismissing the second gives 0 and alpha returns to 1.0.
        if (getAutoAlphaPopShowCount(mContext) <= 0) {
            setBackgroundAlpha(mContext, 1.0f)
        }
    }

    protected open fun onRealDismiss() {

    }

    private fun checkContext(): Boolean {
        if (mContext.isFinishing || mContext.isDestroyed) {
            return true
        }
        return false
    }

    /**
     * 设置Activity背景透明度
     *
     * @param bgAlpha 透明度
     */
    fun setBackgroundAlpha(activity: Activity, bgAlpha: Float) {
        // The attributes object is edited and then assigned back; the reassignment is what makes
        // the window apply the new alpha and dim flag.
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        if (bgAlpha == 1f) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        activity.window.attributes = lp
    }

    companion object {

        /**
         * Each Activity keys a set, so showing the same popup twice registers it once; a set is
         * removed when it empties, which the init check relies on.
         */
        var popupWindowCache = mutableMapOf<Activity, MutableSet<BaseSuperPopupWindow<*>>>()

        fun addPopupWindow(popupWindow: BaseSuperPopupWindow<*>) {
            if (!popupWindowCache.containsKey(popupWindow.mContext)) {
                popupWindowCache[popupWindow.mContext] = mutableSetOf(popupWindow)
            } else {
                popupWindowCache[popupWindow.mContext]?.add(popupWindow)
            }
        }

        fun removePopupWindow(popupWindow: BaseSuperPopupWindow<*>) {
            if (!popupWindowCache.containsKey(popupWindow.mContext)) return
            popupWindowCache[popupWindow.mContext]?.let {
                it.remove(popupWindow)
                if (it.isEmpty()) {
                    popupWindowCache.remove(popupWindow.mContext)
                }
            }
        }

        /**
         * Returns 0 for a null activity or one with no entry.
         */
        fun getAutoAlphaPopShowCount(activity: Activity?): Int {
            if (activity == null) return 0
            if (!popupWindowCache.containsKey(activity)) return 0
            var autoCount = 0
            popupWindowCache[activity]?.forEach {
                if (it.mBgAlpha != 1f) {
                    autoCount++
                }
            }
            return autoCount

        }

        /**
         * Only popups that report isShowing are dismissed.
         */
        fun closeAllPop(activity: Activity?) {
            activity ?: return
            //dismiss会从缓存中移除自身，遍历副本
            popupWindowCache[activity]?.toList()?.forEach {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }
    }
}
