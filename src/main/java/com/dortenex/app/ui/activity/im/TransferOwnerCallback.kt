/*
 * Handles the result code of an ownership transfer to a single user. On code 0 it refreshes the
 * cached group, toasts, posts a transferOwner notification and reinitialises the group.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.tools.Tool
import io.rong.imkit.tools.NotifyMessageExt
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.ExtendedGroup

/**
 * 转让群主回调
 */
internal class TransferOwnerCallback(private val activity: GroupInfoActivity, private val userId: String) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        if (code == 0) {
            RongUserInfoManager.getInstance()
                .refreshGroupInfoCache(ExtendedGroup.obtain(activity.groupInfo))
            // The toast is given a position of -300 here, unlike the other callbacks.
            Tool.toastCircle(activity, "转让成功", position = -300)
            IMMessageHelper.sendNotifyMessage(activity.groupInfo.groupId, NotifyMessageExt.transferOwner(userId))
            // initGroup is called instead of getMemberData because the owner changed.
            activity.initGroup()
        }
    }
}
