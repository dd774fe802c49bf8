/*
 * Handles a click on a child comment: when BusinessTools.checkCanPushMore allows it, it sets layer
 * to 3 and isCommentChild on the activity, stores the parent row's position, then calls
 * showComment with the child's id and nickname.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import com.dortenex.app.entity.CommentEntity
import com.dortenex.app.tools.BusinessTools
import com.lxj.easyadapter.ViewHolder

//子评论评论点击
internal class ChildCommentCommentClick(
    private val activity: PostDetailActivity,
    private val parentHolder: ViewHolder,
    private val childT: CommentEntity
) : (View) -> Unit {
    override fun invoke(it: View) {

        if (BusinessTools.checkCanPushMore(activity)) {
            activity.apply {
                layer = 3
                isCommentChild = true //点子评论
            }
            // This is read at click time, so it is the parent's current adapter position, or
            // RecyclerView.NO_POSITION if that row is being rebound.
            activity.commentPosition = parentHolder.bindingAdapterPosition  //一级评论位置
            activity.showComment(childT.id ?: 0, childT.fromNickname ?: "")
        }
    }
}
