/*
 * Quits the activity's group, forwarding saveConversation so the result callback knows whether to
 * clear the group's history.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.im.ImGroupHelper

internal class QuitGroupAction(private val activity: GroupInfoActivity) : (Boolean) -> Unit {
    override fun invoke(saveConversation: Boolean) {
        ImGroupHelper.quitGroup(activity.groupId, QuitGroupResultCallback(activity, saveConversation))
    }
}
