/*
 * Shows the loading dialog on the main thread and sends a group invite to each user on IO. Back on
 * the main thread it then dismisses the dialog, toasts and reloads the members.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.Tool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun GroupInfoActivity.inviteMembers(users: List<String>) {
    withContext(Dispatchers.Main) {
        loadingDialog.show()
    }
    // Sends run one after another in list order.
    withContext(Dispatchers.IO) {
        users.forEach { user ->
            IMMessageHelper.sendInviteGroupMessage(
                user,
                groupId,
                groupInfo.groupName,
                groupInfo.portraitUri ?: ""
            )
            // The 250 ms pause after each send means that n users take about n × 250 ms in all.
            delay(250)
        }
    }
    withContext(Dispatchers.Main) {
        loadingDialog.dismiss()
        Tool.toastCircle(this@inviteMembers, "已发送邀请")
        getMemberData()
    }
}
