/*
 * Starts a reply to a comment when its row is clicked, but only when
 * BusinessTools.checkCanPushMore returns true. It sets the activity's layer, child flag and row
 * position before calling showComment, so those fields are already in place for that call.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import com.dortenex.app.entity.CommentEntity
import com.dortenex.app.tools.BusinessTools
import com.lxj.easyadapter.ViewHolder

class CommentReplyClick(
    private val activity: PostDetailActivity,
    private val holder: ViewHolder,
    private val t: CommentEntity
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (BusinessTools.checkCanPushMore(activity)) {
            activity.layer = 2
            activity.isCommentChild = true
            activity.commentPosition = holder.bindingAdapterPosition
            activity.showComment(t.id ?: 0, t.fromNickname ?: "")
        }
    }
}
