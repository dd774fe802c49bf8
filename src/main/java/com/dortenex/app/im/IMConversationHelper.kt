/*
 * Wraps RongCloud IM conversation calls for clearing and deleting messages, listing conversations,
 * paging history, and reading or writing do-not-disturb and pinned state. Each method passes its
 * arguments to one singleton client (IMCenter, RongIMClient or RongCoreClient) and gives it an
 * anonymous callback. That callback logs under IMConst.TAG and reports through an optional Kotlin
 * lambda whose first argument is 0 on success or the SDK's numeric error code on failure. No state
 * is kept between calls, so each method can be called on its own in any order.
 */
package com.dortenex.app.im

import com.blankj.utilcode.util.LogUtils
import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Conversation.ConversationNotificationStatus
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.Message

/**
 * 会话管理的辅助类，提供清空会话消息、删除融云中的消息、获取融云会话、设置/查询消息免打扰以及查询/设置会话置顶等功能。
 * 所有网络相关操作均通过回调异步返回结果。
 */
object IMConversationHelper {

    /**
     * Only the value 1 maps to PRIVATE; every other integer, including 0, negatives and unknown
     * codes, falls through to GROUP, so for example 3 gives GROUP.
     */
    fun transConversationType(conversationType: Int): ConversationType =
        if (conversationType == 1) ConversationType.PRIVATE else ConversationType.GROUP

