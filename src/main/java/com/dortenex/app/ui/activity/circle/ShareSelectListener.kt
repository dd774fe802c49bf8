/*
 * Handles the scenario string chosen in the share popup. "delete" reloads the group list for the
 * activity's groupId and circleId; any other value starts member selection through inviteLauncher.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Intent
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.galrabex.androidktx.core.toJson

/** 分享面板结果回调：删除后刷新列表，否则选择成员分享 */
internal class ShareSelectListener(
    private val activity: CircleCombineActivity,
    private val post: PostEntity
) : (String) -> Unit {
    override fun invoke(scenario: String) {
        if (scenario == "delete") {
            activity.postVM.getGroupList(activity.groupId, activity.circleId)
        } else {
            // Stored on the activity before the picker starts, because this listener does not
            // receive the picker's result.
            activity.postItem = post
            val intent = Intent(activity, SelectedMemberActivity::class.java).apply {
                // The scenario object is serialised to JSON, with circleId as a string, and sent
                // as one string extra.
                putExtra(
                    "SELECTION_TYPE",
                    SelectMemberHelper.UserSelectionScenario.create(
                        SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario,
                        circleId = activity.circleId.toString()
                    ).toJson()
                )
            }
            activity.inviteLauncher.launch(intent)
        }
    }
}
