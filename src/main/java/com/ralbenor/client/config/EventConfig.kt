/*
 * Groups string constants whose value equals the constant name, each naming one app event that the
 * comments above it describe.
 */
package com.ralbenor.client.config

/**
 * const val values are inlined at each use site, so changing one takes effect only in recompiled
 * callers.
 */
object EventConfig {
    //删除了追剧
    const val EVENT_DEL_FOLLOW = "EVENT_DEL_FOLLOW"
    //充值成功-三方
    const val EVENT_THIRD_PAY_SUCCESS = "EVENT_THIRD_PAY_SUCCESS"
    //充值弹窗领劵回调
    const val EVENT_LEAVE_DIALOG_FAVORITE = "EVENT_LEAVE_DIALOG_FAVORITE"
    //刷新历史记录
    const val EVENT_REFRESH_HISTORY = "EVENT_REFRESH_HISTORY"
    //支付页面销毁
    const val EVENT_PAY_WEB_DESTROY = "EVENT_PAY_WEB_DESTROY"
    //展示优选线路浮窗
    const val EVENT_SHOW_SPEED_FUNCTION = "EVENT_SHOW_SPEED_FUNCTION"
    //展示优选线路浮窗详情
    const val EVENT_SHOW_SPEED_DETAIL = "EVENT_SHOW_SPEED_DETAIL"
    //跳转到发现tab
    const val EVENT_DISCOVER_GO_TOP = "EVENT_DISCOVER_GO_TOP"
    //跳转最新剧集
    const val EVENT_GO_NEW_DRAMA = "EVENT_GO_NEW_DRAMA"
    //跳转追剧完结
    const val EVENT_GO_DRAMA_END = "EVENT_GO_DRAMA_END"
    //观看完毕 跳转发现tab
    const val EVENT_DRAMA_FINISH_DISCOVER = "EVENT_DRAMA_FINISH_DISCOVER"
}
