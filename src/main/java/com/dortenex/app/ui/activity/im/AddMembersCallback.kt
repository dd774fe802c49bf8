/*
 * Handles the result code of a manager-add request for the given ids. On code 0 it refreshes the
 * cached group from the activity's group info, shows a toast, posts one addManager notification
 * per id and reloads the members.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.Tool
import io.rong.imkit.tools.NotifyMessageExt
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.ExtendedGroup

/**
 * 添加管理员回调
 */
internal class AddMembersCallback(private val activity: GroupInfoActivity, private val ids: List<String>) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        // Only 0 counts as success, so a null or nonzero code does nothing at all.
        if (code == 0) {
            RongUserInfoManager.getInstance()
                .refreshGroupInfoCache(ExtendedGroup.obtain(activity.groupInfo))
            Tool.toastCircle(activity, "添加成功")
            ids.forEach {
                // An empty ids list sends no notification, but the refresh and reload still run.
                IMMessageHelper.sendNotifyMessage(activity.groupInfo.groupId, NotifyMessageExt.addManager(it))
            }
            activity.getMemberData()
        }
    }
}
