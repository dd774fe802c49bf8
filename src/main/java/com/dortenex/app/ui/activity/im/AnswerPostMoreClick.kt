/*
 * Opens a bottom share/report popup for a post, built from the post id (0 when null), the posts
 * report type and the author's id. A "delete" result from the popup makes the activity refresh its
 * list through AnswerPostShareCallback.
 */
package com.dortenex.app.ui.activity.im

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.popup.BottomSharePopup
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.util.Ext

class AnswerPostMoreClick (
    private val activity: SearchCollectActivity,
    private val entity: PostEntity
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        val reportPop = BottomSharePopup(
            activity,
            entity.id ?: 0,
            BusinessTools.ReportType.Posts.type,
            entity.userId,
            SearchCollectActivity.AnswerPostShareCallback(activity)
        )
        XPopup.Builder(activity)
            .navigationBarColor(Ext.NavBarColor.Grey.color)
            .asCustom(reportPop)
            .show()
    }
}
