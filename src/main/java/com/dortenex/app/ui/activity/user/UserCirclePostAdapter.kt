/*
 * Adapter for the user's circle post list that unbinds the inline video player when a row is
 * recycled. Rows without flVideo, or with an empty flVideo, are skipped. The player view stays in
 * place, and the next bind's unbind-and-remove step clears it.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import android.widget.FrameLayout
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.PlayerHolderView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

class UserCirclePostAdapter(datas: MutableList<PostEntity>) :
    MultiItemTypeAdapter<PostEntity>(datas) {


    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        val flVideo = holder.getViewOrNull<FrameLayout>(R.id.flVideo)
        if (flVideo != null && flVideo.childCount != 0) {
            val existedView: View = flVideo.getChildAt(0)
            val videoView = existedView as? StyledPlayerView
            PlayerHolderView.unbindPlayer(videoView)
        }
    }

}
