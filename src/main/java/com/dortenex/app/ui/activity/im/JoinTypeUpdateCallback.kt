/*
 * On a join-type update result of 0, rebuilds the cached group entry from the activity's current
 * groupInfo and shows a toast; null or other codes are ignored.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.tools.Tool
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.ExtendedGroup

internal class JoinTypeUpdateCallback(private val activity: GroupInfoActivity) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        if (integer == 0) {
            RongUserInfoManager.getInstance().refreshGroupInfoCache(ExtendedGroup.obtain(activity.groupInfo))
            Tool.toastCircle(activity, "更新成功")
        }
    }
}
