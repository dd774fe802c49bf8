/*
 * Manages the RongIM connection. init registers the custom message types and a status listener
 * that republishes each connection status on LiveEventBus, then starts the connection if a user is
 * signed in. getToken fetches the token on an IO coroutine and hands it to connect. connect's
 * callbacks set the shared isLoginSuccess flag and post success or error events. disconnect clears
 * the flag before closing the connection.
 */
package com.dortenex.app.im

import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.entity.ImToken
import com.dortenex.app.tools.UserHelper
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imkit.conversation.messgelist.CircleArticleMessage
import io.rong.imkit.conversation.messgelist.InviteGroupMessage
import io.rong.imkit.conversation.messgelist.InviteMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 融云IM：初始化、连接（token 来自 App 服务器）、断开
 */
object IMHelper {

    // IM 登录成功后为 true；401 时只有 IM 未登录才清本地账号
    @Volatile
    var isLoginSuccess = false

    /**
     * 注册自定义消息和好友/群组监听，已登录则连接
     */
    fun init() {
        // These types are registered in init, before getToken can run from here, so the client
        // knows them before a connection exists.
        RongIMClient.registerMessageType(
            listOf(InviteMessage::class.java, InviteGroupMessage::class.java,
                CircleArticleMessage::class.java, VideoMessage::class.java)
        )
        // Every status other than the four listed goes to IM_DISCONNECTED. The status object
        // itself is posted, so subscribers still see the exact value.
        RongIMClient.setConnectionStatusListener { status ->
            LiveEventBus.get<Any>(
                when (status) {
                    ConnectionStatus.CONNECTING -> IMConst.IM_CONNECTING
                    ConnectionStatus.CONNECTED -> IMConst.IM_CONNECTED
                    ConnectionStatus.NETWORK_UNAVAILABLE -> IMConst.IM_NETWORK_UNAVAILABLE
                    ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> IMConst.IM_KICKED_OFFLINE
                    else -> IMConst.IM_DISCONNECTED
                }
            ).post(status)
        }
        IMFriendHelper.addFriendEventListener()
        ImGroupHelper.addGroupEventListener()
        // When no user is signed in, nothing connects until getToken is called.
        if (UserHelper.isLogin()) getToken()
    }

    /**
     * 从 App 服务器取 IM token 并连接
     */
    fun getToken() {
        GlobalScope.launch(Dispatchers.IO) {
            // A failed request, a missing data field or a missing token all turn the chain into
            // null.
            val token = "user/imToken".http().get<BaseResponse<ImToken>>().await()?.data?.token
            // Both null and empty tokens post the token itself to IM_LOGIN_ERROR. Subscribers to
            // that key can receive null, an empty string, or the ErrorCode that connect posts.
            if (token.isNullOrEmpty()) {
                LiveEventBus.get<Any>(IMConst.IM_LOGIN_ERROR).post(token)
            } else {
                connect(token)
            }
        }
    }

    /**
     * 退出登录/切换账号时断开
     */
    fun disconnect() {
        // The flag is cleared before the client disconnects, so readers see "not logged in" as
        // soon as disconnect begins.
        isLoginSuccess = false
        RongIMClient.getInstance().disconnect()
    }

    private fun connect(token: String) {
        RongIMClient.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {
                // The flag is set before updateImUserInfo and the success event, so
                // IM_LOGIN_SUCCESS listeners already see true.
                isLoginSuccess = true
                UserHelper.updateImUserInfo()
                LiveEventBus.get<Any>(IMConst.IM_LOGIN_SUCCESS).post(userId)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                isLoginSuccess = false
                LogUtils.e(IMConst.TAG, "connect: $errorCode")
                LiveEventBus.get<Any>(IMConst.IM_LOGIN_ERROR).post(errorCode)
            }
        })
    }
}
