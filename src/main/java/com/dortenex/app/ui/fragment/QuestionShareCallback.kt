/*
 * Handles the string result of the share popup. The value "delete" triggers an automatic refresh
 * of the fragment's smartRefresh list. Any other value stores the post on the fragment and
 * launches SelectedMemberActivity through the fragment's inviteLauncher to choose members.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.galrabex.androidktx.core.toJson

internal class QuestionShareCallback(
    private val fragment: OutsideCircleFragment,
    private val entity: PostEntity,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        if (it == "delete") {
            fragment.binding.smartRefresh.autoRefresh()
        } else {
            // The post is kept in the fragment's field, since this callback object is not what
            // receives the launched activity's result.
            fragment.postItem = entity
            val intent = Intent(fragment.activity, SelectedMemberActivity::class.java)
            // The scenario is sent as JSON under SELECTION_TYPE, with the post id as a string
            // circleId. For example, id 42 gives "42", and a null id gives "null".
            intent.putExtra(
                "SELECTION_TYPE",
                SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(
                    circleId = "${entity.id}"
                ).toJson()
            )
            fragment.inviteLauncher.launch(intent)
        }
    }
}
