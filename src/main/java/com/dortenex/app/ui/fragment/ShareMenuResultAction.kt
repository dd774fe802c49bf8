/*
 * Handles the string returned by the share menu.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.galrabex.androidktx.core.toJson

/**
 * 处理圈子帖子分享菜单结果的回调。
 */
internal class ShareMenuResultAction(
    private val fragment: MainCircleFragment,
    private val post: PostEntity
) : (String) -> Unit {
    override fun invoke(it: String) {
        // "delete" reloads the list through the refresh layout. Any other value starts sharing to
        // members.
        if (it == "delete") {
            fragment.binding.smartRefresh.autoRefresh()
        } else {
            // Stored on the fragment before launching, so the fragment holds the post being shared
            // when the member picker returns.
            fragment.postItem = post
            val intent = Intent(fragment.activity, SelectedMemberActivity::class.java)
            // The selection scenario is sent as JSON, with the circle id turned into a string.
            intent.putExtra(
                "SELECTION_TYPE",
                SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(circleId = fragment.circleId.toString()).toJson()
            )
            fragment.inviteLauncher.launch(intent)
        }
    }
}
