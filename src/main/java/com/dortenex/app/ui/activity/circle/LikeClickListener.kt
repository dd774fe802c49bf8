/*
 * Toggles a post's like on tap: the row position is recorded on the activity, then isShowLike
 * chooses between cancelLikePost and likePost.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

/** 点赞帖子（取消点赞 / 点赞并动画），通过 [CircleCombineActivity.postVM] 触发接口 */
internal class LikeClickListener(
    private val activity: CircleCombineActivity,
    private val position: Int,
    private val post: PostEntity,
    private val ivLike: LottieAnimationView
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.operatePosition = position
        // isShowLike is not flipped here, so a second tap before the post is updated sends the
        // same request again.
        if (post.isShowLike) {
            // A null id is sent as 0.
            activity.postVM.cancelLikePost(post.id ?: 0)
        } else {
            ivLike.playAnimation()
            activity.postVM.likePost(post.id ?: 0, post.circleId ?: 0)
        }
    }
}
