package com.ralbenor.client.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Description text cut to COLLAPSED_LINES with an ellipsis; a tap expands or collapses it.
 */
class ExpandTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var isExpanded = false
        private set

    init {
        ellipsize = TextUtils.TruncateAt.END
        maxLines = COLLAPSED_LINES
        setOnClickListener {
            isExpanded = !isExpanded
            maxLines = if (isExpanded) Int.MAX_VALUE else COLLAPSED_LINES
        }
    }

    companion object {
        const val COLLAPSED_LINES = 2
    }
}
