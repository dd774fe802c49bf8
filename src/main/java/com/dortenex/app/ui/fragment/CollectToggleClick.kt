/*
 * Click handler that toggles whether a post is collected. It records the row in operatePosition,
 * then cancels the collect if isShowCollect is true, or otherwise plays the animation and
 * collects.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

internal class CollectToggleClick(
    private val fragment: OutsideCircleFragment,
    private val position: Int,
    private val post: PostEntity,
    private val collectView: LottieAnimationView
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.operatePosition = position
        if (post.isShowCollect) {
            // A null post id is sent to the view model as 0.
            fragment.postVM.cancelCollectPost(post.id ?: 0)
        } else {
            // The animation plays only when collecting, never when cancelling.
            collectView.playAnimation()
            fragment.postVM.collectPost(post.id ?: 0)
        }
    }
}
