/*
 * Builds an XPopup with a grey navigation bar that shows a BottomSharePopup for the post, tagged
 * with the Posts report type. A ShareResultHandler for the same fragment and post receives the
 * popup's result.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.popup.BottomSharePopup
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.util.Ext

/**
 * 分享帖子的点击事件
 */
internal class ShareClick(private val fragment: OutsideCircleFragment, private val post: PostEntity) : (View) -> Unit {
    /**
     * requireContext throws when the fragment is detached, and a null post id reaches the popup as
     * 0.
     */
    override fun invoke(it: View) {
        XPopup.Builder(fragment.requireContext())
            .navigationBarColor(Ext.NavBarColor.Grey.color)
            .asCustom(
                BottomSharePopup(
                    fragment.requireContext(), post.id ?: 0,
                    BusinessTools.ReportType.Posts.type, post.userId,
                    ShareResultHandler(fragment, post)
                )
            ).show()
    }
}
