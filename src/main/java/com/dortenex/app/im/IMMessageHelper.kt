/*
 * Wraps RongCloud IM calls used by the app: keyword search inside one conversation or across
 * private and group conversations, sending invite, contact card, notification and post share
 * messages, and clearing history in every listed conversation. Every call is asynchronous and
 * reports through a caller lambda. Search failures are logged and reported as an empty list, so
 * callers cannot tell them apart from no hits. Send helpers report SUCCESS or the SDK error code
 * together with the message. The object keeps no mutable state, so the methods can be called in
 * any order.
 */
package com.dortenex.app.im

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.entity.SearchMessageModel
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.im.ConversationData
import io.rong.contactcard.message.ContactMessage
import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.messgelist.CircleArticleMessage
import io.rong.imkit.conversation.messgelist.InviteGroupMessage
import io.rong.imkit.conversation.messgelist.InviteMessage
import io.rong.imkit.manager.IMManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.ChannelClient
import io.rong.imlib.IRongCallback
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.SearchConversationResult
import io.rong.message.InformationNotificationMessage

object IMMessageHelper {

    private const val TAG = "IMMessageHelper"

    /**
     * Status passed to send and delete callbacks on success. Failures pass the SDK error code
     * instead.
     */
    const val SUCCESS = 0

