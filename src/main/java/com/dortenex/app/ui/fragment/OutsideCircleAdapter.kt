/*
 * Multi-type feed adapter that, when a holder is recycled, unbinds any StyledPlayerView left in
 * its flVideo container.
 */
package com.dortenex.app.ui.fragment

import android.widget.FrameLayout
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.PlayerHolderView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

class OutsideCircleAdapter(list: MutableList<PostEntity>) : MultiItemTypeAdapter<PostEntity>(list) {

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // 回收时释放视频播放器
        val flVideo = holder.getViewOrNull<FrameLayout>(R.id.flVideo)
        if (flVideo != null && flVideo.childCount != 0) {
            val playerView = flVideo.getChildAt(0) as? StyledPlayerView
            PlayerHolderView.unbindPlayer(playerView)
        }
    }

}
