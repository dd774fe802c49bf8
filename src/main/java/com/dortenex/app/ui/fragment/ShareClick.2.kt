package com.dortenex.app.ui.fragment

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

// 分享
internal class ShareClick(private val fragment: OutsideCircleFragment,
                          private val t: PostEntity
) : ((View) -> Unit) {

    override fun invoke(view: View) {

        // The popup reports the user's choice by name. Only "delete" is handled separately; any
        // other name starts member selection for sharing.
        XPopup.Builder(fragment.requireContext())
            .navigationBarColor(Ext.NavBarColor.Grey.color)
            .asCustom(BottomSharePopup(fragment.requireContext(),t.id ?: 0,
                BusinessTools.ReportType.Posts.type,t.userId,
                { name ->
                    if (name == "delete") {
                        // After a delete the list is refreshed from the start, not patched in
                        // place.
                        fragment.binding.smartRefresh.autoRefresh()
                    } else {
                        // The post is stored on the fragment before launch, so it is already there
                        // when inviteLauncher returns.
                        fragment.setPostItem(t)
                        with(
                            Intent(
                                fragment.activity,
                                SelectedMemberActivity::class.java
                            )
                        ) {
                            putExtra(
                                "SELECTION_TYPE",
                                SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(
                                    circleId = t.id.toString()
                                ).toJson()
                            )
                            fragment.inviteLauncher.launch(this)
                        }
                    }
                }
            )).show()
    }
}
