/*
 * Click handler for a post's like toggle: it stores the row position on the activity, then cancels
 * or adds the like through postVM according to post.isShowLike, passing 0 for a null id.
 */
package com.dortenex.app.ui.activity.im

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

internal class LikeToggleClick(private val activity: SearchCollectActivity, private val position: Int, private val post: PostEntity, private val ivLike: LottieAnimationView) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.operatePosition = position
        if (post.isShowLike) {
            activity.postVM.cancelLikePost(post.id ?: 0)
        } else {
            // The animation plays only when liking.
            ivLike.playAnimation()
            activity.postVM.likePost(post.id ?: 0, post.circleId ?: 0)
        }
    }
}
