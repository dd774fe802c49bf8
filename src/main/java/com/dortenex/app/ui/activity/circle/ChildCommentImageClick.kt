/*
 * Click handler that shows the child comment's image in a popup, using the given ImageView as the
 * source view and index 0 of a one-item list.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import android.widget.ImageView
import com.dortenex.app.entity.CommentEntity
import com.dortenex.app.ui.popup.XpopupUtils

//子评论图片点击
internal class ChildCommentImageClick(
    private val activity: PostDetailActivity,
    private val view: ImageView,
    private val childT: CommentEntity
) : (View) -> Unit {

    override fun invoke(it: View) {
        // A null imgs still makes one list entry, an empty string.
        XpopupUtils.showImagePopupView(activity, view, 0, listOf(childT.imgs.orEmpty()))
    }
}
