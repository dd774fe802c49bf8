/*
 * Toggles a post's collected state on click through the activity's post view model. The current
 * isShowCollect flag decides whether to cancel or collect.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

class ToggleCollect(
    private val activity: UserDetailsActivity,
    private val position: Int,
    private val post: PostEntity,
    private val ivCollect: LottieAnimationView
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.operatePosition = position
        if (post.isShowCollect) {
            activity.postVM.cancelCollectPost(post.id ?: 0)
        } else {
            // The animation plays only when collecting. A missing id or circle id is sent as 0.
            ivCollect.playAnimation()
            activity.postVM.collectPost(post.id ?: 0, post.circleId ?: 0)
        }
    }
}
