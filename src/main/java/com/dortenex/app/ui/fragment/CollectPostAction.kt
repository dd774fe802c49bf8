/*
 * Click handler that toggles a circle post's collected state through the fragment's post view
 * model, using isShowCollect to pick the direction.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

/**
 * 收藏、取消收藏圈子帖子的内部点击动作。
 */
internal class CollectPostAction(
    private val fragment: MainCircleFragment,
    private val position: Int,
    private val post: PostEntity,
    private val ivCollect: LottieAnimationView
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Stored on the fragment before the view-model call, so the fragment holds this row's
        // position when the request is made.
        fragment.operatePosition = position
        if (post.isShowCollect) {
            // A null post id is sent as 0.
            fragment.postVM.cancelCollectPost(post.id ?: 0)
        } else {
            // The animation plays only when collecting, not when cancelling.
            ivCollect.playAnimation()
            fragment.postVM.collectPost(post.id ?: 0, fragment.circleId)
        }
    }
}
