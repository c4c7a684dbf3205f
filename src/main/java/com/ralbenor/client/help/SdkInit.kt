/*
 * Works out the device id used as the advertiser id. It reads the Google advertising id in the
 * background, falling back to ANDROID_ID and then to a random UUID. The result is cached in
 * App.googleADId and published to App.advertiserId on the main thread.
 */
package com.ralbenor.client.help

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ralbenor.client.App
import com.ralbenor.client.utils.ThreadUtils
import java.util.UUID

object SdkInit {
    private const val ZERO_ID = "00000000-0000-0000-0000-000000000000"

    /**
     * Prefers the published advertiserId and falls back to the cached googleADId while the former
     * is still empty.
     */
    @JvmStatic
    fun getAdvertiserId(): String = App.advertiserId.ifEmpty { App.googleADId }

    /** Reads the Google advertising id off the main thread and stores it. */
    fun upDateADId() {
        Thread { App.googleADId = readAdId(App.application) }.start()
    }

    /** Fills App.advertiserId with the advertising id, then runs the callback on the main thread. */
    fun updateAdvertiserId(context: Context, callback: () -> Unit) {
        Thread {
            // Reuses the cached id and queries Play services only when no id has been read yet;
            // that query blocks, hence the worker thread.
            val id = App.googleADId.ifEmpty { readAdId(context) }
            ThreadUtils.runOnUiThread(Runnable {
                App.advertiserId = id
                callback()
            })
        }.start()
    }

    /** Never empty: without an advertising id (no Play services, limited tracking) it is ANDROID_ID, else a random UUID. */
    private fun readAdId(context: Context): String {
        val id = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context).takeIf { !it.isLimitAdTrackingEnabled }?.id
        } catch (e: Exception) {
            null
        }
        // An id equal to ZERO_ID is treated the same as having no id.
        if (!id.isNullOrEmpty() && id != ZERO_ID) return id
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (!androidId.isNullOrEmpty()) androidId else UUID.randomUUID().toString()
    }
}
