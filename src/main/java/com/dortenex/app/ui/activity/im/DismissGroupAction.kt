/*
 * Asks ImGroupHelper to dismiss the activity's group, handing the result to
 * DismissGroupResultCallback.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.im.ImGroupHelper

internal class DismissGroupAction(private val activity: GroupInfoActivity) : () -> Unit {
    override fun invoke() {
        ImGroupHelper.dismissGroup(activity.groupId, DismissGroupResultCallback(activity))
    }
}
