// Stand-in for the Google Mobile Ads SDK's rewarded ad (com.google.android.gms:play-services-ads, not served
// here). It loads at once and shows a placeholder ad in a full-screen dialog; closing it earns the reward,
// then dismisses the ad.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardItem(val type: String, val amount: Int)

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

class RewardedAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val close = Button(activity).apply { text = "Close" }
        dialog.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.DKGRAY)
            addView(TextView(activity).apply { text = "Ad"; setTextColor(Color.WHITE); textSize = 32f })
            addView(close)
        })
        dialog.setCancelable(false)
        close.setOnClickListener {
            // Closing always earns the reward; Google's SDK needs the ad watched first.
            listener.onUserEarnedReward(RewardItem("reward", 1))
            dialog.dismiss()
            fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
        dialog.show()
        fullScreenContentCallback?.onAdShowedFullScreenContent()
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            // Request and ad unit are ignored and onAdLoaded always follows, unlike the Google
            // SDK, which fetches an ad and may fail.
            Handler(Looper.getMainLooper()).post { callback.onAdLoaded(RewardedAd(adUnitId)) }
        }
    }
}
