/*
 * Shows a BottomSharePopup for one post as a custom XPopup with a grey navigation bar, giving it
 * the post id, the Posts report type and the author's userId.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.popup.BottomSharePopup
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.util.Ext

class ShareClick(
    private val activity: UserDetailsActivity,
    private val entity: PostEntity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        XPopup.Builder(activity)
            .navigationBarColor(Ext.NavBarColor.Grey.color)
            .asCustom(
                BottomSharePopup(
                    activity, entity.id ?: 0, BusinessTools.ReportType.Posts.type, entity.userId, ShareDeleteCallback(activity)
                )
            )
            .show()
    }
}
