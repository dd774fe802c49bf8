/*
 * Toggles liking one post: it records the row in operatePosition, then calls cancelLikePost or
 * likePost on postVM depending on isShowLike.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

class LikeClick(
    private val activity: UserDetailsActivity,
    private val position: Int,
    private val entity: PostEntity,
    private val ivLike: LottieAnimationView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.operatePosition = position
        if (entity.isShowLike) {
            // A null post id is sent as 0.
            activity.postVM.cancelLikePost(entity.id ?: 0)
        } else {
            // The animation plays only when liking, never when cancelling.
            ivLike.playAnimation()
            activity.postVM.likePost(entity.id ?: 0)
        }
    }
}
