/*
 * Click handler that shows a bottom share popup for a question post and acts on the popup's
 * result.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.databinding.FragmentCircleMainBinding
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.popup.BottomSharePopup
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.util.Ext

class QuestionPostShareClick(private val fragment: MainCircleFragment, private val t: PostEntity) : (View) -> Unit {
    /**
     * A null post id is sent to the popup as 0. A "delete" result refreshes the list through
     * smartRefresh, which needs the fragment's binding to be a FragmentCircleMainBinding; any
     * other result opens the member selector in the circle-share scenario for the fragment's
     * circleId.
     */
    override fun invoke(it: View) {
        //分享/邀请用户
        XPopup.Builder(fragment.requireContext())
            .navigationBarColor(Ext.NavBarColor.Grey.color)
            .asCustom(BottomSharePopup(fragment.requireContext(), t.id ?: 0, BusinessTools.ReportType.Posts.type.toInt(), t.userId) { result ->
                if (result == "delete") {
                    (fragment.binding as FragmentCircleMainBinding).smartRefresh.autoRefresh()
                } else {
                    //邀请私信或者圈聊
                    fragment.postItem = t
                    // inviteUsers takes the post from fragment.postItem, so it has to be set
                    // before the selector returns.
                    fragment.inviteLauncher.launch(
                        Intent(fragment.activity, SelectedMemberActivity::class.java).putExtra(
                            "SELECTION_TYPE",
                            SelectMemberHelper.UserSelectionScenarioEnum.CIRCLE_SHARE_MEMBERS.scenario.create(
                                circleId = fragment.circleId.toString(),
                            ).toJson()
                        )
                    )
                }
            }).show()
    }
}
