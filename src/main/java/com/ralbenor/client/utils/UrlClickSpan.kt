package com.ralbenor.client.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ralbenor.client.ui.web.WebActivity

/** A link in a text (with LinkMovementMethod) that opens url in WebActivity. */
class UrlClickSpan(private val url: String) : ClickableSpan() {

    override fun onClick(widget: View) {
        WebActivity.launch(widget.context, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ds.linkColor
        ds.isUnderlineText = false
    }
}
