/*
 * Handles the dismiss-group result, acting only on code 0 and ignoring null or any other code. On
 * success it refreshes the cached group info, asks Ext to finish conversation activities by class
 * name, posts a contact refresh event and runs the IM kit's dismissal handling before finishing
 * this screen.
 */
package com.dortenex.app.ui.activity.im

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imkit.conversation.RongConversationActivity
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.ExtendedGroup

internal class DismissGroupResultCallback(private val activity: GroupInfoActivity) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        if (integer == 0) {
            RongUserInfoManager.getInstance().refreshGroupInfoCache(ExtendedGroup.obtain(activity.groupInfo))
            Ext.finishActivity(listOf(RongConversationActivity::class.simpleName ?: ""))
            LiveEventBus.get<Any>("IM_REFRESH_CONTACT").post("")
            io.rong.imkit.tools.Ext.handlerGroupDismiss(activity.groupId, UserHelper.getUserId())
            activity.finish()
            // The toast goes on whatever activity is now on top, because the group info screen has
            // just been finished; if no activity is on top, no toast is shown.
            ActivityUtils.getTopActivity()?.let {
                Tool.toastCircle(it, "已解散", Tool.ToastStyle.greenSmall, false, AdaptScreenUtils.pt2Px(-450f))
            }
        }
    }
}
