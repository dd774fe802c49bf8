/*
 * Like toggle that mirrors the collect handler. It records the row position on the fragment. It
 * cancels when isShowLike is set, and otherwise plays the Lottie animation and sends a like.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

internal class LikeClick(private val fragment: OutsideCircleFragment,
                         private val position: Int,
                         val t: PostEntity,
                         private val ivLike: LottieAnimationView
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        fragment.operatePosition = position
        if (t.isShowLike) {
            fragment.postVM.cancelLikePost(t.id ?: 0)
        } else {
            ivLike.playAnimation()
            fragment.postVM.likePost(t.id ?: 0)
        }
    }
}
