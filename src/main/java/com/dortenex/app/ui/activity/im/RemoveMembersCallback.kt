/*
 * Handles the result code of a member-removal request for the given ids. On code 0 it refreshes
 * the cached group, toasts, sends one removedFromGroup notification per id and then reloads the
 * members.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.Tool
import io.rong.imkit.tools.NotifyMessageExt
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.ExtendedGroup

/**
 * 移除成员回调
 */
internal class RemoveMembersCallback(private val activity: GroupInfoActivity, private val ids: List<String>) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        // A null or nonzero code skips every step.
        if (code == 0) {
            RongUserInfoManager.getInstance()
                .refreshGroupInfoCache(ExtendedGroup.obtain(activity.groupInfo))
            Tool.toastCircle(activity, "移除成功")
            ids.forEach {
                // Notifications go out in ids order, and an empty list sends none.
                IMMessageHelper.sendNotifyMessage(activity.groupInfo.groupId, NotifyMessageExt.removedFromGroup(it))
            }
            activity.getMemberData()
        }
    }
}
