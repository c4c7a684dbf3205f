/*
 * Holds string key constants, each value identical to its constant name, with a comment per key
 * saying what it records, such as install state, upgrade prompts, dialog show times, push origin
 * and ad ids.
 */
package com.ralbenor.client.config

/**
 * Keys that look related stay separate entries: MMKV_IS_FIRST_INSTALL and
 * MMKV_IS_FIRST_INSTALL_CHECK, or MMKV_IS_SHOW_LEAVE_ICON_POP and its _TIME companion, are
 * different strings, so writing one never changes the other. Because each value is a const val, it
 * is copied into every caller at compile time.
 */
object MMKVConst {
    /**
     * 配置信息
     */
    const val MMKV_CONFIG_INFO = "MMKV_CONFIG_INFO"

    /**
     * 是否第一次安装app，冷启动时，在browser页面，再回主页
     */
    const val MMKV_IS_FIRST_INSTALL = "MMKV_IS_FIRST_INSTALL"

    /**
     * 是否第一次安装app
     */
    const val MMKV_IS_FIRST_INSTALL_CHECK = "MMKV_IS_FIRST_INSTALL_CHECK"

    /**
     * 更新版本是否延迟
     */
    const val MMKV_UPGRADE_DELAY_TIME = "MMKV_UPGRADE_DELAY_TIME"

    /**
     * 更新版本version code
     */
    const val MMKV_UPGRADE_VERSION_CODE = "MMKV_UPGRADE_VERSION_CODE"

    /**
     * 更新版本弹窗展示时间
     */
    const val MMKV_UPGRADE_SHOW_TIME = "MMKV_UPGRADE_SHOW_TIME"

    /**
     * 记录每天首次进入app广告弹窗id
     */
    const val MMKV_IS_SHOW_FIRST_AD = "MMKV_IS_SHOW_FIRST_AD"

    /**
     * 记录每天进入app广告弹窗数据
     */
    const val MMKV_IS_SHOW_FIRST_AD_DATA = "MMKV_IS_SHOW_FIRST_AD_DATA"

    /**
     * 用户是否刷新过订单
     */
    const val MMKV_PURCHASE_ORDER = "MMKV_PURCHASE_ORDER"

    /**
     * 搜索历史
     * */
    const val MMKV_SEARCH_HISTORY = "MMKV_SEARCH_HISTORY"

    /**
     * 国家
     **/
    const val MMKV_COUNTRY = "MMKV_COUNTRY"

    /**
     * 语言
     **/
    const val MMKV_LANGUAGE = "MMKV_LANGUAGE"

    /**
     * 首次付费时间
     **/
    const val MMKV_FIRST_CHARGE_TIME = "MMKV_FIRST_CHARGE_TIME"

    /**
     * 记录今天有没有弹充值流失弹窗
     **/
    const val MMKV_CHARGE_LEAVE = "MMKV_CHARGE_LEAVE"

    /**
     * 记录今天有没有弹充值流失弹窗时间
     **/
    const val MMKV_SHOW_CHARGE_LEAVE = "MMKV_SHOW_CHARGE_LEAVE"
    /**
     * 记录上次进入首页是否弹了登录浮窗
     **/
    const val MMKV_LAST_LOGIN_DIALOG_TIME = "MMKV_LAST_LOGIN_DIALOG_TIME"
    /**
     * 记录离开访客弹窗有没有弹出-今天首页的时候展示
     **/
    const val MMKV_SHOW_GUEST_LIKE = "MMKV_SHOW_GUEST_LIKE"

    /**
     * 首页新人弹窗展示时间
     **/
    const val MMKV_LAST_APP_ALERT_DIALOG = "MMKV_LAST_APP_ALERT_DIALOG"

    /**
     * 是否展示了用户流失icon弹窗
     **/
    const val MMKV_IS_SHOW_LEAVE_ICON_POP = "MMKV_IS_SHOW_LEAVE_ICON_POP"

    /**
     * 展示用户流失icon弹窗的时间
     **/
    const val MMKV_IS_SHOW_LEAVE_ICON_POP_TIME = "MMKV_IS_SHOW_LEAVE_ICON_POP_TIME"
    /**
     * 商品购买页上报失败的订单是否已提示
     **/
    const val MMKV_IS_TOAST_ORDER_REFRESH = "MMKV_IS_TOAST_ORDER_REFRESH"

    /**
     * 记录最新启动app时间
     **/
    const val MMKV_SHOW_LEAVE_TIME = "MMKV_SHOW_LEAVE_TIME"
    /**
     * 记录是否从推送唤醒
     **/
    const val MMKV_IS_FROM_PUSH = "MMKV_IS_FROM_PUSH"

    /**
     * 推送id 热启动不上报
     **/
    const val MMKV_IS_FROM_PUSH_ID = "MMKV_IS_FROM_PUSH_ID"

    /**
     * 首次打开追剧列表
     **/
    const val MMKV_FIRST_LAUNCH_DRAMA = "MMKV_FIRST_LAUNCH_DRAMA"

    /**
     * 谷歌广告id
     **/
    const val MMKV_GOOGLE_AD_ID = "MMKV_GOOGLE_AD_ID"
    /**
     * 引导页展示过没到主页不展示
     **/
    const val MMKV_HAS_SHOW_GUIDE = "MMKV_HAS_SHOW_GUIDE"
    /**
     * 历史数据广告数据兼容
     **/
    const val MMKV_ADVERTISER_ID = "MMKV_ADVERTISER_ID"
}
