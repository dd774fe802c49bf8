/*
 * Binds one PostEntity into an item_circle_me row of MeFragment's post list, filling the counts, a
 * date header, expandable text, audio and media, and wiring the click handlers. It reads the
 * previous item from the fragment's RecyclerView adapter to decide whether the date header shows,
 * and hands media layout and playback to CircleExt and PlayerHolderView. The like, delete and row
 * clicks store the row in fragment.operatePosition before they call postVM or launch the detail
 * screen through fragment.toDetailLauncher. This lets the fragment find the affected row when the
 * result returns. Partial updates go through bindWithPayloads, which falls back to the normal bind
 * when CircleExt.updatePayloads returns false.
 */
package com.dortenex.app.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.PlayerHolderView
import com.dortenex.app.ui.activity.circle.PostDetailActivity
import com.dortenex.app.ui.popup.XpopupUtils
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.ShapeTextView

/**
 * Holds the fragment so each bind can reach its binding, its view model, operatePosition and its
 * result launcher.
 */
class UserPostItemDelegate(val fragment: MeFragment) : ItemDelegate<PostEntity> {

    override fun getLayoutId(): Int = R.layout.item_circle_me

    /**
     * Claims only normal posts that are not combined messages, and leaves every other item to
     * other delegates of the MultiItemTypeAdapter.
     */
    override fun isThisType(item: PostEntity, position: Int): Boolean = item.isNormalMessage && !item.isCombineMessage

