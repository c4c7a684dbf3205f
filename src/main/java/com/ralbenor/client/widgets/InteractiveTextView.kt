package com.ralbenor.client.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Count text of the player's like and favourite buttons; its selector icon follows isSelected.
 */
class InteractiveTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
