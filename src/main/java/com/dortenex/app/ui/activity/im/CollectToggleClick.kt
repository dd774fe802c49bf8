/*
 * Click handler for a post's collect toggle: it stores the row position on the activity, then
 * cancels or adds the collection through postVM according to post.isShowCollect, passing 0 for a
 * null id.
 */
package com.dortenex.app.ui.activity.im

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

internal class CollectToggleClick(private val activity: SearchCollectActivity, private val position: Int, private val post: PostEntity, private val ivCollect: LottieAnimationView) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.operatePosition = position
        if (post.isShowCollect) {
            activity.postVM.cancelCollectPost(post.id ?: 0)
        } else {
            // The animation plays only when collecting, not when cancelling.
            ivCollect.playAnimation()
            activity.postVM.collectPost(post.id ?: 0, post.circleId ?: 0)
        }
    }
}
