/*
 * Player cache limits are compile-time constants, and only CACHE_DIR is set at run time.
 * CACHE_SIZE works out to 20480.
 */
package com.ralbenor.client.auivideo

/**
 * Player cache settings read by AppPlayerConfig. Sizes are in MB, the expiry in days.
 */
object GlobalSettings {
    var CACHE_DIR = ""
    const val CACHE_IS_ENABLE = true
    const val CACHE_MEMORY_SIZE = 10
    const val CACHE_EXPIRED_TIME = 30
    const val CACHE_SIZE = 20 * 1024L
    const val CACHE_FREE_STORAGE_SIZE = 100L
}
