/*
 * Binds answer-type posts in the circle list: it fills author, counters and title, wires share,
 * detail, collect and like taps back to the hosting activity, and picks a media layout. Each
 * detail, collect and like tap first stores the row index in activity.operatePosition, then opens
 * AnswerDetailActivity through toDetailLauncher or calls postVM. Media handling keeps at most one
 * player in flVideo: every bind unbinds and removes any leftover StyledPlayerView there, and only
 * a lone video item gets a player inside flContainer. Partial rebinds with payloads try
 * CircleExt.updatePayloads before any full bind.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.PlayerHolderView
import com.dortenex.app.ui.popup.BottomSharePopup
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.lxj.xpopup.XPopup
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.util.Ext
import com.galrabex.androidktx.widget.ShapeTextView

/**
 * Needs the concrete activity to reach its binding, result launcher, view model and circle id.
 */
class AnswerPostDelegate(private val activity: CircleCombineActivity) :
    ItemDelegate<PostEntity> {

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) = holder.run {

        getView<ImageView>(R.id.ivAvatar).load(t.avatar, R.mipmap.icon_avatar)
        getView<View>(R.id.tvTitle).click(AnswerPostQuestionClick(activity, position, t))
        // Only isOut == 1 shows the marker; any other value, including 0, hides it.
        getView<ImageView>(R.id.ivIsOut).apply { if (t.isOut != 1) gone() else visible() }
        // The delete control is hidden on every bind of an answer item.
        getView<View>(R.id.llDelete).gone()
        getView<View>(R.id.llUserInfo).click(AnswerPostUserClick(t))
        setText(R.id.tvName, t.nickname.orEmpty())
            .setText(R.id.tvCollect, t.collectNum.toString())
            .setText(R.id.tvLike, t.likeNum.toString())
            .setText(R.id.tvComment, t.commentNum.toString())
            .setText(R.id.tvTitle, t.pidTitle.toString())
        // The share popup gets the post id (0 when id is null), the posts report type and the
        // author id, and AnswerPostShareSelected handles the chosen action.
        getView<View>(R.id.ivRightImage).click {
            XPopup.Builder(activity).navigationBarColor(Ext.NavBarColor.Grey.color)
                .asCustom(
                    BottomSharePopup(
                        activity,
                        t.id ?: 0,
                        BusinessTools.ReportType.Posts.type,
                        t.userId,
                        AnswerPostShareSelected(activity, t)
                    )
                ).show()
        }
        // The comment tap and the describe tap open the same detail screen with the same extras:
        // answer id, parent id, parent title and answer count.
        getView<View>(R.id.llComment).click {
            activity.operatePosition = position
            val intent = Intent(activity, AnswerDetailActivity::class.java)
            intent.putExtra("AID", t.id)
            intent.putExtra("PID", t.pid)
            intent.putExtra("PID_TITLE", t.pidTitle)
            intent.putExtra("PID_NUM", t.answerNum)
            activity.toDetailLauncher.launch(intent)
        }

        val tvDescribe = getView<ShapeTextView>(R.id.tvDescribe)
        val tvExpand = getView<ShapeTextView>(R.id.tvExpand)

        // Gets the holder's bindingAdapterPosition at bind time, while the click handlers keep the
        // position argument.
        CircleExt.processExpand(
            activity.binding.recyclerView,
            tvDescribe,
            tvExpand,
            t,
            holder.bindingAdapterPosition
        )

        tvDescribe.click {
            activity.operatePosition = position
            val intent = Intent(activity, AnswerDetailActivity::class.java)
            intent.putExtra("AID", t.id)
            intent.putExtra("PID", t.pid)
            intent.putExtra("PID_TITLE", t.pidTitle)
            intent.putExtra("PID_NUM", t.answerNum)
            activity.toDetailLauncher.launch(intent)
        }

        val ivCollect = getView<LottieAnimationView>(R.id.ivCollect)
        // Progress jumps straight to the end or start frame, so a rebind shows the current collect
        // state without replaying; the animation only plays on a tap that collects.
        ivCollect.progress = if (t.isShowCollect) 1f else 0f
        getView<View>(R.id.llCollect).click {
            activity.operatePosition = position
            // Direction comes from isShowCollect at tap time: a collected post is uncollected with
            // no animation, otherwise the animation plays and collectPost is sent with the circle
            // id.
            if (t.isShowCollect) {
                activity.postVM.cancelCollectPost(t.id ?: 0)
            } else {
                ivCollect.playAnimation()
                activity.postVM.collectPost(t.id ?: 0, activity.circleId)
            }
        }
        val ivLike = getView<LottieAnimationView>(R.id.ivLike)
        ivLike.progress = if (t.isShowLike) 1f else 0f
        // Follows the same pattern as collect, driven by isShowLike.
        getView<View>(R.id.llLike).click {
            activity.operatePosition = position
            if (t.isShowLike) {
                activity.postVM.cancelLikePost(t.id ?: 0)
            } else {
                ivLike.playAnimation()
                activity.postVM.likePost(t.id ?: 0, activity.circleId)
            }
        }


        val recyclerViewChild = getView<RecyclerView>(R.id.recyclerViewChild)
        val videoFrameLayout = getView<FrameLayout>(R.id.flVideo)
        val containerLayout = getView<FrameLayout>(R.id.flContainer)
        // Player view left over from a previous binding of this holder, if any
        val videoPlayerView =
            if (videoFrameLayout.childCount == 0 || videoFrameLayout.getChildAt(0) !is StyledPlayerView) {
                null
            } else {
                videoFrameLayout.getChildAt(0) as StyledPlayerView
            }
        when {
            // Branches are checked in order: no media list, a lone live item, a lone video item,
            // then everything else (several items, an empty list, or a lone item that is neither
            // live nor video) goes to imageOrVideoMode.
            t.mediaList == null -> {
                recyclerViewChild.gone()
                PlayerHolderView.unbindPlayer(videoPlayerView)
                videoFrameLayout.removeAllViews()
                containerLayout.gone()
            }
            t.mediaList?.size == 1 && t.mediaList?.get(0)
                ?.isLive() == true -> {
                // Unlike the null branch, recyclerViewChild is not hidden here; it is handed to
                // imageOrVideoMode.
                PlayerHolderView.unbindPlayer(videoPlayerView)
                videoFrameLayout.removeAllViews()
                containerLayout.gone()

                CircleExt.imageOrVideoMode(
                    t,
                    recyclerViewChild
                )
            }
            t.mediaList?.size == 1 && t.mediaList?.get(0)
                ?.isVideo() == true -> {
                recyclerViewChild.gone()
                PlayerHolderView.unbindPlayer(videoPlayerView)
                videoFrameLayout.removeAllViews()
                containerLayout.visible()
                // Builds a player for the single video in flContainer; the lambda rebinds this
                // position with the "REFRESH_MUTE_STATUS" payload, which bindWithPayloads sends to
                // CircleExt.updatePayloads first.
                PlayerHolderView.changeSingleVideo(
                    holder.itemView.context,
                    position,
                    t.mediaList!![0],
                    t.mediaList!!,
                    containerLayout,
                    {
                        activity.binding.recyclerView.adapter?.notifyItemChanged(
                            position,
                            "REFRESH_MUTE_STATUS"
                        )
                    },
                    AnswerPostVideoContainerUpdate(
                        containerLayout
                    )
                )
            }
            else -> {
                PlayerHolderView.unbindPlayer(videoPlayerView)
                videoFrameLayout.removeAllViews()
                containerLayout.gone()
                CircleExt.imageOrVideoMode(
                    t,
                    recyclerViewChild
                )
            }
        }
        // A tap anywhere on the row goes to AnswerPostDetailClick with the bind-time position.
        holder.itemView.click(AnswerPostDetailClick(activity, position, t))
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        t: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // When updatePayloads returns false, the base delegate's bindWithPayloads handles the
        // payloads.
        if (!CircleExt.updatePayloads(holder, t, position, payloads)) {
            super.bindWithPayloads(holder, t, position, payloads)
        }
    }


    /**
     * Only posts flagged isAnswerMessage use this delegate and the item_circle_post_answer layout.
     */
    override fun isThisType(item: PostEntity, position: Int): Boolean {
        return item.isAnswerMessage
    }

    override fun getLayoutId(): Int {
        return R.layout.item_circle_post_answer
    }
}
