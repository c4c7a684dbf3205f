/*
 * Callback base with empty defaults, so callers override only the events they need.
 */
package com.ralbenor.client.help

/**
 * Hears a rewarded video shown by AdUtils: onAdReward when the reward is earned, then onAdClose when the ad
 * closes or could not be shown.
 */
abstract class AdUtilsListener {
    open fun onAdReward() {}

    open fun onAdClose() {}
}
