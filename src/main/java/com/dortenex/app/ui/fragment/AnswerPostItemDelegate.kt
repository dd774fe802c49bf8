/*
 * Binds feed posts that are answers but not combined into the answer-card layout inside an
 * OutsideCircleFragment. Each tappable area gets a click-action object holding the fragment, the
 * bind-time position and the post. Payload updates try CircleExt.updatePayloads first. A full bind
 * fills the text, the counts and the Lottie toggles, then hands text expansion to
 * CircleExt.processExpand. It then picks one media mode: no media, a single live item, a single
 * video played through PlayerHolderView, or anything else shown by CircleExt.imageOrVideoMode.
 */
package com.dortenex.app.ui.fragment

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

class AnswerPostItemDelegate(private val fragment: OutsideCircleFragment) :
    ItemDelegate<PostEntity> {

    override fun getLayoutId(): Int {
        return R.layout.item_circle_post_answer
    }

    override fun isThisType(item: PostEntity, position: Int): Boolean {
        // A post flagged as both answer and combined is not taken by this delegate.
        return item.isAnswerMessage && !item.isCombineMessage
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        t: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // updatePayloads returns true when it has applied the partial update itself; on false the
        // superclass handles the payloads instead.
        if (!CircleExt.updatePayloads(holder, t, position, payloads)) {
            super.bindWithPayloads(holder, t, position, payloads)
        }
    }

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        holder.getView<ImageView>(R.id.ivAvatar)
            .load(t.avatar, R.mipmap.icon_avatar)
        // 点击标题
        holder.getView<View>(R.id.tvTitle).click(action = OpenQuestionClick(fragment, position, t))
        // The delete area is hidden on every bind, so a recycled view never shows it for an answer
        // card.
        holder.getView<View>(R.id.llDelete).gone()
        holder.getView<View>(R.id.llUserInfo).click(action = UserInfoClick(t))
        holder.setText(R.id.tvName, t.nickname.orEmpty())
            .setText(R.id.tvCollect, "${t.collectNum}")
            .setText(R.id.tvLike, "${t.likeNum}")
            .setText(R.id.tvComment, "${t.commentNum}")
            .setText(R.id.tvTitle, "${t.pidTitle}")
        // 点击右图
        holder.getView<View>(R.id.ivRightImage).click(action = ShareClick(fragment, t))
        // 点击评论
        holder.getView<View>(R.id.llComment).click(action = OpenAnswerClick(fragment, position, t))
        // 展开
        val tvContent = holder.getView<ShapeTextView>(R.id.tvDescribe)
        val tvExpand = holder.getView<ShapeTextView>(R.id.tvExpand)
        // Expansion gets holder.bindingAdapterPosition, while the click actions capture the
        // position passed to bind.
        CircleExt.processExpand(
            fragment.binding.recyclerView, tvContent, tvExpand, t, holder.bindingAdapterPosition
        )
        // 点击内容
        tvContent.click(action = OpenAnswerDetailClick(fragment, position, t))
        // 点赞/收藏
        val ivCollect = holder.getView<LottieAnimationView>(R.id.ivCollect)
        // Progress 1f shows the animation's last frame (collected) and 0f its first. It is set on
        // each bind because a recycled holder still holds the previous post's frame.
        ivCollect.progress = if (t.isShowCollect) 1f else 0f
        holder.getView<View>(R.id.llCollect)
            .click(action = CollectToggleClick(fragment, position, t, ivCollect))
        val ivLike = holder.getView<LottieAnimationView>(R.id.ivLike)
        ivLike.progress = if (t.isShowLike) 1f else 0f
        holder.getView<View>(R.id.llLike)
            .click(action = LikeToggleClick(fragment, position, t, ivLike))
        // 显示图片/视频
        val recyclerViewChildMedia = holder.getView<RecyclerView>(R.id.recyclerViewChild)
        val flVideo = holder.getView<FrameLayout>(R.id.flVideo)
        val flContainer = holder.getView<FrameLayout>(R.id.flContainer)
        // A StyledPlayerView as flVideo's first child is the player from an earlier bind of this
        // holder. The value is null when flVideo is empty or its first child is another type.
        val playerView = if (flVideo.childCount == 0) {
            null
        } else {
            flVideo.getChildAt(0) as? StyledPlayerView
        }
        // Every branch unbinds the player before clearing flVideo.
        if (t.mediaList == null) {
            recyclerViewChildMedia.gone()
            PlayerHolderView.unbindPlayer(playerView)
            flVideo.removeAllViews()
            flContainer.gone()
        } else if (t.mediaList?.size == 1 && t.mediaList?.get(0)?.isLive() == true) {
            // A single live item is not played here; it goes through the child media list like
            // images, with the video container hidden.
            PlayerHolderView.unbindPlayer(playerView)
            flVideo.removeAllViews()
            flContainer.gone()
            CircleExt.imageOrVideoMode(t, recyclerViewChildMedia)
        } else if (t.mediaList?.size == 1 && t.mediaList?.get(0)?.isVideo() == true) {
            // A single video hides the child list and shows flContainer. changeSingleVideo gets
            // the item, the full list, the position, a callback that refreshes the fragment's mute
            // status and one that updates the old video container.
            recyclerViewChildMedia.gone()
            PlayerHolderView.unbindPlayer(playerView)
            flVideo.removeAllViews()
            flContainer.visible()
            PlayerHolderView.changeSingleVideo(
                holder.itemView.context,
                position,
                t.mediaList?.get(0)!!,
                t.mediaList!!,
                flContainer,
                OutsideRefreshMuteStatusAction(fragment, position),
                UpdateOldVideoContainerAction(flContainer)
            )
        } else {
            // Reached for an empty list, for several items, and for a single item that is neither
            // live nor video.
            PlayerHolderView.unbindPlayer(playerView)
            flVideo.removeAllViews()
            flContainer.gone()
            CircleExt.imageOrVideoMode(t, recyclerViewChildMedia)
        }
        // A tap anywhere else on the card uses a separate detail action from the one on
        // tvDescribe.
        holder.itemView.click(action = OpenAnswerDetailSecondClick(fragment, position, t))
    }

}