    /**
     * 清空指定会话的历史消息。
     *
     * @param targetId         目标用户或群组ID
     * @param conversationType 会话类型（单聊/群聊等）
     * @param callback         回调，错误码为0表示成功
     */
    fun clearMessages(
        targetId: String,
        conversationType: ConversationType = ConversationType.PRIVATE,
        callback: ((Int) -> Unit)? = null
    ) {
        // The 0L and true arguments are fixed here, so every caller gets the same clearing
        // behaviour and has no way to vary them.
        IMCenter.getInstance().cleanHistoryMessages(
            conversationType,
            targetId,
            0L,
            true,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    LogUtils.dTag(IMConst.TAG, "清空聊天记录成功")
                    // Success is reported as 0, the same value as IMConst.SUCCESS, so callers can
                    // compare against that constant.
                    callback?.invoke(0)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    LogUtils.eTag(IMConst.TAG, "清空聊天记录失败，错误码：$errorCode")
                    // The enum's numeric code is passed on, so callers see the raw SDK value
                    // rather than the ErrorCode object.
                    callback?.invoke(errorCode.code)
                }
            }
        )
    }

    /**
     * 删除指定消息ID列表对应的消息。
     *
     * @param messageIds 消息ID列表
     * @param callback  回调，错误码为0表示成功
     */
    fun deleteMessages(
        messageIds: List<Int>,
        callback: ((Int) -> Unit)? = null
    ) {
        // The list is converted with toIntArray because this SDK method takes a primitive int
        // array. An empty list is passed through unchanged, and the callback reports whatever
        // outcome the SDK gives.
        RongIMClient.getInstance().deleteMessages(
            messageIds.toIntArray(),
            object : RongIMClient.ResultCallback<Boolean>() {
                // The callback gets 0 whenever this method runs, whatever the value of success is.
                override fun onSuccess(success: Boolean) {
                    LogUtils.dTag(IMConst.TAG, "删除消息成功")
                    callback?.invoke(0)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    LogUtils.eTag(IMConst.TAG, "删除消息失败，错误码：$errorCode")
                    callback?.invoke(errorCode.code)
                }
            }
        )
    }

    /**
     * 获取指定会话类型的会话列表。
     *
     * @param conversationTypes 会话类型数组
     * @param callback          回调，错误码为0表示成功；会话列表为空列表表示失败
     */
    fun getConversationList(
        conversationTypes: Array<ConversationType>,
        callback: ((Int, List<Conversation>) -> Unit)? = null
    ) {
        // The callback object comes first and the types are spread with * into the SDK's vararg
        // parameter, so an empty array passes no types at all.
        RongIMClient.getInstance().getConversationList(
            object : RongIMClient.ResultCallback<List<Conversation>>() {
                override fun onSuccess(conversations: List<Conversation>) {
                    LogUtils.dTag(IMConst.TAG, "获取会话列表成功：${conversations.size} 个会话")
                    // The SDK's list is forwarded as received, and its size is only logged.
                    callback?.invoke(0, conversations)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    LogUtils.eTag(IMConst.TAG, "获取会话列表失败，错误码：$errorCode")
                    // A fresh empty ArrayList is sent on failure instead of null. Callers can
                    // iterate without a null check, but they must read the code to tell a failure
                    // from a real empty result.
                    callback?.invoke(errorCode.code,ArrayList())
                }
            },
            *conversationTypes
        )
    }

    /**
     * 分页获取指定会话的历史消息。
     *
     * @param targetId              目标用户或群组ID
     * @param conversationType      会话类型
     * @param lastMessageId         分页参数，上一页最后一条消息ID，为null时从最新消息开始
     * @param count                 获取消息数量
     * @param callback              回调，错误码为0且消息列表非null表示成功；消息列表为null表示失败
     */
    fun getHistoryMessages(
        targetId: String,
        conversationType: ConversationType,
        lastMessageId: Int? = null,
        count: Int = 20,
        callback: ((Int, List<Message>?) -> Unit)? = null
    ) {
        // For paging, the first call leaves lastMessageId null, which becomes -1. Each later call
        // passes the id of the last message from the page before. For example, null with count 20
        // sends (-1, 20) to the SDK.
        RongIMClient.getInstance().getHistoryMessages(
            conversationType,
            targetId,
            lastMessageId ?: -1, // -1 表示获取最新消息
            count,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>) {
                    LogUtils.dTag(IMConst.TAG, "获取历史消息成功：${messages.size} 条消息")
                    callback?.invoke(0, messages)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    LogUtils.eTag(IMConst.TAG, "获取历史消息失败，错误码：$errorCode")
                    // History failure sends null, which sets it apart from an empty page. This
                    // differs from getConversationList, which sends an empty list on failure.
                    callback?.invoke(errorCode.code, null)
                }
            }
        )
    }

    /**
     * 设置会话消息是否免打扰。
     *
     * @param targetId         目标用户或群组ID
     * @param conversationType 会话类型
     * @param isDisturb        true 表示开启免打扰；false 表示取消免打扰
     * @param callback         回调，错误码为0表示成功
     */
    fun setConversationNotDisturb(
        targetId: String,
        conversationType: ConversationType = ConversationType.PRIVATE,
        isDisturb: Boolean,
        callback: ((Int) -> Unit)? = null
    ) {
        // The boolean picks the SDK status: true becomes DO_NOT_DISTURB and false becomes NOTIFY.
        val status: ConversationNotificationStatus
        if (isDisturb) {
            status = ConversationNotificationStatus.DO_NOT_DISTURB
        } else {
            status = ConversationNotificationStatus.NOTIFY
        }
        IMCenter.getInstance()
            .setConversationNotificationStatus(
                conversationType,
                targetId,
                status,
                object : RongIMClient.ResultCallback<ConversationNotificationStatus?>() {
                    // The status the SDK returns in s is only logged. The caller's lambda gets
                    // just 0, not the status that was applied.
                    override fun onSuccess(s: ConversationNotificationStatus?) {
                        LogUtils.dTag(
                            IMConst.TAG,
                            "是否设置为免打扰：" + isDisturb + " 设置会话的消息免打扰成功：" + s
                        )
                        callback?.invoke(0)
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                        LogUtils.eTag(
                            IMConst.TAG,
                            "是否设置为免打扰：" + isDisturb + " 设置会话的消息免打扰失败： code = " + errorCode
                        )
                        // The failure log and the code both carry the isDisturb value that was
                        // asked for, which helps trace which toggle failed.
                        callback?.invoke(errorCode.code)
                    }
                })
    }

    /**
     * 查询会话的消息免打扰状态。
     *
     * @param targetId         目标用户或群组ID
     * @param conversationType 会话类型
     * @param callback         回调，错误码为0且状态非null表示成功；返回状态为查询到的免打扰状态
     */
    fun getConversationNotDisturb(
        targetId: String,
        conversationType: ConversationType = ConversationType.PRIVATE,
        callback: ((Int, ConversationNotificationStatus?) -> Unit)? = null
    ) {
        RongIMClient.getInstance().getConversationNotificationStatus(
            conversationType,
            targetId,
            object : RongIMClient.ResultCallback<ConversationNotificationStatus?>() {
                // The status is nullable in this callback type, so a caller can receive (0, null)
                // and should handle a null status even on success.
                override fun onSuccess(t: ConversationNotificationStatus?) {
                    LogUtils.dTag(IMConst.TAG, "获取会话的消息免打扰状态成功，状态: " + t)
                    callback?.invoke(0, t)
                }

                // The error parameter is nullable here, unlike the other callbacks in this object.
                override fun onError(e: RongIMClient.ErrorCode?) {
                    LogUtils.eTag(IMConst.TAG, "获取会话的消息免打扰状态失败，错误码: " + e)
                    // A null error code becomes -1, so the caller still gets a nonzero failure
                    // code together with a null status.
                    callback?.invoke(e?.code ?: -1, null)
                }
            })
    }

    /**
     * 设置会话置顶状态。
     *
     * @param targetId         目标用户或群组ID
     * @param conversationType 会话类型，默认为ConversationType.PRIVATE
     * @param isTop            true 表示置顶；false 表示取消置顶
     * @param callback         回调，错误码为0表示成功
     */
    fun setConversationTop(
        targetId: String,
        conversationType: ConversationType = ConversationType.PRIVATE,
        isTop: Boolean,
        callback: ((Int) -> Unit)? = null
    ) {
        // This IMCenter call takes the type and id bundled in a ConversationIdentifier, unlike the
        // other setters, which take them as separate arguments.
        IMCenter.getInstance()
            .setConversationToTop(
                ConversationIdentifier(conversationType, targetId),
                isTop,
                object : RongIMClient.ResultCallback<Boolean>() {
                    // The Boolean t from the SDK is only logged. The caller gets 0 and must keep
                    // the isTop value it asked for if it needs it.
                    override fun onSuccess(t: Boolean) {
                        LogUtils.dTag(
                            IMConst.TAG,
                            "是否设置为置顶：" + isTop + " 设置置顶状态成功，状态: " + t
                        )
                        callback?.invoke(0)
                    }

                    override fun onError(error: RongIMClient.ErrorCode) {
                        LogUtils.eTag(
                            IMConst.TAG,
                            "是否设置为置顶：" + isTop + " 设置置顶状态失败，code = " + error
                        )
                        callback?.invoke(error.code)
                    }
                })
    }

    /**
     * 获取会话置顶状态。
     *
     * @param targetId         目标用户或群组ID
     * @param conversationType 会话类型，默认为ConversationType.PRIVATE
     * @param callback         回调，错误码为0且状态非null表示成功；返回状态为查询到的置顶状态
     */
    fun getConversationTop(
        targetId: String,
        conversationType: ConversationType = ConversationType.PRIVATE,
        callback: ((Int, Boolean?) -> Unit)? = null
    ) {
        // This call goes through RongCoreClient, and its argument order is targetId first, then
        // type, which is the reverse of the other calls in this object.
        RongCoreClient.getInstance().getConversationTopStatus(
            targetId,
            conversationType,
            object : IRongCoreCallback.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean) {
                    LogUtils.dTag(IMConst.TAG, "获取置顶状态成功，置顶状态为：" + t + " ")
                    callback?.invoke(0, t)
                }

                // Errors come as IRongCoreEnum.CoreErrorCode rather than RongIMClient.ErrorCode,
                // but its code is passed into the same Int slot as in the other methods.
                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag(IMConst.TAG, "获取置顶状态失败，code = " + e)
                    // Failure sends null for the status, so callers can tell an unknown state
                    // apart from false.
                    callback?.invoke(e.code, null)
                }
            }
        )
    }
}
