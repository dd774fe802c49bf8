/*
 * Click handler that toggles a post's collected state through the fragment's postVM. It stores the
 * row position on the fragment first, then cancels or collects depending on isShowCollect.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.entity.PostEntity

internal class CollectClick(private val fragment: OutsideCircleFragment,
                            private val position: Int,
                            val t: PostEntity,
                            private val ivCollect: LottieAnimationView) : ((View) -> Unit) {
    override fun invoke(view: View) {
            fragment.operatePosition = position
            if (t.isShowCollect) {
                // A null post id is sent as 0.
                fragment.postVM.cancelCollectPost(t.id ?: 0)
            } else {
                ivCollect.playAnimation()
                fragment.postVM.collectPost(t.id ?: 0)
            }
    }
}
