/*
 * Binds one answer-type post row in the user details list, for items that are answer messages but
 * not combine messages. bind sets up a date header that appears only where the date changes, then
 * the avatar, counters and click handlers, each built with the activity, position and post. It
 * then picks a media mode: nothing, a single inline video in flContainer, or the child list
 * handled by CircleExt.imageOrVideoMode. Payload updates go first to CircleExt.updatePayloads and
 * fall back to a full bind only when that returns false.
 */
package com.dortenex.app.ui.activity.user

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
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
import com.lxj.xpopup.ImageModel
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.ShapeTextView
import android.view.View

class AnswerPostOtherDelegate(private val activity: UserDetailsActivity) :
    ItemDelegate<PostEntity> {
    override fun bind(
        holder: ViewHolder,
        data: PostEntity,
        position: Int
    ) {
        val tvTime = holder.getView<ShapeTextView>(R.id.tvTime)
        // The date header works as a group separator: row 0 always shows it, with empty text when
        // dateName is null. Later rows compare against the previous item in the adapter's data,
        // which assumes the list's adapter is a MultiItemTypeAdapter of PostEntity. Example: dates
        // A, A, B show headers on rows 0 and 2 only.
        if (position == 0) {
            tvTime.visible()
            tvTime.setText(data.dateName ?: "")
        } else if ((activity.binding.recyclerView.adapter as MultiItemTypeAdapter<PostEntity>).data[position - 1].dateName == data.dateName) {
            tvTime.gone()
        } else if (data.dateName.isNullOrEmpty()) {
            tvTime.gone()
        } else {
            tvTime.setText(data.dateName)
            tvTime.visible()
        }

        val ivAvatar = holder.getView<ImageView>(R.id.ivAvatar)
        ivAvatar.load(data.avatar, placeholder = R.mipmap.icon_avatar)
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        tvTitle.click(QuestionOpenClick(activity, position, data))
        val llUserInfo = holder.getView<View>(R.id.llUserInfo)
        // Tapping the user block opens the author's profile by userId, apart from the whole-row
        // click set at the end of bind.
        llUserInfo.click { BusinessTools.toUserDetail(data.userId) }
        holder
            .setText(R.id.tvName, data.nickname ?: "")
            .setText(R.id.tvCollect, data.collectNum.toString())
            .setText(R.id.tvLike, data.likeNum.toString())
            .setText(R.id.tvComment, data.commentNum.toString())
            .setText(R.id.tvTitle, data.pidTitle.toString())


        val ivRightImage = holder.getView<View>(R.id.ivRightImage)
        // The share popup carries the report entry (BottomSharePopup opens ReportActivity itself).
        ivRightImage.click(ShareClick(activity, data))


        val llComment = holder.getView<View>(R.id.llComment)
        llComment.click(AnswerPostDetailClick5(activity, position, data))

        val tvDescribe = holder.getView<ShapeTextView>(R.id.tvDescribe)
        val tvExpand = holder.getView<ShapeTextView>(R.id.tvExpand)
        // CircleExt works out the description's expand state from holder.bindingAdapterPosition,
        // while the click handlers get the bind position argument.
        CircleExt.processExpand(
            activity.binding.recyclerView,
            tvDescribe,
            tvExpand,
            data,
            holder.bindingAdapterPosition
        )
        tvDescribe.click(AnswerPostDetailClick6(activity, position, data))

        val ivCollect = holder.getView<LottieAnimationView>(R.id.ivCollect)
        // Setting progress directly shows the end frame (1.0) or the start frame (0.0) without
        // playing the animation, so a recycled row shows the current collect state. The click
        // handler gets the view so it can animate it.
        ivCollect.progress = if (data.isShowCollect) 1.0F else 0.0F
        val llCollect = holder.getView<View>(R.id.llCollect)
        llCollect.click(CollectClick(activity, position, data, ivCollect))

        val ivLike = holder.getView<LottieAnimationView>(R.id.ivLike)
        ivLike.progress = if (data.isShowLike) 1.0F else 0.0F
        val llLike = holder.getView<View>(R.id.llLike)
        llLike.click(LikeClick(activity, position, data, ivLike))

        val recyclerViewChild = holder.getView<RecyclerView>(R.id.recyclerViewChild)
        val flVideo = holder.getView<FrameLayout>(R.id.flVideo)
        val flContainer = holder.getView<FrameLayout>(R.id.flContainer)

        // Picks up any StyledPlayerView an earlier bind left in flVideo so its player can be
        // unbound below. A child of any other type gives null.
        val videoView = if (flVideo.childCount == 0) {
            null
        } else {
            val existedView: View = flVideo.getChildAt(0)
            existedView as? StyledPlayerView
        }

        when {
            // Every branch unbinds the player and empties flVideo. This stops a recycled row from
            // keeping another post's player.
            data.mediaList == null -> {
                recyclerViewChild.gone()
                PlayerHolderView.unbindPlayer(videoView)
                flVideo.removeAllViews()
                flContainer.gone()
            }
            //直播
            data.mediaList?.size == 1 && data.mediaList?.get(0)?.isLive() == true -> {
                // A single live item is not played inline. It goes to imageOrVideoMode on the
                // child list, which is why recyclerViewChild is not hidden in this branch.
                PlayerHolderView.unbindPlayer(videoView)
                flVideo.removeAllViews()
                flContainer.gone()
                CircleExt.imageOrVideoMode(
                    data,
                    recyclerViewChild
                )
            }
            //视频
            data.mediaList?.size == 1 && data.mediaList?.get(0)?.isVideo() == true -> {
                recyclerViewChild.gone()
                PlayerHolderView.unbindPlayer(videoView)
                flVideo.removeAllViews()
                flContainer.visible()
                // The first media item is cast to ImageModel, so media entries must be of that
                // type. The mute and container callbacks are built with this position and
                // flContainer.
                PlayerHolderView.changeSingleVideo(
                    holder.itemView.context,
                    position,
                    data.mediaList?.get(0) as ImageModel,
                    data.mediaList!!,
                    flContainer,
                    RefreshMuteStatus(activity, position),
                    UpdateOldVideoContainer(flContainer))
            }
            else -> {
                // This branch takes more than one item, a single item that is neither live nor
                // video, and an empty list.
                PlayerHolderView.unbindPlayer(videoView)
                flVideo.removeAllViews()
                flContainer.gone()
                CircleExt.imageOrVideoMode(data, recyclerViewChild)
            }
        }

        // The whole row opens the post detail. Child views that have their own click handlers get
        // their taps first.
        holder.itemView.click(AnswerPostDetailClick11(activity, position, data))
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        entity: PostEntity,
        i: Int,
        list: List<Any>
    ) {
        // CircleExt handles a partial refresh when it recognises the payloads. Otherwise the
        // default path runs.
        if (!CircleExt.updatePayloads(holder, entity, i, list)) {
            super.bindWithPayloads(holder, entity, i, list)
        }
    }

    override fun isThisType(item: PostEntity, position: Int): Boolean {
        // GroupPostDelegate claims every combine message, so this check excludes those to keep the
        // two delegates from matching the same item.
        return item.isAnswerMessage && !item.isCombineMessage
    }

    override fun getLayoutId(): Int {
        return R.layout.item_circle_post_answer_other
    }
}
