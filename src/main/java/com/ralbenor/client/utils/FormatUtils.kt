/*
 * Formats counts and durations with Locale.US, so digits and the decimal point stay the same
 * whatever app language is chosen.
 */
package com.ralbenor.client.utils

import java.util.Locale

object FormatUtils {
    /** Plain digits below 1000, else one decimal with K or M, e.g. 1234 gives "1.2K". */
    fun formatNumber(n: Int): String = when {
        n < 1000 -> n.toString()
        // Rounding can reach the next unit: 999999 gives "1000.0K".
        n < 1_000_000 -> String.format(Locale.US, "%.1fK", n / 1000.0)
        else -> String.format(Locale.US, "%.1fM", n / 1_000_000.0)
    }

    /** Milliseconds as "mm:ss", e.g. 187000 gives "03:07". */
    fun toMinute(ms: Long): String {
        val seconds = ms / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
