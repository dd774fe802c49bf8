/*
 * Binds one post into the circle item layout for the search-in-collections list: avatar, name and
 * counters, expandable description, share menu, collect and like toggles, voice list, and an
 * image, video or live media area. Every click handler gets the activity, the adapter position and
 * the post, so the handlers can reach the activity's list and refresh that row. The media area
 * picks one of four branches from mediaList. Each branch first unbinds and removes any player left
 * in flVideo, because the holder is recycled and could still hold a player from an earlier post.
 * Payload updates try CircleExt.updatePayloads first and fall back to a full bind.
 */
package com.dortenex.app.ui.activity.im

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.PlayerHolderView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.ShapeTextView

class SearchCollectUserPostDelegate(private val activity: SearchCollectActivity) :
    ItemDelegate<PostEntity> {

    override fun getLayoutId(): Int {
        return R.layout.item_circle
    }

    /**
     * Only normal messages that are not combined messages use this delegate; every other
     * PostEntity must be matched by another delegate in the same adapter.
     */
    override fun isThisType(item: PostEntity, position: Int): Boolean {
        return item.isNormalMessage && !item.isCombineMessage
    }

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        // A missing or failed avatar shows the icon_avatar placeholder.
        holder.getView<ImageView>(R.id.ivAvatar).load(t.avatar, R.mipmap.icon_avatar)
        holder.getView<View>(R.id.ivAvatar).click(UserDetailClick(t))
        // A null nickname shows as an empty name, and the counts show as plain integers, for
        // example 12 for likeNum = 12.
        holder.setText(R.id.tvName, t.nickname ?: "")
            .setText(R.id.tvCollect, t.collectNum.toString())
            .setText(R.id.tvLike, t.likeNum.toString())
            .setText(
                R.id.tvComment, t.commentNum.toString()
            )
        /*初始化评论相关功能*/
        holder.getView<View>(R.id.llComment).click(PostDetailClick(activity, position, t))
        // The trimmed text of the search field is passed in with the adapter's current
        // bindingAdapterPosition, while the click handlers in this method get the position
        // argument of bind.
        CircleExt.processExpand(
            activity.binding.recyclerView,
            holder.getView<ShapeTextView>(R.id.tvDescribe),
            holder.getView<ShapeTextView>(R.id.tvExpand),
            t,
            holder.bindingAdapterPosition,
            activity.binding.etAccount.text.toString().trim(),
        )
        holder.getView<View>(R.id.ivRightImage).click(ShareMenuClick(activity, t))
        /*底部收藏点赞按钮*/
        val collectView = holder.getView<LottieAnimationView>(R.id.ivCollect)
        // The Lottie progress is set straight to the end frame (1f) or the first frame (0f) with
        // no playback, so a recycled row shows the saved state without replaying the animation.
        if (t.isShowCollect) {
            collectView.progress = 1f
        } else {
            collectView.progress = 0f
        }
        holder.getView<View>(R.id.llCollect).click(CollectToggleClick(activity, position, t, collectView))
        val likeView = holder.getView<LottieAnimationView>(R.id.ivLike)
        if (t.isShowLike) {
            likeView.progress = 1f
        } else {
            likeView.progress = 0f
        }
        holder.getView<View>(R.id.llLike).click(LikeToggleClick(activity, position, t, likeView))
        //（语音相关功能）
        CircleExt.setAudioRecyclerView(
            activity.binding.recyclerView, holder, t, position
        )
        //-------------图片与视频资源类 逻辑-----------------
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerViewChild)
        val flVideo = holder.getView<FrameLayout>(R.id.flVideo)
        val flContainer = holder.getView<FrameLayout>(R.id.flContainer)
        // A leftover player is found only when it is flVideo's first child; any other child type
        // gives null.
        var playView: StyledPlayerView? = null
        if (flVideo.childCount != 0) {
            playView = flVideo.getChildAt(0) as? StyledPlayerView?
        }
        // With no media list, the grid, inline player and video container are all hidden.
        if (t.mediaList == null) {
            recyclerView.gone()
            PlayerHolderView.unbindPlayer(playView)
            flVideo.removeAllViews()
            flContainer.gone()
        } else if (t.mediaList?.size == 1 && t.mediaList?.get(0)?.isLive() == true) {  //   |直播源|
            PlayerHolderView.unbindPlayer(playView)
            flVideo.removeAllViews()
            flContainer.gone()
            CircleExt.imageOrVideoMode(t, recyclerView)
        } else if (t.mediaList?.size == 1 && t.mediaList?.get(0)?.isVideo() == true) {
            recyclerView.gone()
            PlayerHolderView.unbindPlayer(playView)
            flVideo.removeAllViews()
            flContainer.visible()
            PlayerHolderView.changeSingleVideo(
                holder.itemView.context,
                position,
                t.mediaList!![0],
                t.mediaList!!,
                flContainer,
                MuteStatusRefresh(activity, position),
                OldVideoContainerReset(flContainer))
        } else {
            // This branch covers several media items, or one item that is neither live nor video.
            PlayerHolderView.unbindPlayer(playView)
            flVideo.removeAllViews()
            flContainer.gone()
            CircleExt.imageOrVideoMode(t, recyclerView)
        }
        /*根布局点击*/
        holder.itemView.click(PostDetailOpenClick(activity, position, t))
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        t: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // A true result means the payloads were handled, so the full bind is skipped.
        if (CircleExt.updatePayloads(holder, t, position, payloads)) {
            return
        }
        super.bindWithPayloads(holder, t, position, payloads)
    }
}