    /**
     * Searches one conversation, identified by data.identifier, for match among text, image-text
     * and file messages. The hits are then turned into display models by processSearchMessage
     * before onSuccess receives them.
     */
    fun searchIdentifierMessage(
        data: ConversationData, match: String, onSuccess: (List<SearchMessageModel>) -> Unit
    ) {
        ChannelClient.getInstance().searchMessages(
            data.identifier, match, arrayOf("RC:TxtMsg", "RC:ImgTextMsg", "RC:FileMsg"),
            50, 0L,
            object : IRongCoreCallback.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>) {
                    // Passes data.match, not the match argument, as the text stored in each model,
                    // along with the conversation's name and portrait.
                    onSuccess(processSearchMessage(messages, data.match, data.name, data.portrait))
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                    LogUtils.eTag(TAG, "搜索消息失败，错误码：$e")
                    // A failed search reaches the caller as an empty list, the same result as a
                    // search with no hits.
                    onSuccess(emptyList<SearchMessageModel>())
                }
            })
    }

    /**
     * Builds one model per message, in input order, and an empty input gives an empty list. Each
     * title ends in a 1-based position suffix, so the second hit with name "Alice" gets the title
     * "Alice-2".
     */
    private fun processSearchMessage(
        messages: List<Message>, match: String, name: String?, portrait: String?
    ): List<SearchMessageModel> {
        val list = mutableListOf<SearchMessageModel>()
        for ((index, message) in messages.withIndex()) {
            val position = "-${index + 1}"
            // Looks up the sender only when both name and portrait are empty. If either one is
            // set, the conversation's name is used, and a null portrait falls back to "".
            val entity = if (TextUtils.isEmpty(name) && TextUtils.isEmpty(portrait)) {
                val userInfo = RongUserInfoManager.getInstance().getUserInfo(message.senderUserId)
                if (userInfo != null) {
                    val title = "${userInfo.name}$position"
                    val portraitStr = userInfo.portraitUri.toString()
                    SearchMessageModel(message, 0, title, portraitStr, match)
                } else {
                    val title = "发送ID：${message.senderUserId}$position"
                    SearchMessageModel(message, 0, title, "", match)
                }
            } else {
                val title = "$name$position"
                SearchMessageModel(message, 0, title, portrait ?: "", match)
            }
            list.add(entity)
        }
        return list
    }

    /**
     * Searches private and group conversations for keyword in text messages only. Results are
     * forwarded unchanged, and any error is logged and reported as an empty list.
     */
    fun searchMessage(keyword: String, onSuccess: (List<SearchConversationResult>) -> Unit) {
        RongIMClient.getInstance()
            .searchConversations(
                keyword, arrayOf(
                    Conversation.ConversationType.PRIVATE,
                    Conversation.ConversationType.GROUP
                ), arrayOf("RC:TxtMsg"), object : RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                    override fun onSuccess(searchConversationResults: List<SearchConversationResult>) {
                        onSuccess(searchConversationResults)
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                        LogUtils.eTag(TAG, "搜索会话失败，错误码：$errorCode")
                        onSuccess(emptyList<SearchConversationResult>())
                    }
                })
    }

    /**
     * Sends a circle invite to targetId, recording the current user's id as the inviter and "" as
     * the last InviteMessage field. The "[圈子邀请]" label is used as both the push content and the
     * push data.
     */
    fun sendInviteCircleMessage(
        targetId: String,
        circleName: String,
        circleId: String,
        circleBgLink: String,
        conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE,
        callback: ((Int, Message) -> Unit)? = null
    ) {
        val message = Message.obtain(
            targetId, conversationType,
            InviteMessage.obtain(circleName, circleId, circleBgLink, UserHelper.getUserId(), "")
        )
        IMCenter.getInstance().sendMessage(message, "[圈子邀请]", "[圈子邀请]",
            object : IRongCallback.ISendMessageCallback {
                // Only logs. The callback fires once, on success or on error, never at attach
                // time.
                override fun onAttached(message: Message) {
                    LogUtils.dTag("IMHelper", "消息已附加到本地：$message")
                }

                override fun onSuccess(message: Message) {
                    LogUtils.dTag("IMHelper", "消息发送成功：$message")
                    // The caller's callback runs before the IMKit refresh, so it sees the message
                    // before it is refreshed in any open message list.
                    callback?.invoke(SUCCESS, message)
                    IMCenter.getInstance().refreshMessage(message)
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    LogUtils.eTag("IMHelper", "消息发送失败：$message, 错误码：$errorCode")
                    // On failure the callback gets errorCode.code instead of SUCCESS, along with
                    // the failed message.
                    callback?.invoke(errorCode.code, message)
                }
            })
    }

    /**
     * Same send flow as sendInviteCircleMessage, including the refresh after success. Note that
     * the group fields are ordered id, name, avatar here, while the circle invite takes name
     * first. The default conversation type is PRIVATE, so targetId is the invited user, not the
     * group.
     */
    fun sendInviteGroupMessage(
        targetId: String,
        groupId: String,
        groupName: String,
        groupAvatar: String,
        conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE,
        callback: ((Int, Message) -> Unit)? = null
    ) {
        val message = Message.obtain(
            targetId, conversationType,
            InviteGroupMessage.obtain(groupId, groupName, groupAvatar, UserHelper.getUserId())
        )
        IMCenter.getInstance().sendMessage(message, "[群聊邀请]", "[群聊邀请]",
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {
                    LogUtils.dTag("IMHelper", "消息已附加到本地：$message")
                }

                override fun onSuccess(message: Message) {
                    LogUtils.dTag("IMHelper", "消息发送成功：$message")
                    callback?.invoke(SUCCESS, message)
                    IMCenter.getInstance().refreshMessage(message)
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    LogUtils.eTag("IMHelper", "消息发送失败：$message, 错误码：$errorCode")
                    callback?.invoke(errorCode.code, message)
                }
            })
    }

    /**
     * Sends a contact card for userId. When the sender id and name are omitted, they are read from
     * IMUserHelper at each call. Unlike the invite senders, this method does not refresh the
     * message after success.
     */
    fun sendCardMessage(
        targetId: String,
        userId: String,
        name: String,
        portraitUri: String,
        sendUserId: String = IMUserHelper.getUserInfo().userId,
        sendUserName: String = IMUserHelper.getUserInfo().name,
        conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE,
        callback: ((Int, Message) -> Unit)? = null
    ) {
        // portraitUri is already a String, so the toString() call passes the same value through.
        val message = Message.obtain(
            targetId, conversationType,
            ContactMessage.obtain(
                userId,
                name,
                portraitUri.toString(),
                sendUserId, sendUserName,
                ""
            )
        )
        IMCenter.getInstance().sendMessage(message, "[名片消息]", "[名片消息]",
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {
                    LogUtils.dTag("IMHelper", "名片消息已附加到本地：$message")
                }

                override fun onSuccess(message: Message) {
                    LogUtils.dTag("IMHelper", "名片消息发送成功：$message")
                    callback?.invoke(SUCCESS, message)
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    LogUtils.eTag("IMHelper", "名片消息发送失败：$message, 错误码：$errorCode")
                    callback?.invoke(errorCode.code, message)
                }
            })
    }

    /**
     * Clears messages older than recordTime in each conversation IMManager lists. The true flag
     * also asks the server to remove them. If the list is null or empty, nothing runs and the
     * callback is never invoked.
     */
    fun deleteMessage(recordTime: Long, callback: ((Int) -> Unit)? = null) {
        IMManager.getConversationList()?.apply {
            for (conversation in this) {
                // One request is made per conversation, so the callback fires once for each one.
                // With three conversations the caller gets three results, in whatever order the
                // SDK completes them.
                IMCenter.getInstance().cleanHistoryMessages(
                    conversation.conversationType, conversation.targetId, recordTime, true,
                    object : RongIMClient.OperationCallback() {
                        override fun onSuccess() {
                            LogUtils.dTag("IMHelper", "删除消息成功")
                            callback?.invoke(SUCCESS)
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?) {
                            // Reports the error's value field, or 0 when no error code is
                            // supplied, and only then logs.
                            callback?.invoke(errorCode?.value ?: 0)
                            LogUtils.eTag("IMHelper", "删除消息失败：, 错误码：$errorCode")
                        }
                    })
            }
        }
    }

    /**
     * Sends an InformationNotificationMessage with content. The default target type is GROUP, and
     * no push content or push data is given. There is no refresh after success.
     */
    fun sendNotifyMessage(
        targetId: String, content: String,
        conversationType: Conversation.ConversationType = Conversation.ConversationType.GROUP,
        callback: ((Int, Message) -> Unit)? = null
    ) {
        val message = Message.obtain(
            targetId, conversationType,
            InformationNotificationMessage.obtain(content)
        )
        IMCenter.getInstance().sendMessage(message, null, null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {
                    LogUtils.dTag("IMHelper", "通知消息已附加到本地：$message")
                }

                override fun onSuccess(message: Message) {
                    LogUtils.dTag("IMHelper", "通知消息发送成功：$message")
                    callback?.invoke(SUCCESS, message)
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    LogUtils.eTag("IMHelper", "通知消息发送失败：$message, 错误码：$errorCode")
                    callback?.invoke(errorCode.code, message)
                }
            })
    }

    /**
     * Shares a post. userId is used as the conversation target, and there is no separate target
     * parameter. postId is passed last to CircleArticleMessage.obtain, after topicType, type and
     * duration.
     */
    fun sendPostShareMessage(
        postId: String, circleId: String, content: String,
        coverUrl: String, topicType: String,
        type: String, userId: String, duration: String,
        conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE,
        callback: ((Int, Message) -> Unit)? = null
    ) {
        val message = Message.obtain(
            userId,
            conversationType,
            CircleArticleMessage.obtain(
                circleId,
                content,
                coverUrl,
                topicType, type, duration, postId
            )
        )
        // Uses "[圈子分享]" as both the push content and the push data. Like the card and notification
        // senders, it reports back without refreshing the message.
        IMCenter.getInstance().sendMessage(message, "[圈子分享]", "[圈子分享]",
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {
                    LogUtils.dTag("IMHelper", "圈子分享消息已附加到本地：$message")
                }

                override fun onSuccess(message: Message) {
                    LogUtils.dTag("IMHelper", "圈子分享消息发送成功：$message")
                    callback?.invoke(SUCCESS, message)
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    LogUtils.eTag("IMHelper", "圈子分享消息发送失败：$message, 错误码：$errorCode")
                    callback?.invoke(errorCode.code, message)
                }
            })
    }

}
