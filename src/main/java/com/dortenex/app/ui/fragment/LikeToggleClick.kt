/*
 * Click handler that toggles a post's like. It stores the row in operatePosition, then cancels the
 * like when isShowLike is true, or otherwise animates likeView and sends a like.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

internal class LikeToggleClick(
    private val fragment: OutsideCircleFragment,
    private val position: Int,
    private val post: PostEntity,
    private val likeView: LottieAnimationView
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.operatePosition = position
        if (post.isShowLike) {
            // A null post id reaches the view model as 0, here and in likePost.
            fragment.postVM.cancelLikePost(post.id ?: 0)
        } else {
            likeView.playAnimation()
            fragment.postVM.likePost(post.id ?: 0)
        }
    }
}
