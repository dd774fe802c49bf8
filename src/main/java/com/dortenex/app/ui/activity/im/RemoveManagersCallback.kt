/*
 * Handles the result code of a manager-removal request for the given ids. On code 0 it refreshes
 * the cached group, toasts, reloads the members and then posts one removeManager notification per
 * id.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.Tool
import io.rong.imkit.tools.NotifyMessageExt
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.ExtendedGroup

/**
 * 移除管理员回调
 */
internal class RemoveManagersCallback(private val activity: GroupInfoActivity, private val ids: List<String>) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        // Any code other than 0, including null, is ignored.
        if (code == 0) {
            RongUserInfoManager.getInstance()
                .refreshGroupInfoCache(ExtendedGroup.obtain(activity.groupInfo))
            Tool.toastCircle(activity, "移除成功")
            // Unlike the add and member-removal callbacks, the reload runs before the
            // notifications are sent.
            activity.getMemberData()
            ids.forEach {
                IMMessageHelper.sendNotifyMessage(activity.groupInfo.groupId, NotifyMessageExt.removeManager(it))
            }
        }
    }
}
