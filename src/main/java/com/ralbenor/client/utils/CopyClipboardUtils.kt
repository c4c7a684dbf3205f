/*
 * Copies plain text to the system clipboard through utilcode's ClipboardUtils.
 */
package com.ralbenor.client.utils

import com.blankj.utilcode.util.ClipboardUtils

object CopyClipboardUtils {
    fun copyClipBoardString(text: String) {
        ClipboardUtils.copyText(text)
    }
}
