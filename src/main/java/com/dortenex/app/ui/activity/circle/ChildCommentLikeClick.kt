/*
 * Handles a like tap on a child comment. It first stores the parent and child adapter positions
 * and the child flag on the activity. It then either cancels the like, or plays the animation and
 * sends a like through commentVM.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.CommentEntity
import com.lxj.easyadapter.ViewHolder

//子评论点赞
internal class ChildCommentLikeClick(
    private val activity: PostDetailActivity,
    private val parentHolder: ViewHolder,
    private val holderChild: ViewHolder,
    private val childT: CommentEntity,
    private val ivLike: LottieAnimationView
) : (View) -> Unit {

    override fun invoke(it: View) {

        activity.apply {
            likePosition = parentHolder.bindingAdapterPosition  //一级评论位置
            likeChildPosition = holderChild.bindingAdapterPosition  //二级评论位置
            isLikeChild = true  //点子评论
        }

        // Only the like path starts ivLike; cancelling plays no animation here.
        if (childT.isShowLike) activity.commentVM.cancelLikeComment(childT.id ?: 0)
        else {
            ivLike.playAnimation()
            // A null id is sent as 0.
            activity.commentVM.likeComment(childT.id ?: 0)
        }
    }
}
