/*
 * Click handler that shows a bottom share popup for a post, built with XPopup.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.popup.BottomSharePopup
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.util.Ext

/**
 * 显示圈子帖子分享菜单的内部点击动作。
 */
internal class ShowShareMenuAction(
    private val fragment: MainCircleFragment,
    private val post: PostEntity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The popup gets the post id (0 when null), the Posts report type and the author id.
        // ShareMenuResultAction handles the menu choice and can refresh the list or open member
        // selection.
        XPopup.Builder(fragment.requireContext())
            .navigationBarColor(Ext.NavBarColor.Grey.color)
            .asCustom(
                BottomSharePopup(
                    fragment.requireContext(),
                    post.id ?: 0,
                    BusinessTools.ReportType.Posts.type, post.userId, ShareMenuResultAction(fragment, post)
                )
            )
            .show()
    }
}
