/*
 * Sends a group invite message to each user in the list, one at a time on the IO dispatcher, after
 * a 350 ms pause and with 250 ms between sends.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.widget.AddUserItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun sendGroupInvites(
    filter: List<AddUserItem>,
    groupId: String,
    groupName: Ref.ObjectRef<String>
) {
    delay(350)
    withContext(Dispatchers.IO) {
        // A null user or user ID becomes the text "null" here.
        filter.map { it.user?.userId.toString() }.forEach { it ->
            IMMessageHelper.sendInviteGroupMessage(
                it,
                groupId,
                groupName.element,
                ""
            )
            delay(250)
        }
    }
}
