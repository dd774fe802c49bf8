/*
 * Builds an XPopup with a grey navigation bar around a BottomSharePopup for the post. It passes
 * the post id (0 if null), the author's userId and the post report type. The choice made in the
 * popup is then handled by a ShareSelectListener for the same post.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.popup.BottomSharePopup
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.util.Ext

/** 点击转发按钮弹出分享面板 */
internal class ShareClickListener(
    private val activity: CircleCombineActivity,
    private val post: PostEntity
) : (View) -> Unit {
    override fun invoke(view: View) {
        XPopup.Builder(activity)
            .navigationBarColor(Ext.NavBarColor.Grey.color)
            .asCustom(
                BottomSharePopup(
                    activity,
                    post.id ?: 0,
                    BusinessTools.ReportType.Posts.type,
                    post.userId,
                    ShareSelectListener(activity, post)
                )
            )
            .show()
    }
}
