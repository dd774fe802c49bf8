/*
 * Handles a tap on a post's share button by showing BottomSharePopup for that post and acting on
 * its callback. The result "delete" reloads the circle's group list through postVM. Any other
 * result stores the post in postItem and opens member selection through inviteLauncher, and
 * inviteShare later reads that postItem when it sends the share messages.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.popup.BottomSharePopup
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.util.Ext

class QuestionRightImageClick(val activity: CircleCombineActivity, val t: PostEntity) : (View) -> Unit {

    override fun invoke(v: View) {
        BottomSharePopup(
            activity,
            t.id ?: 0,
            BusinessTools.ReportType.Posts.type,
            t.userId, ) {
            if(it == "delete") {
                activity.postVM.getGroupList(activity.groupId, activity.circleId)
            } else {
                // This must be set before the launch, because inviteShare builds each message from
                // postItem.
                activity.postItem = t
                // The selection scenario, created with the circle id, is sent as JSON under
                // SELECTION_TYPE.
                activity.inviteLauncher.launch(
                    Intent(activity,SelectedMemberActivity::class.java).putExtra(
                        "SELECTION_TYPE",
                        SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(
                            circleId = activity.circleId.toString() // 圈子内有分享帖子这个功能
                        ).toJson()
                    )
                )
            }

        }.run {
            // The popup is shown through XPopup with a grey navigation bar.
            XPopup.Builder(activity).navigationBarColor(Ext.NavBarColor.Grey.color)
                .asCustom(this)
                .show()
        }

    }
}
