/*
 * Handles the string result of an operation on one post. The value "delete" triggers the
 * fragment's SmartRefresh auto-refresh to reload the list. Any other value opens
 * SelectedMemberActivity through inviteLauncher.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.galrabex.androidktx.core.toJson

class PostOperationListener(
    private val fragment: MainCircleFragment,
    private val post: PostEntity
) : ((String) -> Unit) {

    override fun invoke(it: String) {
        if (it == "delete") {
            fragment.binding.smartRefresh.autoRefresh()
        } else {
            // The picker intent carries only the selection scenario and not the post, so the post
            // is stored on the fragment before the launch.
            fragment.postItem = post
            val intent = Intent(fragment.activity, SelectedMemberActivity::class.java)
            // The CIRCLE_SHARE_MEMBERS scenario is built for this circle, serialized to JSON, and
            // passed under SELECTION_TYPE.
            intent.putExtra(
                "SELECTION_TYPE",
                SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(
                    circleId = fragment.circleId.toString()
                ).toJson()
            )
            fragment.inviteLauncher.launch(intent)
        }
    }

}
