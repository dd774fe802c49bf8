/*
 * Multi-type PostEntity adapter that adds cleanup on recycling. When a row is recycled, the first
 * child of its flVideo container goes to PlayerHolderView.unbindPlayer. Rows without that
 * container, or with an empty one, are left untouched.
 */
package com.dortenex.app.ui.activity.im

import android.widget.FrameLayout
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.PlayerHolderView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

class SearchCollectAdapter(list: List<PostEntity>) : MultiItemTypeAdapter<PostEntity>(list) {

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        val flVideo = holder.getViewOrNull<FrameLayout>(R.id.flVideo)
        // Release the player attached to a recycled video item
        if(flVideo != null && flVideo.childCount != 0){
            (flVideo.getChildAt(0) as? StyledPlayerView).apply {
                PlayerHolderView.unbindPlayer(this)
            }
        }
    }
}
