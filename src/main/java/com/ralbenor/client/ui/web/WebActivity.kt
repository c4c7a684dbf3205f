/*
 * Shows a web page in its own activity. launch puts a URL and an optional title into the intent,
 * and onCreate reads them lazily. It passes the URL to the binding's web view together with an
 * empty JavaScript bridge. The view's event callback then sets the header title and hides the back
 * layout once loading completes.
 */
package com.ralbenor.client.ui.web

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.ralbenor.client.base.BaseActivity
import com.ralbenor.client.databinding.ActivityWebBinding
import com.ralbenor.client.ui.web.javascriptinterface.CommonJavaScriptWebInterface
import com.ralbenor.client.ui.web.view.CommonWebUrlView
import com.ralbenor.client.utils.ThreadUtils

class WebActivity : BaseActivity() {
    /**
     * A missing URL extra becomes an empty string, so setWebView always receives a non-null
     * target.
     */
    private val mTarget by lazy { intent.getStringExtra(TYPE_URL) ?: "" }
    /**
     * Stays null when the extra is absent, and onReceivedTitle then falls back to the page's own
     * title.
     */
    private val mTitle by lazy { intent.getStringExtra(TYPE_TITLE) }

    companion object {
        private const val TYPE_URL = "url"
        private const val TYPE_TITLE = "TYPE_TITLE"
        fun launch(context: Context, url: String, title: String = "") {
            val intent = Intent(context, WebActivity::class.java)

            intent.putExtra(TYPE_URL, url)
            intent.putExtra(TYPE_TITLE, title)
            // An Application context has no task of its own, so starting an activity from it
            // requires FLAG_ACTIVITY_NEW_TASK.
            if (context is Application) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityWebBinding.inflate(LayoutInflater.from(this)) }

    override fun getBindingView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window title is blanked because the visible title is written into
        // binding.included.title instead.
        title = ""
        binding.webview.setWebView(
            this,
            mTarget,
            object : CommonJavaScriptWebInterface() {})
        binding.webview.mCommonWebEvent = object : CommonWebUrlView.CommonWebEvent {
            override fun onReceivedTitle(title: String) {
                // A caller-supplied title takes priority. For example, launch(ctx, url) stores "",
                // so the page's title is shown.
                binding.included.title.text = if (mTitle.isNullOrEmpty()) title else mTitle
            }

            override fun loadComplete() {
                // Hiding llBack is routed through ThreadUtils.runOnUiThread so the view change is
                // made on the UI thread.
                ThreadUtils.runOnUiThread({
                    binding.llBack.visibility = View.GONE
                }, 200)

            }

        }
    }

    override fun initStatusBar() {
        // fitsSystemWindows(true) keeps the layout content below the status bar rather than under
        // it.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .init()
    }


}
