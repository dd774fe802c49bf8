/*
 * Handles a string result on the user details page. "delete" closes the activity. Any other value
 * saves the current post detail as postItem and launches member selection for sharing within the
 * post's circle through inviteLauncher.
 */
package com.dortenex.app.ui.activity.user

import android.content.Intent
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.galrabex.androidktx.core.toJson

class InviteResultHandler(private val activity: UserDetailsActivity) : (String) -> Unit {
    override fun invoke(result: String) {
        if (result == "delete") {
            activity.finish()
            return
        }
        activity.postItem = activity.postVM.postDetail.value
        activity.inviteLauncher.launch(Intent(activity, SelectedMemberActivity::class.java).apply {
            putExtra(
                "SELECTION_TYPE",
                SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(
                    circleId = activity.postVM.circleId.toString()
                ).toJson()
            )
        })
    }
}
