/*
 * Keeps idle players in a first-in first-out queue. obtain reuses the oldest idle player and
 * creates a new one only when the queue is empty.
 */
package com.ralbenor.client.auivideo.videofunctionlist.player

import android.content.Context
import com.aliyun.player.AliPlayerFactory
import com.ralbenor.client.auivideo.AppPlayerConfig

/**
 * List players for the pages. Players handed back are stopped and given out again before new
 * ones are made; each new one is configured by AppPlayerConfig. init may be called again.
 */
object AliPlayerPool {
    private lateinit var context: Context
    private val idle = ArrayDeque<AliPlayerWrapper>()

    @JvmStatic
    fun init(context: Context) {
        // Only the first context is kept, as its application context, so init must run before
        // obtain.
        if (!this::context.isInitialized) this.context = context.applicationContext
    }

    @JvmStatic
    fun obtain(): AliPlayerWrapper = idle.removeFirstOrNull()
        ?: AliPlayerWrapper(AliPlayerFactory.createAliListPlayer(context).also {
            AppPlayerConfig.initListPlayerConfig(context, it)
        })

    @JvmStatic
    fun recycle(player: AliPlayerWrapper) {
        player.stop()
        player.isCurrentPlayerStateCallBackPaused = true
        // A player recycled twice is queued only once, so two pages never get the same player.
        if (player !in idle) idle.addLast(player)
    }
}
