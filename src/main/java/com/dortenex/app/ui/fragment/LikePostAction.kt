/*
 * Click handler that toggles a circle post's like state through the fragment's post view model,
 * using isShowLike to pick the direction.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

/**
 * 点赞、取消点赞圈子帖子的内部点击动作。
 */
internal class LikePostAction(
    private val fragment: MainCircleFragment,
    private val position: Int,
    private val post: PostEntity,
    private val ivLike: LottieAnimationView
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Stored on the fragment before the view-model call, so the fragment holds this row's
        // position.
        fragment.operatePosition = position
        if (post.isShowLike) {
            // A null post id is sent as 0.
            fragment.postVM.cancelLikePost(post.id ?: 0)
        } else {
            // The animation plays only when liking, not when cancelling.
            ivLike.playAnimation()
            fragment.postVM.likePost(post.id ?: 0, fragment.circleId)
        }
    }
}
