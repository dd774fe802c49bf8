/*
 * Toggles a post's collect state on tap through the activity's postVM; only the collect path plays
 * the Lottie animation, before its request.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

/** 收藏帖子（取消收藏 / 收藏并动画） */
internal class CollectClickListener(
    private val activity: CircleCombineActivity,
    private val position: Int,
    private val post: PostEntity,
    private val ivCollect: LottieAnimationView
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Records the tapped row on the activity before either request is sent.
        activity.operatePosition = position
        if (post.isShowCollect) {
            activity.postVM.cancelCollectPost(post.id ?: 0)
        } else {
            ivCollect.playAnimation()
            activity.postVM.collectPost(post.id ?: 0, post.circleId ?: 0)
        }
    }
}
