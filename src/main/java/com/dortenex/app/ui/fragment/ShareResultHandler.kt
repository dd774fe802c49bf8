/*
 * BottomSharePopup, built in ShareClick, calls this back with a string. The handler then acts on
 * either the fragment's smartRefresh layout or its inviteLauncher.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.galrabex.androidktx.core.toJson

/**
 * 处理分享弹窗的结果：删除后刷新，否则选择分享成员
 */
internal class ShareResultHandler(
    private val fragment: OutsideCircleFragment,
    private val post: PostEntity
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Only the exact value "delete" refreshes the list, and any other value is not read
        // further.
        if (it == "delete") {
            fragment.binding.smartRefresh.autoRefresh()
        } else {
            // The post is kept on the fragment before the selection screen is launched.
            fragment.postItem = post
            Intent(fragment.activity, SelectedMemberActivity::class.java).apply {
                // The scenario is serialized with toJson into one string extra, and it carries the
                // post id as text in circleId.
                putExtra(
                    "SELECTION_TYPE",
                    SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(
                        circleId = post.id.toString()
                    ).toJson()
                )
            }.also(fragment.inviteLauncher::launch)
        }
    }
}
