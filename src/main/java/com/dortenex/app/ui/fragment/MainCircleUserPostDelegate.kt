/*
 * Binds one post row in the circle feed. It accepts only posts that are normal messages and not
 * combined messages. bind fills the avatar, name, counters, expandable text and the isOut marker.
 * It then wires the share/report popup and the collect and like toggles, which call
 * fragment.postVM, and picks one of three media layouts. Rows are recycled, so every media branch
 * first unbinds and clears any player left in flVideo. bindWithPayloads lets
 * CircleExt.updatePayloads try partial refreshes, such as the mute-status payload sent from the
 * single-video branch, before falling back.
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
 * 用户发表的帖子列表项
 */
class MainCircleUserPostDelegate(private val fragment: MainCircleFragment) : ItemDelegate<PostEntity> {
    /** 类型判断条件 */
    override fun isThisType(item: PostEntity, position: Int): Boolean =
        item.isNormalMessage && !item.isCombineMessage

    /** 获取布局id */
    override fun getLayoutId(): Int = R.layout.item_circle

    /** 绑定数据 */
    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        //头像
        holder.getView<ImageView>(R.id.ivAvatar).load(t.avatar, R.mipmap.icon_avatar)
        //用户信息点击
        holder.getView<View>(R.id.llUserInfo).click(UserDetailClickListener(t, fragment, position))
        //姓名、收藏数点赞数评论数设置
        val isOut = t.isOut
        // A null nickname shows an empty name. The counters are shown as raw numbers with no
        // formatting.
        holder.setText(R.id.tvName, t.nickname ?: "").setText(R.id.tvCollect, t.collectNum.toString())
            .setText(R.id.tvLike, t.likeNum.toString()).setText(R.id.tvComment, t.commentNum.toString())
        //评论点击
        holder.getView<View>(R.id.llComment).click(PostDetailFromCommentClickListener(fragment, position, t))
        //文案内容
        val tvDescribe = holder.getView<ShapeTextView>(R.id.tvDescribe)
        val tvExpand = holder.getView<ShapeTextView>(R.id.tvExpand)
        // This is the fragment's list RecyclerView, not the row's own view. CircleExt gets it
        // together with the row views to handle expand and collapse.
        val rv = (fragment.binding as FragmentCircleMainBinding).recyclerView
        CircleExt.processExpand(rv, tvDescribe, tvExpand, t, holder.bindingAdapterPosition)
        tvDescribe.click(ItemClickForwarder(holder))
        //是否异地展示
        val ivIsOut = holder.getView<ImageView>(R.id.ivIsOut)
        // Only isOut == 1 shows the marker. Any other value, such as 0 or 2, hides it.
        if (isOut == 1) ivIsOut.visible() else ivIsOut.gone()
        //分享、举报
        holder.getView<View>(R.id.ivRightImage).click {
            // A null post id is sent to the share popup as 0.
            XPopup.Builder(fragment.requireContext()).navigationBarColor(Ext.NavBarColor.Grey.color)
                .asCustom(
                    BottomSharePopup(
                        fragment.requireContext(),
                        t.id ?: 0,
                        BusinessTools.ReportType.Posts.type,
                        t.userId,
                        PostOperationListener(fragment, t)
                    )
                ).show()
        }
        //收藏、点赞
        val ivCollect = holder.getView<LottieAnimationView>(R.id.ivCollect)
        // Progress 1f jumps to the last animation frame and 0f to the first, without playing. This
        // resets a recycled view to the post's current state.
        ivCollect.progress = if (t.isShowCollect) 1f else 0f
        holder.getView<View>(R.id.llCollect).click {
            // This writes to a field shared by all rows. A tap on another row replaces the value
            // before any later reading.
            fragment.operatePosition = position
            // The cancel path plays no reverse animation. The icon keeps its progress until the
            // row is bound again.
            if (t.isShowCollect) fragment.postVM.cancelCollectPost(t.id ?: 0)
            else {
                // The animation starts right away, before the collect request returns.
                ivCollect.playAnimation()
                fragment.postVM.collectPost(t.id ?: 0,fragment.circleId)
            }
        }
        val ivLike = holder.getView<LottieAnimationView>(R.id.ivLike)
        ivLike.progress = if (t.isShowLike) 1f else 0f
        holder.getView<View>(R.id.llLike).click {
            // This works the same way as collect: the row is recorded first, then either cancel is
            // requested or the animation plays and a like is requested.
            fragment.operatePosition = position
            if (t.isShowLike) fragment.postVM.cancelLikePost(t.id ?: 0)
            else {
                ivLike.playAnimation()
                fragment.postVM.likePost(t.id ?: 0,fragment.circleId)
            }
        }
        //音频容器
        val rvAudio = (fragment.binding as FragmentCircleMainBinding).recyclerView
        CircleExt.setAudioRecyclerView(rvAudio, holder, t, position)
        //多图、视频布局处理
        val recyclerViewChild = holder.getView<RecyclerView>(R.id.recyclerViewChild)
        val flVideo = holder.getView<FrameLayout>(R.id.flVideo)
        val flContainer = holder.getView<FrameLayout>(R.id.flContainer)
        // Only the first child is checked. The safe cast gives null if that child is not a
        // StyledPlayerView.
        val playerView: StyledPlayerView? = if (flVideo.childCount != 0) flVideo.getChildAt(0) as? StyledPlayerView else null
        when {
            //没有媒体资源
            t.mediaList == null -> {
                recyclerViewChild.gone()
                PlayerHolderView.unbindPlayer(playerView)
                flVideo.removeAllViews()
                flContainer.gone()
            }
            //单个直播资源：隐藏独立视频视图，显示图文资源视图
            t.mediaList?.size == 1 && t.mediaList?.get(0)?.isLive() == true -> {
                // A single item is tested with isLive before isVideo. So a live item takes this
                // grid path even if isVideo would also be true.
                PlayerHolderView.unbindPlayer(playerView)
                flVideo.removeAllViews()
                flContainer.gone()
                CircleExt.imageOrVideoMode(t, recyclerViewChild)
            }
            //如果只有一个视频显示独立视频视图、隐藏图文资源视图
            t.mediaList?.size == 1 && t.mediaList?.get(0)?.isVideo() == true -> {
                recyclerViewChild.gone()
                PlayerHolderView.unbindPlayer(playerView)
                flVideo.removeAllViews()
                flContainer.visible()
                // The first callback refreshes this row with the "REFRESH_MUTE_STATUS" payload,
                // which goes through bindWithPayloads rather than a full bind. The second callback
                // gives flContainer to updateOldVideoContainer.
                PlayerHolderView.changeSingleVideo(
                    holder.itemView.context, position, t.mediaList!![0], t.mediaList!!, flContainer, {
                        (fragment.binding as FragmentCircleMainBinding).recyclerView.adapter
                            ?.notifyItemChanged(position, "REFRESH_MUTE_STATUS")
                    }, {
                        PlayerHolderView.updateOldVideoContainer(flContainer)
                    })
            }
            //图文资源直接显示
            else -> {
                // This branch covers any other list, including an empty one or one with several
                // items. All of them go to the child grid.
                PlayerHolderView.unbindPlayer(playerView)
                flVideo.removeAllViews()
                flContainer.gone()
                CircleExt.imageOrVideoMode(t, recyclerViewChild)
            }
        }
        // The whole row opens the post detail. tvDescribe uses its own forwarder set above.
        holder.itemView.click(PostDetailClickListener(fragment, position, t))
    }

    /** 有负载 */
    override fun bindWithPayloads(holder: ViewHolder, t: PostEntity, position: Int, payloads: List<Any>) {
        // updatePayloads returns true when it handled the payloads. Otherwise the interface's
        // default payload handling runs.
        if (!CircleExt.updatePayloads(holder, t, position, payloads)) super.bindWithPayloads(
            holder, t, position, payloads
        )
    }
}
