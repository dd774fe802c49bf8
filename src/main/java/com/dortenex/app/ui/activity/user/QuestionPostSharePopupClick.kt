/*
 * Click handler that shows a BottomSharePopup for the post through XPopup, with a grey navigation
 * bar. The popup gets the post id (0 when null), the Posts report type and the author id.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.popup.BottomSharePopup
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.util.Ext

/**帖子分享弹窗，删除后刷新列表*/
class QuestionPostSharePopupClick(private val activity: UserDetailsActivity, private val post: PostEntity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val popup = BottomSharePopup(
            activity, post.id ?: 0,
            BusinessTools.ReportType.Posts.type,
            post.userId
        ) {
            // Only the "delete" result refreshes the list; any other result leaves it unchanged.
            if (it == "delete") {
                activity.binding.smartRefresh.autoRefresh()
            }
        }
        XPopup.Builder(activity)
            .navigationBarColor(Ext.NavBarColor.Grey.color)
            .asCustom(popup)
            .show()
    }
}
