/*
 * Binds answer posts in the circle feed: avatar, name, counters, question title and an expandable
 * description. Each tap is handed to an action object built from the fragment, the row position
 * and the post. The media area is chosen from mediaList: none, a single live item, a single video,
 * or anything else. Collect and like icons are Lottie views whose progress mirrors the post's
 * flags. Partial refreshes go through CircleExt.updatePayloads before any full bind.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.R
import com.dortenex.app.databinding.FragmentCircleMainBinding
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

internal class AnswerPostDelegate(private val fragment: MainCircleFragment) : ItemDelegate<PostEntity> {

    /**
     * Combined answer posts are excluded here; non-system ones match GroupMessageDelegate instead.
     */
    override fun isThisType(item: PostEntity, position: Int) = item.isAnswerMessage && !item.isCombineMessage

    override fun getLayoutId() = R.layout.item_circle_post_answer

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        holder.getView<ImageView>(R.id.ivAvatar).load(t.avatar, R.mipmap.icon_avatar)
        holder.getView<View>(R.id.tvTitle).click { OpenQuestionAction(fragment, position, t)(it) }
        holder.getView<View>(R.id.llUserInfo).click { UserInfoClick(t)(it) }
        val ivIsOut = holder.getView<ImageView>(R.id.ivIsOut)
        // Only the value 1 shows the marker; any other value hides it, so a reused row never keeps
        // a stale marker.
        if (t.isOut == 1) ivIsOut.visible() else ivIsOut.gone()
        // The delete control is hidden for every answer row.
        holder.getView<View>(R.id.llDelete).gone()
        holder
            .setText(R.id.tvName, t.nickname.orEmpty())
            .setText(R.id.tvCollect, t.collectNum.toString())
            .setText(R.id.tvLike, t.likeNum.toString())
            .setText(R.id.tvComment, t.commentNum.toString())
            .setText(R.id.tvTitle, t.pidTitle.toString())
        holder.getView<View>(R.id.ivRightImage).click { ShowShareMenuAction(fragment, t)(it) }
        holder.getView<View>(R.id.llComment).click { OpenAnswerDetailAction(fragment, position, t)(it) }
        val tvDescribe = holder.getView<ShapeTextView>(R.id.tvDescribe)
        val tvExpand = holder.getView<ShapeTextView>(R.id.tvExpand)
        // The cast requires the fragment to hold a FragmentCircleMainBinding; any other binding
        // type throws ClassCastException.
        val recyclerView = (fragment.binding as FragmentCircleMainBinding).recyclerView
        // The expand state is keyed by bindingAdapterPosition, the holder's current adapter
        // position, while the click actions capture the position passed to bind.
        CircleExt.processExpand(recyclerView, tvDescribe, tvExpand, t, holder.bindingAdapterPosition)
        tvDescribe.click { OpenAnswerDetailFirstAction(fragment, position, t)(it) }
        //收藏
        val ivCollect = holder.getView<LottieAnimationView>(R.id.ivCollect)
        // Progress 1 shows the animation's last frame (collected) and 0 its first, so the icon
        // reflects the stored state without playing.
        ivCollect.progress = if (t.isShowCollect) 1.0f else 0.0f
        holder.getView<View>(R.id.llCollect).click { CollectPostAction(fragment, position, t, ivCollect)(it) }
        //点赞
        val ivLike = holder.getView<LottieAnimationView>(R.id.ivLike)
        ivLike.progress = if (t.isShowLike) 1.0f else 0.0f
        holder.getView<View>(R.id.llLike).click { LikePostAction(fragment, position, t, ivLike)(it) }
        val recyclerViewChild = holder.getView<RecyclerView>(R.id.recyclerViewChild)
        val videoContainerView = holder.getView<FrameLayout>(R.id.flVideo)
        val videoContainerView2 = holder.getView<FrameLayout>(R.id.flContainer)
        // An empty container, or a first child that is not a StyledPlayerView, leaves videoView
        // null here.
        val sp = if (videoContainerView.childCount != 0) videoContainerView.getChildAt(0) else null
        val videoView = sp as? StyledPlayerView
        // Every branch unbinds the old player and empties flVideo, so a reused row does not keep
        // another post's video.
        when {
            //纯文字
            t.mediaList == null -> {
                recyclerViewChild.gone()
                PlayerHolderView.unbindPlayer(videoView)
                videoContainerView.removeAllViews()
                videoContainerView2.gone()
            }

            //只有一张直播的照片
            t.mediaList?.size == 1 && t.mediaList?.get(0)?.isLive() == true -> {
                PlayerHolderView.unbindPlayer(videoView)
                videoContainerView.removeAllViews()
                videoContainerView2.gone()
                CircleExt.imageOrVideoMode(t, recyclerViewChild)
            }

            //只有一张视频
            t.mediaList?.size == 1 && t.mediaList?.get(0)?.isVideo() == true -> {
                //视频的时候，不显示外面的recyclerView，清空视频容器，显示内部的容器
                recyclerViewChild.gone()
                PlayerHolderView.unbindPlayer(videoView)
                videoContainerView.removeAllViews()
                videoContainerView2.visible()
                // The video goes into flContainer, not flVideo; the row position, the mute-refresh
                // action and the old-container action are all passed to PlayerHolderView.
                PlayerHolderView.changeSingleVideo(
                    holder.itemView.context,
                    position,
                    t.mediaList!![0],
                    t.mediaList!!,
                    videoContainerView2,
                    RefreshMuteStatusAction(fragment, position),
                    UpdateOldVideoContainerAction(videoContainerView2)
                )
            }

            else -> {
                // Reached for several media items and also for a non-null but empty mediaList.
                PlayerHolderView.unbindPlayer(videoView)
                videoContainerView.removeAllViews()
                videoContainerView2.gone()
                CircleExt.imageOrVideoMode(t, recyclerViewChild)
            }
        }
        // Taps on the row itself open the answer detail; the child views above keep their own
        // listeners.
        holder.itemView.click { OpenAnswerDetailSecondAction(fragment, position, t)(it) }
    }

    override fun bindWithPayloads(holder: ViewHolder, t: PostEntity, position: Int, payloads: List<Any>) {
         // When CircleExt.updatePayloads reports the payloads handled, the full bind is skipped;
         // otherwise the default payload handling runs.
         if (CircleExt.updatePayloads(holder, t, position, payloads)) return
         super.bindWithPayloads(holder, t, position, payloads)
    }

}
