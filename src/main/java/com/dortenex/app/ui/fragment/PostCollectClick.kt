/*
 * Click callback for a post's collect icon. It stores the list position in the fragment's
 * operatePosition, then cancels or adds the collection through the fragment's view model.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

/**
 * 收藏或取消收藏
 * */
class PostCollectClick(
    private val fragment: MeFragment,
    private val position: Int,
    private val t: PostEntity,
    private val ivCollect: LottieAnimationView
) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.operatePosition = position
        // A post already shown as collected is uncollected without animation, and a missing id is
        // sent as 0.
        if (t.isShowCollect) fragment.postVM.cancelCollectPost(
            t.id ?: 0
        )
        else {
            ivCollect.playAnimation()
            fragment.postVM.collectPost(
                t.id ?: 0,
                t.circleId ?: 0
            )
        }
    }

}
