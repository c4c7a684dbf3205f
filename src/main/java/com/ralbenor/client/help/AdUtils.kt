/*
 * Each loadRewardVideo call loads one rewarded ad and shows it at once, then reports the outcome
 * to every registered AdUtilsListener. The load callback hides the caller's progress dialog and
 * sets the full-screen callback before showing the ad. It then reports onAdReward when the reward
 * is earned, and onAdClose on dismissal or on any failure.
 */
package com.ralbenor.client.help

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.ralbenor.client.base.BaseActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Rewarded videos. Every registered listener hears the reward and the close of each ad; the progress
 * dialog that callers show before loadRewardVideo is hidden here once the ad shows or fails.
 */
object AdUtils {
    private const val REWARDED_AD_UNIT = "rewarded_video"
    /**
     * Copy-on-write, so a listener may unregister itself from inside onAdClose while the list is
     * being iterated.
     */
    private val listeners = CopyOnWriteArrayList<AdUtilsListener>()

    fun registerRewardListener(listener: AdUtilsListener) {
        // addIfAbsent keeps a listener from hearing each event twice if it is registered again.
        listeners.addIfAbsent(listener)
    }

    fun unregisterRewardListener(listener: AdUtilsListener?) {
        listeners.remove(listener)
    }

    fun loadRewardVideo(activity: Activity) {
        RewardedAd.load(activity, REWARDED_AD_UNIT, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                (activity as? BaseActivity)?.hideProgressDialog()
                // Set before show, so a dismissal or a failure to show is never missed.
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        listeners.forEach { it.onAdClose() }
                    }

                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        listeners.forEach { it.onAdClose() }
                    }
                }
                ad.show(activity) { listeners.forEach { it.onAdReward() } }
            }

            // A failed load still sends onAdClose, so listeners can stop waiting.
            override fun onAdFailedToLoad(error: LoadAdError) {
                (activity as? BaseActivity)?.hideProgressDialog()
                listeners.forEach { it.onAdClose() }
            }
        })
    }
}
