/*
 * On click, passes the child comment author's fromUserId, which may be null, to
 * BusinessTools.toUserDetail.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import com.dortenex.app.entity.CommentEntity
import com.dortenex.app.tools.BusinessTools

//子评论用户点击
internal class ChildCommentUserClick(
    private val childT: CommentEntity
) : (View) -> Unit {

    override fun invoke(it: View) {
        BusinessTools.toUserDetail(childT.fromUserId)
    }
}
