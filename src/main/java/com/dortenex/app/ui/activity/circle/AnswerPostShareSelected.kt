/*
 * Handles the option picked from an answer post's share menu: "delete" reloads the group's post
 * list, and any other choice remembers the post and opens member selection for sharing within the
 * circle.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Intent
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.galrabex.androidktx.core.toJson

internal class AnswerPostShareSelected(private val activity: CircleCombineActivity, private val entity: PostEntity) : (String) -> Unit {
    override fun invoke(answer: String) {
        if (answer == "delete") {
            activity.postVM.getGroupList(activity.groupId, activity.circleId)
        } else {
            // Kept on the activity so the invite result, which arrives later, can tell which post
            // is being shared.
            activity.postItem = entity
            val intent = Intent(activity, SelectedMemberActivity::class.java)
            val userSelectionScenario =
                SelectMemberHelper.UserSelectionScenario.create(SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario,
                    circleId = activity.circleId.toString())
            intent.putExtra("SELECTION_TYPE", userSelectionScenario.toJson())
            activity.inviteLauncher.launch(intent)
        }
    }
}
