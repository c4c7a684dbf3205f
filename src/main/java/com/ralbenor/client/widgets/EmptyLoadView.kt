package com.ralbenor.client.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralbenor.client.R

/**
 * State view over a list: loading (a spinner, also the initial state), empty and error (a text).
 * An attached RecyclerView is hidden in the empty and error states and shown again by hide().
 */
class EmptyLoadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val progressBar = ProgressBar(context)
    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.GRAY)
        visibility = GONE
    }
    private var recyclerView: RecyclerView? = null

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setRecyclerView(rv: RecyclerView) {
        recyclerView = rv
    }

    fun showLoading() {
        visibility = VISIBLE
        progressBar.visibility = VISIBLE
        textView.visibility = GONE
    }

    fun showEmptyView() {
        showText(context.getString(R.string.empty_view_text))
    }

    @JvmOverloads
    fun showErrorView(msg: String? = null) {
        showText(msg ?: context.getString(R.string.empty_error_title))
    }

    fun hide() {
        visibility = GONE
        recyclerView?.visibility = VISIBLE
    }

    private fun showText(text: String) {
        visibility = VISIBLE
        progressBar.visibility = GONE
        textView.text = text
        textView.visibility = VISIBLE
        recyclerView?.visibility = GONE
    }
}
