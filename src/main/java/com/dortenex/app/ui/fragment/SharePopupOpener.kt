/*
 * Click handler that shows a bottom share popup with a grey navigation bar, passing the post id (0
 * if null), the Posts report type, the author's id and a ShareRefreshListener for the fragment.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.popup.BottomSharePopup
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.util.Ext

class SharePopupOpener(
    private val fragment: MeFragment,
    private val post: PostEntity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        XPopup.Builder(fragment.requireContext()).navigationBarColor(Ext.NavBarColor.Grey.color)
            .asCustom(BottomSharePopup(fragment.requireContext(), post.id ?: 0, BusinessTools.ReportType.Posts.type, post.userId, ShareRefreshListener(fragment))).show()
    }
}
