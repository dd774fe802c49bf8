/*
 * Completes quitting a group once the helper reports code 0; null or other codes leave everything
 * as it is. It returns to the message screen through Ext, shows a toast and refreshes the cached
 * group info. It then clears the group's messages unless saveConversation was set, and finally
 * finishes the group info screen.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.im.IMConversationHelper
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.Tool
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.ExtendedGroup
import io.rong.imlib.model.Conversation

internal class QuitGroupResultCallback(
    private val activity: GroupInfoActivity,
    private val saveConversation: Boolean
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        if (integer == 0) {
            Ext.finishToMessage()
            Tool.toastCircle(activity, "已成功退出群聊", Tool.ToastStyle.pureWhite, false, -200)
            RongUserInfoManager.getInstance().refreshGroupInfoCache(ExtendedGroup.obtain(activity.groupInfo))
            if (!saveConversation) {
                IMConversationHelper.clearMessages(activity.groupId, Conversation.ConversationType.GROUP)
            }
            activity.finish()
        }
    }
}
