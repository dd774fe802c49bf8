/*
 * Click handler that shows a BottomSharePopup with a grey navigation bar. It passes the post id (0
 * when null), the posts report type, the author id and a ShareActionHandler to handle the chosen
 * action.
 */
package com.dortenex.app.ui.activity.im

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.popup.BottomSharePopup
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.util.Ext

internal class ShareMenuClick(private val activity: SearchCollectActivity, private val post: PostEntity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        XPopup.Builder(activity).navigationBarColor(Ext.NavBarColor.Grey.color)
            .asCustom(BottomSharePopup(activity, post.id ?: 0,
                BusinessTools.ReportType.Posts.type,
                post.userId, ShareActionHandler(activity, post)))
            .show()
    }
}
