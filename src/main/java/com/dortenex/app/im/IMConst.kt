package com.dortenex.app.im

/**
 * Each event string equals its own constant name, so a new event needs only a new unique name; two
 * equal strings could not be told apart.
 */
object IMConst {
    // 日志 TAG
    const val TAG: String = "IMHelper"

    // 融云 成功码
    const val SUCCESS: Int = 0

    // 融云连接状态事件
    const val IM_CONNECTING: String = "IM_CONNECTING" // 连接中
    const val IM_CONNECTED: String = "IM_CONNECTED" // 已连接
    const val IM_KICKED_OFFLINE: String = "IM_KICKED_OFFLINE" // 多端登录下线
    const val IM_DISCONNECTED: String = "IM_DISCONNECTED" // 已断开连接
    const val IM_NETWORK_UNAVAILABLE: String = "IM_NETWORK_UNAVAILABLE" // 网络不可用 没有网
    const val IM_LOGIN_ERROR: String = "IM_LOGIN_ERROR" // 登录失败
    const val IM_LOGIN_SUCCESS: String = "IM_LOGIN_SUCCESS" // 登录成功

    // 融云会话列表页面事件
    const val IM_REFRESH_CONTACT: String = "IM_REFRESH_CONTACT" //刷新页面
    const val IM_REFRESH_CONVERSATION: String = "IM_REFRESH_CONVERSATION" //刷新会话页面未读消息数量

    // 融云未读消息数量事件
    const val IM_MESSAGE_COUNT: String = "IM_MESSAGE_COUNT"
}
