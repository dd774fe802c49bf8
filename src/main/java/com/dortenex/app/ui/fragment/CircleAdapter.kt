/*
 * Shows circle posts through item delegates. When a row is recycled, any StyledPlayerView sitting
 * as the first child of its flVideo container has its player unbound, so the reused row does not
 * carry the old video.
 */
package com.dortenex.app.ui.fragment

import android.widget.FrameLayout
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.PlayerHolderView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

internal class CircleAdapter(list: List<PostEntity>) : MultiItemTypeAdapter<PostEntity>(list) {

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Rows whose layout has no flVideo return null here and are skipped.
        val videoContainerView = holder.getViewOrNull<FrameLayout>(R.id.flVideo)
        if (videoContainerView != null && videoContainerView.childCount != 0) {
            val childView = videoContainerView.getChildAt(0)
            // A first child of any other type becomes null before it is passed to unbindPlayer.
            val circleVideoView = childView as? StyledPlayerView
            //移除老视频
            PlayerHolderView.unbindPlayer(circleVideoView)
        }
    }
}
