/*
 * Click listener that shows a BottomSharePopup through XPopup with a grey navigation bar. It
 * passes the post id, the Posts report type, the post's userId and a QuestionShareCallback that
 * acts on the popup's string result.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.popup.BottomSharePopup
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.util.Ext

internal class QuestionShareClick(
    private val fragment: OutsideCircleFragment,
    private val entity: PostEntity,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // A null post id is passed to the popup as 0.
        XPopup.Builder(fragment.requireContext())
            .navigationBarColor(Ext.NavBarColor.Grey.color)
            .asCustom(
                BottomSharePopup(
                    fragment.requireContext(),
                    entity.id ?: 0,
                    BusinessTools.ReportType.Posts.type,
                    entity.userId,
                    QuestionShareCallback(fragment, entity)
                )
            ).show()
    }
}
