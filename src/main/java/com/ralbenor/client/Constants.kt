/*
 * Holds server hosts, web page URLs, intent extra keys, event names and unlock type codes. It also
 * keeps a small process-wide count of distinct drama ids viewed. countDramaId and clearCount keep
 * VIEW_COUNT equal to the size of the private id set.
 */
package com.ralbenor.client

import android.text.TextUtils

object Constants {

    const val TEST_HOST = "https://test-app.video-service.example/prod-api/"
    const val REAL_HOST = "https://app.video-service.example/prod-api/"

    /**
     * Number of items requested per page.
     */
    const val DEFAULT_PAGE_SIZE = 10
    const val URL_USER_PROTOCOL = "https://www.video-site.example/Terms-az.html"
    const val URL_BALANCE_PROTOCOL =
        "https://www.video-site.example/rh-agreement.html"
    const val URL_PRIVACY_POLICY = "https://www.video-site.example/Privacy-az.html"

    const val URL_FEEDBACK_QA = "https://app.video-service.example/h5/qanda"
    const val URL_SUB_PROTOCOL = "https://app.video-service.example/h5/membershipAgreement"

    const val URL_PAY_WEB = "https://adm.video-service.example/h5/#/pay"

    /**
     * Keys for passing drama, episode and account type through intents.
     */
    const val EXTRA_DRAMA_ID = "drama_id"
    const val EXTRA_EPISODE_ID = "episode_id"
    const val EXTRA_ACCOUNT_TYPE = "account_type"

    // Appsflyer


    const val APPSFLYER_POINT_1 = "app_android_launch_recommend"
    const val APPSFLYER_POINT_2 = "app_android_use_language"
    const val APPSFLYER_POINT_3 = "app_android_drama_recommend"
    const val APPSFLYER_POINT_4 = "app_android_search_page"
    const val APPSFLYER_POINT_5 = "app_android_home_quick_jump"
    const val APPSFLYER_POINT_6 = "app_android_reward_page"
    const val APPSFLYER_POINT_7 = "app_android_home_category"
    const val APPSFLYER_POINT_8 = "app_android_consumeCoins"
    const val APPSFLYER_POINT_9 = "app_android_buyVip"
    const val APPSFLYER_POINT_10 = "app_android_launchRecommend"
    const val APPSFLYER_POINT_11 = "app_android_firstDayPay"

    // Unlock Type
    const val UNLOCK_GOLD = 1 //金币解锁
    const val UNLOCK_AD = 2 //广告解锁
    const val UNLOCK_AD_GOLD = 3 //广告+金币解锁


    // 分享送金币 type
    const val FIND_SHARE_REWARD_COIN = 9

    /**
     * Lets Java callers reach it as a static getter; since it is a var, the whole map can be
     * replaced.
     */
    @JvmStatic
    var DICT: MutableMap<String, String> = HashMap()
    var VIEW_COUNT = 0

    /**
     * Runs once on first access to the object, so DICT already holds "android" mapped to "2" when
     * callers first see it.
     */
    init {
        DICT["android"] = "2"
    }

    /**
     * A set, so repeated ids are counted once.
     */
    private val sViewedDramaIds: MutableSet<String> = HashSet()

    /**
     * Empty ids are ignored; e.g. ids "a", "b", "a" leave VIEW_COUNT at 2.
     */
    fun countDramaId(id: String) {
        if (TextUtils.isEmpty(id)) return
        sViewedDramaIds.add(id)
        VIEW_COUNT = sViewedDramaIds.size
    }

    /**
     * Clears the set and the count together so they stay in step.
     */
    fun clearCount() {
        sViewedDramaIds.clear()
        VIEW_COUNT = 0
    }
}