    @SuppressLint("CheckResult")
    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        holder.run {
            // 内容文本
            setText(R.id.tvDescribe, t.content.orEmpty())
                .setText(R.id.tvCollect, t.collectNum.toString())
                .setText(R.id.tvLike, t.likeNum.toString())
                .setText(R.id.tvComment, t.commentNum.toString())
                .setText(R.id.tvTimeBottom, t.bottomText)
                // 日期
            val tvTime = getView<ShapeTextView>(R.id.tvTime)
            // Shows the date only when it differs from the previous row's date, so posts with the
            // same date share one header. For example, rows dated A, A, B show the header on rows
            // 0 and 2.
            if (position != 0) {
                // The cast expects the list's adapter to be a MultiItemTypeAdapter of PostEntity.
                // Here position is at least 1, so position - 1 is a valid index.
                val previousItem = (fragment.binding.recyclerView.adapter as MultiItemTypeAdapter<PostEntity>).data[position - 1]
                if (previousItem.dateName != t.dateName
                    && !t.dateName.isNullOrEmpty()
                ) {
                    tvTime.text = t.dateName
                    tvTime.visible()
                } else {
                    tvTime.gone()
                }
            } else {
                // The first row always shows its header, and the header is blank when dateName is
                // null.
                tvTime.visible()
                tvTime.text = t.dateName.orEmpty()
            }
            // 点击评论区
            getView<View>(R.id.llComment).click(PostDetailClick(fragment, position, t))
            // 文本展开折叠效果
            val tvDescribe = getView<ShapeTextView>(R.id.tvDescribe)
            val tvExpand = getView<ShapeTextView>(R.id.tvExpand)
            // Expand and collapse use the holder's current bindingAdapterPosition rather than the
            // position captured at bind time.
            CircleExt.processExpand(fragment.binding.recyclerView,tvDescribe, tvExpand, t,bindingAdapterPosition)

            tvDescribe.click {
                // Forwards taps on the description to the row click, so tapping the text also
                // opens the detail screen.
                itemView.performClick()
            }

            // 收藏按钮
            val ivCollect = holder.getView<LottieAnimationView>(R.id.ivCollect)
            // Sets the Lottie frame directly, 1 for collected and 0 for not, so a bind shows the
            // state without animating.
            ivCollect.setProgress(if (t.isShowCollect) 1f else 0f)

            holder.getView<View>(R.id.llCollect)
                .click(PostCollectClick(fragment, position, t, ivCollect))

            // 点赞按钮
            val ivLike = holder.getView<LottieAnimationView>(R.id.ivLike)
            ivLike.setProgress(if (t.isShowLike) 1f else 0f)

            holder.getView<View>(R.id.llLike).click {
                // Records the row before the request so the fragment can tell which row the like
                // result belongs to.
                fragment.operatePosition = position
                if (t.isShowLike) {
                    // A null id is sent as 0.
                    fragment.postVM.cancelLikePost(t.id ?: 0)
                } else {
                    // Only liking plays the animation, and cancelling starts no animation here.
                    ivLike.playAnimation()
                    fragment.postVM.likePost(t.id ?: 0, t.circleId ?: 0)
                }
            }
            // 语音区
            CircleExt.setAudioRecyclerView(fragment.binding.recyclerView,holder, t, bindingAdapterPosition)

            // 图片、视频区
            val recyclerViewChild = getView<RecyclerView>(R.id.recyclerViewChild)
            val flVideo = holder.getView<FrameLayout>(R.id.flVideo)
            val mediaRootContainer = holder.getView<FrameLayout>(R.id.flContainer)
            // flVideo 中已有的 PlayerView
            val playerView = if (flVideo.childCount != 0)
                // A recycled row may still hold a StyledPlayerView from an earlier video, and it
                // is taken here so that every branch can unbind it.
                flVideo.getChildAt(0) as? StyledPlayerView
            else null

            // Branches are checked in order, so a single live item takes the image path before the
            // video check. A list of two or more items, or a single item that is neither live nor
            // video, falls to the else branch.
            when {
                // 1. 只有文本
                t.mediaList == null -> {
                    recyclerViewChild.gone()
                    PlayerHolderView.unbindPlayer(playerView)
                    flVideo.removeAllViews()
                    mediaRootContainer.gone()
                }

                // 2. 有实况视频
                t.mediaList?.size == 1 && t.mediaList?.get(0)?.isLive() == true -> {
                    PlayerHolderView.unbindPlayer(playerView)
                    flVideo.removeAllViews()
                    mediaRootContainer.gone()
                    CircleExt.imageOrVideoMode(t, recyclerViewChild)
                }

                // 3. 有视频
                t.mediaList?.size == 1 && t.mediaList?.get(0)?.isVideo() == true -> {
                    recyclerViewChild.gone()
                    PlayerHolderView.unbindPlayer(playerView)
                    flVideo.removeAllViews()
                    mediaRootContainer.visible()
                    // The first callback asks the adapter to rebind this row with the
                    // REFRESH_MUTE_STATUS payload, and that rebind arrives through
                    // bindWithPayloads.
                    PlayerHolderView.changeSingleVideo(
                        holder.itemView.context,
                        position,
                        t.mediaList?.get(0)!!,
                        t.mediaList!!,
                        mediaRootContainer,
                        {
                            (fragment.binding.recyclerView.adapter)?.notifyItemChanged(position, "REFRESH_MUTE_STATUS")
                        },
                        {
                            PlayerHolderView.updateOldVideoContainer(mediaRootContainer)
                        })
                }

                // 4. 有图片
                else -> {
                    PlayerHolderView.unbindPlayer(playerView)
                    flVideo.removeAllViews()
                    mediaRootContainer.gone()
                    CircleExt.imageOrVideoMode(t, recyclerViewChild)
                }
            }

            // 删除按钮
            this.getView<View>(R.id.ivDelete).click{
                // The post is deleted only when the dialog's right button is pressed. The position
                // is read from bindingAdapterPosition at that moment, so it follows the row even
                // if items moved.
                XpopupUtils.showDouble(
                    "要删除该贴子？", onRightCLick = {
                        fragment.operatePosition = bindingAdapterPosition
                        fragment.postVM.deletePost(t.id ?: 0)
                    }, rightText = "删除"
                )
            }

            // 详情item点击
            this.itemView.click{
                // Opens the detail screen through the fragment's launcher, so the fragment can
                // handle the result with operatePosition.
                fragment.operatePosition = position
                val intent = Intent(fragment.activity, PostDetailActivity::class.java)
                intent.putExtra("DETAIL_ID", t.id)
                intent.putExtra("CIRCLE_ID", t.circleId)
                fragment.toDetailLauncher.launch(intent)
            }
        }
    }

    /**
     * payload刷新之后的bind
     *
     * @param payloads 如果Payload返回为true，则无需刷新；否则，正常刷新
     */
    override fun bindWithPayloads(holder: ViewHolder, t: PostEntity, position: Int, payloads: List<Any>) {
        // When updatePayloads reports that it handled the payloads, nothing more is done.
        // Otherwise the super implementation binds the row.
        if (!CircleExt.updatePayloads(holder, t, position, payloads))
            super.bindWithPayloads(holder, t, position, payloads)
    }
}
