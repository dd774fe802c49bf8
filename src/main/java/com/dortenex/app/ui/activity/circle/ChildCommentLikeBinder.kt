/*
 * Partial-bind step for a child comment's like state. It acts only when payloads are present: it
 * refreshes the like count and sets the Lottie view's progress to its end (1) when liked or its
 * start (0) when not.
 */
package com.dortenex.app.ui.activity.circle

import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.R
import com.dortenex.app.entity.CommentEntity
import com.lxj.easyadapter.ViewHolder

//子评论点赞绑定
internal object ChildCommentLikeBinder : (ViewHolder, CommentEntity, Int, List<Any>) -> Unit {
    override fun invoke(holderChild: ViewHolder, childT: CommentEntity, position: Int, childPayloads: List<Any>) {
        // An empty payload list means a full bind, and this step does nothing then.
        if (childPayloads.isNotEmpty()) {
            holderChild.setText(R.id.tvLike, "${childT.likeNum ?: 0}") //点赞数量
            val ivLike = holderChild.getView<LottieAnimationView>(R.id.ivLike) //点赞动画
            if (ivLike.isAnimating) {//动画进行中 延迟500毫秒再设置进度
                // isShowLike is read when the delayed task runs, not when it is posted.
                ivLike.postDelayed({
                    ivLike.progress = if (childT.isShowLike) 1f else 0f
                }, 500)
            } else ivLike.progress = if (childT.isShowLike) 1f else 0f
        }
    }
}
