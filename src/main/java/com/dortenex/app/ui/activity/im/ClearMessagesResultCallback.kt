/*
 * Shows a toast on the group info screen only when the clear-messages result code is 0.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.tools.Tool

internal class ClearMessagesResultCallback(private val activity: GroupInfoActivity) : (Int) -> Unit {
    override fun invoke(i: Int) {
        if (i == 0) {
            Tool.toastCircle(activity, "清空成功", position = -330)
        }
    }
}
