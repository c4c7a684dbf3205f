/*
 * Sets up the Aliyun list player: `config` applies process-wide cache and HTTP DNS settings, and
 * the other methods change one `AliListPlayer`. `initListPlayerConfig` runs these in order: global
 * cache, preload strategy, buffer limits, HTTP DNS, then retry limits. Each per-player setter
 * reads the player's config, changes a few fields and writes it back, so values set by earlier
 * calls are kept.
 */
package com.ralbenor.client.auivideo

import android.content.Context
import android.util.Log
import com.aliyun.player.AliListPlayer
import com.aliyun.player.AliPlayerGlobalSettings
import com.aliyun.player.IListPlayer
import com.aliyun.player.nativeclass.PlayerConfig
import java.io.File

object AppPlayerConfig {

    private const val TAG = "AppPlayerConfig"

    /**
     * 配置播放器全局设置（缓存目录、缓存策略、HTTP DNS 等）。
     */
    fun config(context: Context) {
        try {

            // The cache folder is "Preload" inside the app's internal files directory, and it must
            // be assigned before `enableLocalCache` reads it.
            GlobalSettings.CACHE_DIR = context.filesDir.toString() + File.separator + "Preload"

            //开启本地缓存
            AliPlayerGlobalSettings.enableLocalCache(
                GlobalSettings.CACHE_IS_ENABLE,
                GlobalSettings.CACHE_MEMORY_SIZE * 1024,
                GlobalSettings.CACHE_DIR
            )
            /*
             * 单位：分钟；需要在enableLocalCache接口之后使用
             * 参数1：缓存文件过期时间
             * 参数2：最大缓存磁盘大小
             * 参数3：磁盘剩余空间最小阈值
             */
            AliPlayerGlobalSettings.setCacheFileClearConfig(
                GlobalSettings.CACHE_EXPIRED_TIME.toLong() * 1 * 24 * 60,
                GlobalSettings.CACHE_SIZE,
                GlobalSettings.CACHE_FREE_STORAGE_SIZE
            )
            AliPlayerGlobalSettings.enableHttpDns(true)
        Log.e(TAG, "AliPlayerPreload: " + GlobalSettings.CACHE_DIR)
        } catch (e: Exception) {
            // A failure is only printed, so `initListPlayerConfig` still goes on to set up the
            // player.
            e.printStackTrace()
        }
    }

    /**
     * 初始化 ListPlayer 的播放配置、预加载、HTTP DNS、缓冲与重试策略。
     */
    fun initListPlayerConfig(context: Context, player: AliListPlayer) {
        config(context)
        // The strategy JSON is passed on exactly as written, and the preload scene is set here
        // too.
        setPreloadStrategy(player,true, "{\"algorithm\":\"sub\",\"offset\":\"500\"}")
        // The config is read, changed and written back so that its other fields keep their current
        // values.
        val config: PlayerConfig = player.getConfig()
        config.mEnableLocalCache = GlobalSettings.CACHE_IS_ENABLE
        // 设置50秒最大缓冲限制
        config.mMaxBufferDuration = 50 * 1000
        // The values are in milliseconds: playback starts after 500 ms are buffered, 3000 ms is
        // the high mark and 50000 ms is the cap.
        config.mHighBufferDuration = 3 * 1000
        config.mStartBufferDuration = 500
        player.setConfig(config)
        enableHTTPDNS(player,true)
        // This gives a 5000 ms network timeout with 2 retries.
        setNetworkRetryTimes(player,5000, 2)

    }

    /**
     * 设置 HTTP DNS 模式（mEnableHttpDns = -1）。
     *
     * @param aliListPlayer 播放器
     * @param enable 当前未使用
     */
    fun enableHTTPDNS(aliListPlayer: AliListPlayer, enable: Boolean) {
        val playerConfig = aliListPlayer.config
        playerConfig.mEnableHttpDns = -1
        aliListPlayer.config = playerConfig
    }

    /**
     * 设置网络重试次数与超时。
     *
     * @param timeoutMs 超时毫秒
     * @param retryCount 重试次数
     */
    fun setNetworkRetryTimes(aliListPlayer: AliListPlayer, timeoutMs: Int, retryCount: Int) {
        val config = aliListPlayer.config
        config.mNetworkRetryCount = retryCount
        config.mNetworkTimeout = timeoutMs
        aliListPlayer.config = config
    }

    /**
     * 设置预加载数量。
     */
    fun setPreloadCount(aliListPlayer: AliListPlayer, preloadCount1: Int, preloadCount2: Int) {
        aliListPlayer.setPreloadCount(preloadCount1, preloadCount2)
    }

    /**
     * 配置预加载策略（动态预加载时长）。
     *
     * @param enable 是否启用
     * @param params 预加载策略 JSON
     */
    fun setPreloadStrategy(aliListPlayer: AliListPlayer, enable: Boolean, params: String) {
        // The scene is set on every call, but the strategy parameters are applied only when
        // `enable` is true.
        aliListPlayer.setPreloadScene(IListPlayer.SceneType.SCENE_SHORT)
        aliListPlayer.enablePreloadStrategy(IListPlayer.StrategyType.STRATEGY_DYNAMIC_PRELOAD_DURATION, enable)
        if (enable) {
            aliListPlayer.setPreloadStrategy(IListPlayer.StrategyType.STRATEGY_DYNAMIC_PRELOAD_DURATION, params)
        }
    }

    /**
     * 清空播放器缓存。
     */
    fun clearCache() {
        // This works through the global settings, so it needs no player instance.
        AliPlayerGlobalSettings.clearCaches()
    }
}
