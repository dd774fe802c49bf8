package com.dortenex.app.ui.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.PlayerHolderView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.ShapeTextView

/**
 * Binds one answer post in the MeFragment list. Combined messages are excluded here because
 * GroupPostDelegate claims every item with isCombineMessage.
 */
class MeAnswerPostDelegate(val fragment: MeFragment) : ItemDelegate<PostEntity> {
    override fun isThisType(item: PostEntity, position: Int) =
        item.isAnswerMessage && !item.isCombineMessage

    override fun getLayoutId() = R.layout.item_circle_post_answer_me

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        // The date header shows only when dateName differs from the row above. That row is read
        // from the adapter's data, so the adapter must be a MultiItemTypeAdapter<PostEntity> or
        // the cast throws.
        val tvTitle = holder.getView<ShapeTextView>(R.id.tvTime)
        //日期与上一条相同时不重复显示
        if (position == 0) {
            tvTitle.visible()
            tvTitle.text = t.dateName ?: ""
        } else if ((fragment.binding.recyclerView.adapter as MultiItemTypeAdapter<PostEntity>)
                .data[position - 1].dateName != t.dateName
        ) {
            //如果不是第一个 那么也要存在数据
            if (t.dateName.isNullOrEmpty()) {
                // If the date changes but the new date is empty, the header is hidden instead of
                // showing a blank label.
                tvTitle.gone()
            } else {
                tvTitle.text = t.dateName
                tvTitle.visible()
            }
        } else {
            // The date matches the row above, so one header covers the whole run of same-date
            // rows.
            tvTitle.gone()
        }
        holder.getView<ImageView>(R.id.ivAvatar).load(t.avatar, R.mipmap.icon_avatar)
        //跳转问题
        holder.getView<View>(R.id.tvTitle).click(OpenQuestionDetail(fragment, position, t))
        holder.getView<View>(R.id.llUserInfo).click {
            BusinessTools.toUserDetail(t.userId)
        }
        //删除回答
        holder.getView<View>(R.id.ivDelete).click(DeleteAnswerPrompt(fragment, holder, t))
        holder
            .setText(R.id.tvName, t.nickname ?: "")
            .setText(R.id.tvCollect, t.collectNum.toString())
            .setText(R.id.tvLike, t.likeNum.toString())
            .setText(R.id.tvComment, t.commentNum.toString())
            .setText(R.id.tvTitle, t.pidTitle.toString())
            .setText(R.id.tvTimeBottom, t.bottomText)
        //分享
        holder.getView<View>(R.id.ivRightImage).click(SharePopupOpener(fragment, t))
        val llComment = holder.getView<View>(R.id.llComment)
        //进入回答详情
        llComment.click(OpenAnswerDetail(fragment, position, t))
        val tvDescribe = holder.getView<ShapeTextView>(R.id.tvDescribe)
        val shapeTextView = holder.getView<ShapeTextView>(R.id.tvExpand)
        val recyclerView = fragment.binding.recyclerView
        CircleExt.processExpand(
            recyclerView,
            tvDescribe,
            shapeTextView,
            t,
            holder.bindingAdapterPosition
        )
        holder.getView<View>(R.id.tvDescribe).click(OpenAnswerDetailCopy(fragment, position, t))
        val ivCollect = holder.getView<LottieAnimationView>(R.id.ivCollect)
        // Progress 1 shows the finished frame and 0 the start, so a reused view never keeps the
        // previous post's collect state.
        ivCollect.progress = if (t.isShowCollect) 1f else 0f
        val llCollect = holder.getView<View>(R.id.llCollect)
        //收藏请求
        llCollect.click(ToggleCollect(fragment, position, t, ivCollect))
        val ivLike = holder.getView<LottieAnimationView>(R.id.ivLike)
        ivLike.progress = if (t.isShowLike) 1f else 0f
        val llLike = holder.getView<View>(R.id.llLike)
        llLike.click(ToggleLike(fragment, position, t, ivLike))
        val recyclerViewChild = holder.getView<RecyclerView>(R.id.recyclerViewChild)
        val flVideo = holder.getView<FrameLayout>(R.id.flVideo)
        val flContainer = holder.getView<FrameLayout>(R.id.flContainer)
        //如果 media是空的 或者 单个media为live
        var child: StyledPlayerView? = null
        // Only the first child of flVideo is treated as the player. Any other view casts to null.
        if (flVideo.childCount != 0)
            child = flVideo.getChildAt(0) as? StyledPlayerView
        // Every branch unbinds and removes the old player, so a reused row stops showing another
        // post's video.
        if (t.mediaList == null) {
            recyclerViewChild.gone()
            PlayerHolderView.unbindPlayer(child)
            // Remove the previous player view
            flVideo.removeAllViews()
            flContainer.gone()
        } else if (t.mediaList?.size == 1 && t.mediaList?.get(0)?.isLive() == true) {
            PlayerHolderView.unbindPlayer(child)
            // Remove the previous player view
            flVideo.removeAllViews()
            flContainer.gone()
            CircleExt.imageOrVideoMode(t, recyclerViewChild)
        } else if (t.mediaList?.size == 1 &&
            t.mediaList?.get(0)?.isVideo() == true
        ) {
            recyclerViewChild.gone()
            // Remove the previous player view
            PlayerHolderView.unbindPlayer(child)
            flVideo.removeAllViews()
            flContainer.visible()
            // mediaList is non-null here because size == 1 matched, so the !! cannot throw. The
            // callbacks refresh this row's mute icon and hand the container back.
            PlayerHolderView.changeSingleVideo(
                holder.itemView.context,
                position,
                t.mediaList?.get(0)!!,
                t.mediaList!!,
                flContainer,
                MuteStatusRefresh(fragment, position),
                VideoContainerUpdate(flContainer)
            )
        } else {
            //其余情况按图片或视频列表展示
            PlayerHolderView.unbindPlayer(child)
            // Remove the previous player view
            flVideo.removeAllViews()
            flContainer.gone()
            CircleExt.imageOrVideoMode(t, recyclerViewChild)
        }
        holder.itemView.click(OpenAnswerDetailLink(fragment, position, t))
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        item: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // If updatePayloads reports the payloads as unhandled, binding falls back to the default
        // path.
        if (!CircleExt.updatePayloads(holder, item, position, payloads)) {
            super.bindWithPayloads(holder, item, position, payloads)
        }
    }
}
