/*
 * When a row is recycled, passes the first child of its flVideo container, if that child is a
 * StyledPlayerView, to PlayerHolderView.unbindPlayer.
 */
package com.dortenex.app.ui.fragment

import android.widget.FrameLayout
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.PlayerHolderView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

class CirclePostAdapter(list: MutableList<PostEntity>) :
    MultiItemTypeAdapter<PostEntity>(list) {
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Layouts without flVideo yield null and are skipped.
        holder.getViewOrNull<FrameLayout>(R.id.flVideo)?.let { flVideo ->
            if (flVideo.childCount != 0) {
                // A first child that is not a player casts to null, and that null is still passed
                // on.
                val child: StyledPlayerView? = flVideo.getChildAt(0) as? StyledPlayerView
                PlayerHolderView.unbindPlayer(child)
            }
        }
    }
}
