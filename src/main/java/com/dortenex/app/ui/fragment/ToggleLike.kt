/*
 * Click handler that stores the row position on the fragment, then likes or unlikes the post
 * through postVM, choosing by isShowLike as it stands at click time.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

class ToggleLike(
    private val fragment: MeFragment,
    private val position: Int,
    private val post: PostEntity,
    private val ivLike: LottieAnimationView,
) : (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        fragment.operatePosition = position
        if (post.isShowLike) {
            fragment.postVM.cancelLikePost(post.id ?: 0)
        } else {
            // The animation plays only when liking, never when cancelling.
            ivLike.playAnimation()
            fragment.postVM.likePost(post.id ?: 0)
        }
    }
}
