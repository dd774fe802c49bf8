/*
 * Callback for a share popup action: "delete" triggers an auto refresh of the list. Any other
 * action stores the post and opens SelectedMemberActivity for the circle-share member selection.
 */
package com.dortenex.app.ui.activity.im

import android.content.Intent
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.SelectMemberHelper
import com.galrabex.androidktx.core.toJson

internal class ShareActionHandler(private val activity: SearchCollectActivity, private val post: PostEntity) : Function1<String, Unit> {
    override fun invoke(action: String) {
        if (action == "delete") {
            activity.binding.smartRefresh.autoRefresh()
        } else {
            // This is set before launching, because inviteUsers reads postItem to build each share
            // message.
            activity.postItem = post
            val intent = Intent(activity, SelectedMemberActivity::class.java)
            intent.putExtra("SELECTION_TYPE", SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(
                circleId = activity.postVM.circleId.toString()).toJson())
            activity.inviteLauncher.launch(intent)
        }
    }
}
