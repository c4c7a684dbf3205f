package com.ralbenor.client.utils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils

/**
 * Shares a drama's title and link through the system share sheet.
 */
object ShareUtil {
    fun share(title: String?, url: String?) {
        ActivityUtils.startActivity(IntentUtils.getShareTextIntent(listOfNotNull(title, url).joinToString(" ")))
    }
}
