/*
 * Binds one of a user's posts to a list row. It fills the counters and text, and shows a date
 * label only when the date differs from the row above. It also wires collect and like animations,
 * the expandable description, audio, and a media area that holds either a single video player or a
 * child list of media. Partial updates try CircleExt.updatePayloads first and fall back to the
 * default handling. Clicks on the comment area, description, collect, like and the whole row each
 * get their own action object bound to this row's position and post.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.PlayerHolderView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.ShapeTextView

class UserPostItemDelegate(
    private val activity: UserDetailsActivity
) : ItemDelegate<PostEntity>  {
    override fun getLayoutId(): Int {
        return R.layout.item_circle_other
    }

    /**
     * Only posts that are normal and not combined use this layout.
     */
    override fun isThisType(item: PostEntity, position: Int): Boolean {
        return item.isNormalMessage && !item.isCombineMessage
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        t: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // A false result means the payloads were not handled, so the default payload handling runs
        // instead.
        if (!CircleExt.updatePayloads(holder, t, position, payloads)) {
            super.bindWithPayloads(holder, t, position, payloads)
        }
    }

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        holder.setText(R.id.tvDescribe, t.content ?: "")
            .setText(R.id.tvCollect, t.collectNum.toString())
            .setText(R.id.tvLike, t.likeNum.toString())
            .setText(R.id.tvComment, t.commentNum.toString())
            .setText(R.id.tvTime, t.dateName ?: "")
            .setText(R.id.tvTimeBottom, t.otherBottomText)

        val tvTime = holder.getView<ShapeTextView>(R.id.tvTime)
        // The date label acts as a group header. If the previous row's dateName is "Today" and
        // this one is also "Today", the label is hidden. If this one is "Yesterday", it is shown.
        // An empty or null dateName is always hidden except on the first row.
        if (position != 0){
            // The row above is read straight from the adapter's data list; position is at least 1
            // here, so position-1 is a valid index.
            val adapter = activity.binding.recyclerView.adapter as MultiItemTypeAdapter<PostEntity>
            val prePost = adapter.data[position-1]
            if (prePost.dateName != t.dateName && !t.dateName.isNullOrEmpty()){
                tvTime.text = t.dateName
                tvTime.visible()
            }else{
                tvTime.gone()
            }
        }else{
            tvTime.visible()
            tvTime.text = t.dateName ?: ""
        }

        holder.getView<View>(R.id.llComment)
            .click(action = OpenDetailWithMainComment(activity, position, t))

        val textView = holder.getView<ShapeTextView>(R.id.tvDescribe)
        val textExpand = holder.getView<ShapeTextView>(R.id.tvExpand)
        // Uses the holder's current bindingAdapterPosition rather than the bind-time position.
        CircleExt.processExpand(activity.binding.recyclerView, textView, textExpand,t, holder.bindingAdapterPosition)
        textView.click(action = PerformItemClick(holder))

        // 收藏点赞
        val ivCollect = holder.getView<LottieAnimationView>(R.id.ivCollect)
        // The animation frame is set directly: progress 1 for the collected state, 0 otherwise. A
        // recycled row then shows this post's state without replaying the animation.
        ivCollect.setProgress(if (t.isShowCollect) 1f else 0f)
        holder.getView<View>(R.id.llCollect)
            .click(action = ToggleCollect(activity, position, t, ivCollect))

        val ivLike = holder.getView<LottieAnimationView>(R.id.ivLike)
        ivLike.setProgress(if (t.isShowLike) 1f else 0f)
        holder.getView<View>(R.id.llLike)
            .click(action = ToggleLike(activity, position, t, ivLike))

        // 音频
        CircleExt.setAudioRecyclerView(activity.binding.recyclerView, holder, t, holder.bindingAdapterPosition)



        // 图片 / 视频
        val recyclerViewChild = holder.getView<RecyclerView>(R.id.recyclerViewChild)
        val flVideo = holder.getView<FrameLayout>(R.id.flVideo)
        val flContainer = holder.getView<FrameLayout>(R.id.flContainer)

        run {
            // The player view, if any, is the first child of flVideo; the safe cast gives null
            // when flVideo is empty or holds some other view.
            val playerView = flVideo.getChildAt(0) as? StyledPlayerView
            // Every branch unbinds the old player and empties flVideo first, so a recycled row
            // never keeps a previous post's video.
            when {
                // reset state
                t.mediaList == null -> {
                    recyclerViewChild.gone()
                    PlayerHolderView.unbindPlayer(playerView)
                    flVideo.removeAllViews()
                    flContainer.gone()
                }

                // 直播
                t.mediaList?.size == 1 && t.mediaList!![0].isLive() -> {
                    // todo 直播
                    PlayerHolderView.unbindPlayer(playerView)
                    flVideo.removeAllViews()
                    flContainer.gone()

                    CircleExt.imageOrVideoMode(t, recyclerViewChild)
                }

                // 单个视频
                t.mediaList?.size == 1 && t.mediaList!![0].isVideo() -> {
                    recyclerViewChild.gone()

                    PlayerHolderView.unbindPlayer(playerView)
                    flVideo.removeAllViews()
                    flContainer.visible()
                    PlayerHolderView.changeSingleVideo(
                        holder.itemView.context,
                        position,
                        t.mediaList!![0],
                        t.mediaList!!,
                        flContainer,
                        RefreshMuteStatusAction(activity, position),
                        UpdateOldVideoContainerAction(flContainer)
                    )
                }

                else -> {
                    PlayerHolderView.unbindPlayer(playerView)
                    flVideo.removeAllViews()
                    flContainer.gone()
                    CircleExt.imageOrVideoMode(t, recyclerViewChild)
                }
            }
        }

        // 单条动态点击
        holder.itemView.click(action = OpenDetail(activity, position, t))
    }
}
