/*
 * Click handler that shows a two-button confirmation popup; confirming stores the row's current
 * position in the fragment, then asks postVM to delete the post.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.popup.XpopupUtils
import com.lxj.easyadapter.ViewHolder

class QuestionPostDeleteClick(
    private val fragment: MeFragment,
    private val holder: ViewHolder,
    private val t: PostEntity
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        XpopupUtils.showDouble(
            title = "要删除该问题？", rightText = "删除"
        ) {
            fragment.operatePosition = holder.bindingAdapterPosition
            // A null id is sent as 0.
            fragment.postVM.deletePost(t.id ?: 0)
        }
    }
}
