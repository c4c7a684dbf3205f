/*
 * Base screen that sets its content from getBindingView, optionally blocks screenshots, wires an
 * optional back button and title view, sets up the status bar through ImmersionBar and wraps its
 * context with LanguageUtils. It keeps a flag that turns off once state is saved or the screen
 * stops, pins the font scale at 1.0 and owns a single progress dialog. When isRegisterEventBus is
 * true, it is registered with EventBus from onCreate to onDestroy.
 */
package com.ralbenor.client.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.R
import com.ralbenor.client.utils.EventBusUtils
import com.ralbenor.client.utils.EventMessage
import com.ralbenor.client.utils.LanguageUtils
import com.ralbenor.client.widgets.AppProgressDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {

    abstract fun getBindingView(): View
    /**
     * False after onSaveInstanceState or onStop, true again from onStart or onResume, so
     * isStateEnable tells callers whether state may still change.
     */
    private var mStateEnable = true
    /**
     * Created on the first showProgressDialog and reused after that.
     */
    private var mProgressDialog: AppProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the lookups below, so R.id.back and R.id.title are searched in the
        // subclass's view.
        setContentView(getBindingView())

        if (disableScreenshot()) {
            // 设置FLAG_SECURE标记，禁止截屏和录屏
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            // Keep-screen-on is added only on screens that block screenshots.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }


        // Layouts without R.id.back get no handler.
        val back: View? = findViewById(R.id.back)
        if (back != null) {
            back.setOnClickListener { v: View? -> finish() }
        }
        initStatusBar()
        if (isRegisterEventBus()) {
            EventBusUtils.register(this)
        }
    }

    override fun onTitleChanged(title: CharSequence, color: Int) {
        super.onTitleChanged(title, color)
        val titleView =
            findViewById<TextView>(R.id.title)
        // Without R.id.title, the new title only reaches the window.
        if (titleView != null) {
            titleView.text = title
        }
    }

    protected open fun initStatusBar() {
        ImmersionBar.with(this)
            .init()
    }

    private fun setEnableImmerseBar() {
        val window = window
        val decorView = window.decorView
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = option
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mStateEnable = false
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        mStateEnable = true
        super.onResume()
    }

    override fun onStop() {
        mStateEnable = false
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        mStateEnable = true
    }

    fun isStateEnable(): Boolean {
        return mStateEnable
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The result is dropped; the call is made so the override below resets fontScale before
        // super handles the change.
        if (newConfig.fontScale != 1.0f) getResources()
        super.onConfigurationChanged(newConfig)
    }

    // Keeps the font scale at 1.0 regardless of the system setting
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res.configuration.fontScale != 1.0f) {
            // The configuration is changed in place and applied, so a system scale of 1.3 is read
            // back as 1.0 and sp text keeps its size.
            val newConfig = res.configuration
            newConfig.fontScale = 1.0f
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    protected open fun disableScreenshot(): Boolean {
        return false
    }

    fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = AppProgressDialog(this)
        }
        // A second call while the dialog is showing does nothing.
        if (mProgressDialog?.isShowing == true) return
        mProgressDialog?.show()
    }

    fun hideProgressDialog() {
        mProgressDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog so it does not outlive the activity's window.
        hideProgressDialog()
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this)
        }
    }

    /**
     * Must return the same value in onCreate and onDestroy, so that each register has its matching
     * unregister.
     */
    protected open fun isRegisterEventBus(): Boolean = false

    /**
     * Empty by default; it gets events on the main thread, and only while the screen is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onReceiveEvent(event: EventMessage) {
    }
}
