/*
 * An EditText that reports its trimmed text to one listener after every change, either as a code
 * or as the empty state.
 */
package com.ralbenor.client.ui.login

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/**
 * One-line code entry (upper case, at most 16 characters): onInputFinish gets the code once
 * something is entered, onInputEmpty tells that the field is empty again.
 */
class NumberCodeCommonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface OnNumberInputListener {
        fun onInputFinish(code: String)
        fun onInputEmpty()
    }

    private var mListener: OnNumberInputListener? = null

    init {
        isSingleLine = true
        // AllCaps comes before LengthFilter in the array, so typed or pasted text is upper-cased
        // first and then cut to 16 characters.
        filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(16))
        doAfterTextChanged {
            val code = it.toString().trim()
            // Fires after every edit, not only when the code is complete: typing "ab" calls
            // onInputFinish with "A" and then "AB". Text made only of spaces trims to empty and
            // calls onInputEmpty.
            if (code.isEmpty()) mListener?.onInputEmpty() else mListener?.onInputFinish(code)
        }
    }

    fun setOnNumberInputListener(listener: OnNumberInputListener?) {
        mListener = listener
    }
}
