/*
 * Asks the IM helper to clear all messages in the activity's group conversation and reports the
 * outcome to ClearMessagesResultCallback.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.im.IMConversationHelper
import io.rong.imlib.model.Conversation

internal class ClearMessagesAction(private val activity: GroupInfoActivity) : () -> Unit {
    override fun invoke() {
        IMConversationHelper.clearMessages(activity.groupId,
            Conversation.ConversationType.GROUP, ClearMessagesResultCallback(activity))
    }
}
