/*
 * Toggles collecting one post: it records the row in operatePosition, then calls cancelCollectPost
 * or collectPost on postVM depending on isShowCollect.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

class CollectClick(
    private val activity: UserDetailsActivity,
    private val position: Int,
    private val entity: PostEntity,
    private val ivCollect: LottieAnimationView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.operatePosition = position
        if (entity.isShowCollect) {
            // A null post id is sent as 0.
            activity.postVM.cancelCollectPost(entity.id ?: 0)
        } else {
            // The animation plays only when collecting, never when cancelling.
            ivCollect.playAnimation()
            activity.postVM.collectPost(entity.id ?: 0)
        }
    }
}
