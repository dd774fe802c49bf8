/*
 * Toggles a post's like state on click through the activity's post view model. The current
 * isShowLike flag decides whether to cancel or like.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

class ToggleLike(
    private val activity: UserDetailsActivity,
    private val position: Int,
    private val post: PostEntity,
    private val ivLike: LottieAnimationView
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.operatePosition = position
        if (post.isShowLike) {
            activity.postVM.cancelLikePost(post.id ?: 0)
        } else {
            // The animation plays only when liking. A missing id or circle id is sent as 0.
            ivLike.playAnimation()
            activity.postVM.likePost(post.id ?: 0, post.circleId ?: 0)
        }
    }
}
