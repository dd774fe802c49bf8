/*
 * Binds one normal feed post from CircleCombineActivity's list into item_circle: author row,
 * counters, expandable text, like and collect animations, audio, and a media area. The media area
 * is either a nested grid set up by CircleExt.imageOrVideoMode or a single inline player placed by
 * PlayerHolderView. Every bind first unbinds and removes any player view left in flVideo by the
 * row's previous post. Partial updates go through bindWithPayloads, which falls back to the base
 * handling only when CircleExt.updatePayloads returns false.
 */
package com.dortenex.app.ui.activity.circle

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

class UserPostDelegate(private val activity: CircleCombineActivity) :
    ItemDelegate<PostEntity> {
    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        holder.getView<View>(R.id.ivAvatar).click(action = UserInfoClickListener(t))
        holder.getView<ImageView>(R.id.ivIsOut).apply {
            // The badge shows only when isOut is exactly 1; any other value, including 0, hides
            // it.
            if (t.isOut != 1)
                gone()
            else
                visible()
        }
        holder.getView<ImageView>(R.id.ivAvatar).load(t.avatar, R.mipmap.icon_avatar)
        holder.setText(R.id.tvName, t.nickname ?: "")
            .setText(R.id.tvDescribe, t.content ?: "")
            .setText(R.id.tvCollect, t.collectNum.toString())
            .setText(R.id.tvLike, t.likeNum.toString())
            .setText(R.id.tvComment, t.commentNum.toString())
        holder.getView<View>(R.id.llComment).click(action = DetailCommentClickListener(activity, position, t))
        val describeView = holder.getView<ShapeTextView>(R.id.tvDescribe)
        val expendView = holder.getView<ShapeTextView>(R.id.tvExpand)
        // The listeners in this method keep the bound position, but the expand helper gets the
        // holder's current bindingAdapterPosition.
        CircleExt.processExpand(activity.binding.recyclerView, describeView, expendView, t, holder.bindingAdapterPosition)
        holder.getView<View>(R.id.ivRightImage)
            .click(action = ShareClickListener(activity, t))
        holder.getView<LottieAnimationView>(R.id.ivCollect).apply {
            // The animation jumps straight to its last or first frame, so a recycled row shows the
            // stored state without replaying it.
            progress = if (t.isShowCollect) 1.0f else 0.0f
            holder.getView<View>(R.id.llCollect).click(action = CollectClickListener(activity, position, t, this))
        }
        holder.getView<LottieAnimationView>(R.id.ivLike).apply {
            progress = if (t.isShowLike) 1.0f else 0.0f
            holder.getView<View>(R.id.llLike).click(action = LikeClickListener(activity, position, t, this))
        }
        CircleExt.setAudioRecyclerView(activity.binding.recyclerView, holder, t, position)
        val imageOrVideoRecyclerView = holder.getView<RecyclerView>(R.id.recyclerViewChild)
        val flVideo = holder.getView<FrameLayout>(R.id.flVideo)
        val flContainer = holder.getView<FrameLayout>(R.id.flContainer)
        // The player view a previous bind left in flVideo, or null when flVideo is empty or its
        // first child is some other view.
        val videoView = if (flVideo.childCount != 0) {
            flVideo.getChildAt(0) as? StyledPlayerView
        } else null
        // Each branch clears flVideo before choosing a layout, so a recycled row never keeps the
        // previous post's player view.
        if (t.mediaList == null) {
            imageOrVideoRecyclerView.gone()
            PlayerHolderView.unbindPlayer(videoView)
            flVideo.removeAllViews()
            flContainer.gone()
        } else if ((t.mediaList?.size ?: 0) == 1 && t.mediaList?.get(0)?.isLive() == true) {
            PlayerHolderView.unbindPlayer(videoView)
            flVideo.removeAllViews()
            flContainer.gone()
            CircleExt.imageOrVideoMode(t, imageOrVideoRecyclerView)
        } else if ((t.mediaList?.size ?: 0) == 1 && t.mediaList?.get(0)?.isVideo() == true) {
            imageOrVideoRecyclerView.gone()
            // 移除旧的 StyledPlayerView
            PlayerHolderView.unbindPlayer(videoView)
            flVideo.removeAllViews()
            flContainer.visible()
            PlayerHolderView.changeSingleVideo(
                holder.itemView.context,
                position,
                t.mediaList!![0],
                t.mediaList!!,
                flContainer,
                MuteStatusRefresher(activity, position),
                VideoContainerReset(flContainer)
            )
        } else {
            // Reached by lists of two or more items and by a single item that is neither live nor
            // video; for example, two photos go to the grid, flVideo is emptied and flContainer
            // hidden.
            PlayerHolderView.unbindPlayer(videoView)
            flVideo.removeAllViews()
            flContainer.gone()
            CircleExt.imageOrVideoMode(t, imageOrVideoRecyclerView)
        }
        holder.itemView.click(action = DetailClickListener(activity, position, t))
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        t: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // takeIf passes on only a false result, so the base implementation runs only when
        // updatePayloads returns false.
        CircleExt.updatePayloads(holder, t, position, payloads).takeIf { !it }?.let {
            super.bindWithPayloads(holder, t, position, payloads)
        }
    }

    override fun isThisType(item: PostEntity, position: Int): Boolean {
        // Only posts with isNormalMessage set use this delegate.
        return item.isNormalMessage
    }

    override fun getLayoutId(): Int = R.layout.item_circle
}
