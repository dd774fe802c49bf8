/*
 * Multi-type list adapter for posts; when a holder is recycled, it releases the player view
 * sitting first in that holder's video frame before the holder is reused.
 */
package com.dortenex.app.ui.activity.circle

import android.widget.FrameLayout
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.PlayerHolderView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

class PostAdapter(list:List<PostEntity>) : MultiItemTypeAdapter<PostEntity>(list) {

    override fun onViewRecycled(holder: ViewHolder) {

        super.onViewRecycled(holder)

        // Holders without flVideo are skipped; a first child that is not a StyledPlayerView is
        // passed to unbindPlayer as null.
        holder.getViewOrNull<FrameLayout>(R.id.flVideo)?.let { videoContainer ->
            if (videoContainer.childCount != 0) {
                val videoPlayerView = videoContainer.getChildAt(0) as? StyledPlayerView
                PlayerHolderView.unbindPlayer(videoPlayerView)
            }
        }
    }
}
