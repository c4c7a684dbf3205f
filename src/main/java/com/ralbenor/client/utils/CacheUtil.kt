/*
 * Empties the app's internal and external cache dirs. An external dir that is null, or a dir whose
 * listing fails, is skipped.
 */
package com.ralbenor.client.utils

import android.content.Context
import java.io.File

object CacheUtil {
    /** Deletes everything under the internal and external cache dirs, keeping the dirs. */
    fun deleteAllCacheFiles(context: Context) {
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach(File::deleteRecursively)
        }
    }
}
