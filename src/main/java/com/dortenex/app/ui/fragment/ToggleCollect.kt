/*
 * Click handler that stores the row position on the fragment, then collects or cancels the post
 * through postVM, choosing by isShowCollect as it stands at click time.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

class ToggleCollect(
    private val fragment: MeFragment,
    private val position: Int,
    private val post: PostEntity,
    private val ivCollect: LottieAnimationView,
) : (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        fragment.operatePosition = position
        if (post.isShowCollect) {
            fragment.postVM.cancelCollectPost(post.id ?: 0)
        } else {
            // The animation plays only when collecting, never when cancelling.
            ivCollect.playAnimation()
            fragment.postVM.collectPost(post.id ?: 0)
        }
    }
}
