/*
 * Binds one post row of the outside-circle feed: it fills in author, counters and description,
 * routes clicks to handlers that hold the fragment and post, and picks how the post's media is
 * shown. A full bind runs through bind. A partial bind goes first to CircleExt.updatePayloads, and
 * only falls back to the default when that returns false. Before any media mode is applied, the
 * player view already inside flVideo is unbound and removed, so a recycled row never keeps another
 * post's player.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.R
import com.dortenex.app.databinding.FragmentCircleOutsideBinding
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.PlayerHolderView
import com.dortenex.app.ui.activity.circle.PostDetailActivity
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.ShapeTextView

/**
 * Handles only posts that are normal and not combined (see isThisType), so combined posts never
 * reach this layout.
 */
class OutsideCircleItemDelegate(private val fragment: OutsideCircleFragment) :
    ItemDelegate<PostEntity> {
    override fun bind(
        holder: ViewHolder,
        t: PostEntity,
        position: Int
    ) {
        (holder.getView<View>(R.id.ivAvatar) as ImageView).apply {
            load(t.avatar, R.mipmap.icon_avatar)
        }
        holder.getView<View>(R.id.llUserInfo).click(action = UserInfoClick(t))
        holder.setText(R.id.tvName, t.nickname ?: "")
            .setText(R.id.tvCollect, t.collectNum.toString())
            .setText(R.id.tvLike, t.likeNum.toString())
            .setText(R.id.tvComment, t.commentNum.toString())
        holder.getView<View>(R.id.llComment)
            .click(action = OutsidePostDetailClick(fragment, position, t))

        val tvDescribe = holder.getView<View>(R.id.tvDescribe) as ShapeTextView
        val tvExpand = holder.getView<View>(R.id.tvExpand) as ShapeTextView
        // Receives the holder's bindingAdapterPosition, not the position parameter, along with the
        // feed's RecyclerView.
        CircleExt.processExpand(
            (fragment.binding as FragmentCircleOutsideBinding).recyclerView,
            tvDescribe,
            tvExpand,
            t,
            holder.bindingAdapterPosition
        )
        tvDescribe.click(action = ItemClickForward(holder))

        holder.getView<View>(R.id.ivRightImage).click(action = ShareClick(fragment, t))

        val ivCollect = holder.getView<View>(R.id.ivCollect) as LottieAnimationView
        // Jumps the Lottie icon to its last frame when collected and to its first otherwise, so a
        // recycled row shows the current state without playing the animation.
        ivCollect.progress = if (t.isShowCollect) 1f else 0f
        holder.getView<View>(R.id.llCollect)
            .click(action = CollectClick(fragment, position, t, ivCollect))

        val ivLike = holder.getView<View>(R.id.ivLike) as LottieAnimationView
        // Same rule as the collect icon: 1f when liked, 0f when not.
        ivLike.progress = if (!t.isShowLike) 0f else 1f
        holder.getView<View>(R.id.llLike).click(action = LikeClick(fragment, position, t, ivLike))

        CircleExt.setAudioRecyclerView(
            (fragment.binding as FragmentCircleOutsideBinding).recyclerView,
            holder, t, position
        )

        val recyclerViewChild = holder.getView<View>(R.id.recyclerViewChild) as RecyclerView
        val flVideo = holder.getView<View>(R.id.flVideo) as FrameLayout
        val flContainer = holder.getView<View>(R.id.flContainer) as FrameLayout
        //取 flVideo 中已有的播放器视图
        val exoPlayerView = if (flVideo.childCount != 0) {
            flVideo.getChildAt(0) as? StyledPlayerView
        } else {
            null
        }
        // Picks one media mode. A null list hides the grid and the player container. A single live
        // item and any other non-single-video list go to the grid via imageOrVideoMode. A single
        // video gets an inline player in flContainer.
        if (t.mediaList == null) {
            recyclerViewChild.gone()
            PlayerHolderView.unbindPlayer(exoPlayerView)
            flVideo.removeAllViews()
            flContainer.gone()
        } else if (t.mediaList?.size == 1 && t.mediaList?.get(0)?.isLive() == true) {
            // Any existing player is released before the row switches to grid mode.
            PlayerHolderView.unbindPlayer(exoPlayerView)
            flVideo.removeAllViews()
            flContainer.gone()
            CircleExt.imageOrVideoMode(t, recyclerViewChild)
        } else if (t.mediaList?.size == 1 && t.mediaList?.get(0)?.isVideo() == true) {
            recyclerViewChild.gone()
            PlayerHolderView.unbindPlayer(exoPlayerView)
            flVideo.removeAllViews()
            flContainer.visible()
            // The first callback asks the adapter for a partial update of this position with the
            // "REFRESH_MUTE_STATUS" payload, which arrives through bindWithPayloads instead of a
            // full rebind.
            PlayerHolderView.changeSingleVideo(
                holder.itemView.context,
                position,
                t.mediaList?.get(0)!!, t.mediaList!!,
                flContainer,
                {
                    (fragment.binding as FragmentCircleOutsideBinding).recyclerView.adapter?.notifyItemChanged(
                        position,
                        "REFRESH_MUTE_STATUS"
                    )
                },
                {
                    PlayerHolderView.updateOldVideoContainer(flContainer)
                },
            )
        } else {
            PlayerHolderView.unbindPlayer(exoPlayerView)
            flVideo.removeAllViews()
            flContainer.gone()
            CircleExt.imageOrVideoMode(t, recyclerViewChild)
        }

        holder.itemView.click {
            // Records which row opened the detail screen before it is launched.
            fragment.operatePosition = position
            val intent = Intent(fragment.activity, PostDetailActivity::class.java)
            intent.putExtra("DETAIL_ID", t.id)
            // Passes only the first comma-separated circle name, e.g. "a,b" gives "a". A null
            // circle gives "".
            intent.putExtra("FROM_CIRCLE_NAME", t.circle?.split(",")?.get(0) ?: "")
            fragment.toDetailLauncher.launch(intent)
        }
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        t: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // A true result means the payload was applied to the existing views, so the full bind is
        // skipped.
        if (CircleExt.updatePayloads(holder, t, position, payloads)) {
            return
        }
        super.bindWithPayloads(holder, t, position, payloads)
    }

    override fun isThisType(item: PostEntity, position: Int): Boolean =
        item.isNormalMessage && (!item.isCombineMessage)

    override fun getLayoutId(): Int = R.layout.item_circle
}
