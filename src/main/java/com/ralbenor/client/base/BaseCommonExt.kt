/*
 * Click helpers that wrap a block in DebouncedOnClickListener: one as an extension function and
 * one that Java can call as setNoDoubleClickOn.
 */
package com.ralbenor.client.base

import android.view.View
import com.ralbenor.client.widgets.DebouncedOnClickListener

object BaseCommonExt {

    /** A click listener that acts once for a double tap. */
    fun View.setNoDoubleClick(block: (View) -> Unit) {
        setOnClickListener(DebouncedOnClickListener(onClick = block))
    }

    @JvmName("setNoDoubleClickOn")
    fun setNoDoubleClick(view: View, block: (View) -> Unit) = view.setNoDoubleClick(block)
}
