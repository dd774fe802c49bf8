/*
 * Shows the current user's comment notifications as a paged list that InteractiveVM loads from the
 * "topic/myComment" endpoint. initView points the view model at that endpoint and wires the list
 * to the refresh and state layouts. It then binds each InteractiveEntity row: sender avatars and
 * names, a reply line worded by how the current user is involved, and a thumbnail chosen by post
 * type. Tapping the thumbnail or the row opens PostDetailActivity, unless the topic or the comment
 * is flagged deleted, in which case a toast appears instead.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.FragmentInteractiveBinding
import com.dortenex.app.entity.InteractiveEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.circle.PostDetailActivity
import com.dortenex.app.vm.InteractiveVM
import com.dortenex.app.vm.UserVM
import com.galrabex.androidktx.baseVB.PagerLazyVBFragment
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.RoundImageView
import com.galrabex.androidktx.widget.ShapeTextView
import java.util.ArrayList

/**
 *评论@对方列表
 */
class CommentToListFragment : PagerLazyVBFragment<FragmentInteractiveBinding>() {
    private val userVM by lazy { getVM(UserVM::class.java) }
    private val interactiveVM by lazy { getVM(InteractiveVM::class.java) }
    override fun initData() {
    }

    override fun initView() {
        // The endpoint is assigned before bindRecyclerView, so the view model already holds it
        // when the list is attached to the refresh and state layouts.
        interactiveVM.url = "topic/myComment"
        interactiveVM.bindRecyclerView(
            this, binding.recyclerView, binding.smartRefresh, binding.stateLayout,
            true, true
        )
        // A transparent divider only adds spacing between rows: 10dp on tablets, and 10 adapted pt
        // on other devices.
        binding.recyclerView
            .divider(
                color(R.color.transparent),
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(10f) else AdaptScreenUtils.pt2Px(10f)
            )
            .bindData(
                interactiveVM.listData.value ?: ArrayList(), R.layout.item_interactive_comment
            ) { holder, item: InteractiveEntity, _ ->
                if (item.fromAvatar?.split(",")?.size ?: 0 > 1) {
                    // This branch is taken when fromAvatar splits on commas into more than one
                    // entry, e.g. "a.jpg,b.jpg". A null fromAvatar counts as 0 entries because the
                    // elvis is applied before the comparison. The twin-avatar layout shows the
                    // first two URLs and hides the single avatar.
                    holder.getView<View>(R.id.rlAvatar).visible()
                    holder.getView<View>(R.id.ivAvatar).gone()
                    holder.getView<ImageView>(R.id.ivAvatar1)
                        .load(item.fromAvatar?.split(",")?.get(0), R.mipmap.icon_avatar)
                    holder.getView<ImageView>(R.id.ivAvatar2)
                        .load(item.fromAvatar?.split(",")?.get(1), R.mipmap.icon_avatar)
                    // For nicknames "A,B,C" the label reads "A、B...等3人评论", naming the first two
                    // senders and giving the total count.
                    val fromNameList = item.fromNickname?.split(",")
                    holder.setText(
                        R.id.tvName,
                        "${fromNameList?.get(0)}、${fromNameList?.get(1)}...等${fromNameList?.size}人评论"
                    )
                } else {
                    // In the single-sender layout, both the avatar and the name open the profile
                    // of fromUserId.
                    holder.getView<View>(R.id.rlAvatar).gone()
                    holder.getView<RoundImageView>(R.id.ivAvatar).visible()
                    holder.getView<RoundImageView>(R.id.ivAvatar)
                        .load(item.fromAvatar, R.mipmap.icon_avatar)
                    holder.getView<RoundImageView>(R.id.ivAvatar)
                        .click { BusinessTools.toUserDetail(item.fromUserId) }
                    holder.getView<TextView>(R.id.tvName).text =
                        item.fromNickname ?: ""
                    holder.getView<TextView>(R.id.tvName).click { BusinessTools.toUserDetail(item.fromUserId) }
                }
                // The comment's own image is shown only when imgs is non-empty. The branches below
                // may override this.
                if (item.imgs.isNullOrEmpty()) {
                    holder.getView<View>(R.id.tvImageContent).gone()
                } else {
                    holder.getView<View>(R.id.tvImageContent).visible()
                    holder.getView<ImageView>(R.id.tvImageContent).load(item.imgs)
                }
                // Parses a bracketed id list and keeps only the entries equal to the current user
                // id. For example, "[12, 34]" is stripped to "12, 34", split and trimmed into 12
                // and 34, and toIntOrNull drops blank or non-numeric parts. A user id "34" leaves
                // [34].
                val eitsUser = item.eitsUser?.removePrefix("[")?.removeSuffix("]")?.split(",")?.mapNotNull { s ->
                    s.trim().toIntOrNull() // 尝试将字符串转换为整数，对应ID==""
                }?.toIntArray()?.filter {
                    it.toString() == UserHelper.getUserId()
                }
                // A mention takes precedence over every other case. The reply line becomes only a
                // gray notice, and the comment image is hidden again.
                if (!eitsUser.isNullOrEmpty()) {
                    SpanUtils.with(holder.getView<TextView>(R.id.tvReply))
                        .append("在评论中@了你")
                        .setForegroundColor(holder.color(R.color.color_A3A3A3))
                        .create()
                    holder.getView<View>(R.id.tvImageContent).gone()
                } else if (item.topicUserId.toString() == UserHelper.getUserId()) {
                    // This case is reached when the current user owns the topic. With parentId 0
                    // the comment text is shown plainly in the darker color. Any other parentId
                    // prefixes the text with "回复了" and the highlighted toNickname.
                    if (item.parentId == 0) {
                        holder.getView<TextView>(R.id.tvReply).text =
                            item.setContent()
                        holder.getView<TextView>(R.id.tvReply)
                            .setTextColor(holder.getView<TextView>(R.id.tvReply).color(R.color.color_525151))
                        if (item.imgs.isNullOrEmpty()) {
                            holder.getView<View>(R.id.tvImageContent).gone()
                        } else {
                            holder.getView<View>(R.id.tvImageContent).visible()
                            holder.getView<ImageView>(R.id.tvImageContent).load(item.imgs)
                        }
                    } else {
                        SpanUtils.with(holder.getView<TextView>(R.id.tvReply))
                            .append("回复了")
                            .setForegroundColor(holder.color(R.color.color_A3A3A3))
                            .append("${item.toNickname}：").setForegroundColor(holder.color(R.color.main_color))
                            .append(item.setContent()).create()
                        if (item.imgs.isNullOrEmpty()) {
                            holder.getView<View>(R.id.tvImageContent).gone()
                        } else {
                            holder.getView<View>(R.id.tvImageContent).visible()
                            holder.getView<ImageView>(R.id.tvImageContent).load(item.imgs)
                        }
                    }
                } else if (item.toUserId.toString() == UserHelper.getUserId()) {
                    // This case is reached when the comment replies to the current user. A gray
                    // lead-in is shown before the content, and the comment image follows imgs.
                    SpanUtils.with(holder.getView<TextView>(R.id.tvReply))
                        .append("回复了你的评论：")
                        .setForegroundColor(holder.color(R.color.color_A3A3A3))
                        .append(item.setContent()).create()
                    if (item.imgs.isNullOrEmpty()) {
                        holder.getView<View>(R.id.tvImageContent).gone()
                    } else {
                        holder.getView<View>(R.id.tvImageContent).visible()
                        holder.getView<ImageView>(R.id.tvImageContent).load(item.imgs)
                    }
                } else {
                    // In the fallback case only the text and color are set, so the image keeps the
                    // visibility chosen from imgs above.
                    holder.getView<TextView>(R.id.tvReply).text = item.setContent()
                    holder.getView<TextView>(R.id.tvReply)
                        .setTextColor(holder.getView<TextView>(R.id.tvReply).color(R.color.color_525151))
                }
                holder.setText(R.id.tvTime, (item.timeShow ?: ""))
                // Every thumbnail view is reset first because rows are recycled. Without this, a
                // previous item's image, gray background, duration or text would leak into this
                // row.
                holder.getView<ImageView>(R.id.ivImage).gone()
                holder.getView<ImageView>(R.id.ivImage).background = null
                holder.getView<ShapeTextView>(R.id.tvVideoDuration).gone()
                holder.getView<TextView>(R.id.tvPostContent).gone()
                // Only topics not flagged deleted are shown by postType. Types outside the four
                // cases leave all thumbnail views hidden.
                if (item.topicDelFlag != InteractiveEntity.DelFlagType.Delete.type) {
                    when (item.postType) {
                        InteractiveEntity.PostType.SingleText -> {
                            holder.getView<TextView>(R.id.tvPostContent).visible()
                            holder.getView<TextView>(R.id.tvPostContent).text =
                                item.topicContent ?: ""
                        }
                        InteractiveEntity.PostType.Image -> {
                            holder.getView<ImageView>(R.id.ivImage).visible()
                            holder.getView<ImageView>(R.id.ivImage).scaleType = ImageView.ScaleType.CENTER_CROP
                            holder.getView<ImageView>(R.id.ivImage).load(item.mediaPhoto)
                        }
                        InteractiveEntity.PostType.Video -> {
                            // Video posts reuse the cover image and add the duration badge on top
                            // of it.
                            holder.getView<ImageView>(R.id.ivImage).scaleType = ImageView.ScaleType.CENTER_CROP
                            holder.getView<ImageView>(R.id.ivImage).visible()
                            holder.getView<ImageView>(R.id.ivImage).load(item.mediaPhoto)
                            holder.getView<ShapeTextView>(R.id.tvVideoDuration).visible()
                            holder.getView<ShapeTextView>(R.id.tvVideoDuration).text = item.videoDuration
                        }
                        InteractiveEntity.PostType.Audio -> {
                            holder.getView<ImageView>(R.id.ivImage).visible()
                            // Audio posts show a fixed icon scaled to fit inside, not the post's
                            // media.
                            holder.getView<ImageView>(R.id.ivImage).scaleType = ImageView.ScaleType.CENTER_INSIDE
                            holder.getView<ImageView>(R.id.ivImage).load(R.mipmap.icon_audio_right)
                        }
                        else -> {
                        }
                    }
                } else {
                    // A deleted topic gets an empty gray placeholder. This background is what the
                    // reset above clears for later rows.
                    holder.getView<ImageView>(R.id.ivImage).scaleType = ImageView.ScaleType.CENTER_CROP
                    holder.getView<ImageView>(R.id.ivImage).visible()
                    holder.getView<ImageView>(R.id.ivImage).load(null)
                    holder.getView<ImageView>(R.id.ivImage).setBackgroundColor(holder.color(R.color.gray11))
                }
                // The thumbnail checks only the topic's delete flag and opens the post with
                // DETAIL_ID alone.
                holder.getView<View>(R.id.rlImage).click {
                    if (item.topicDelFlag == InteractiveEntity.DelFlagType.Delete.type) {
                        with(Tool) {
                            holder.toastCircle(
                                "原内容已被删除", Tool.ToastStyle.whiteNoIcon, position = AdaptScreenUtils.pt2Px(-200f)
                            )
                        }
                    } else {
                        val intent = Intent(activity, PostDetailActivity::class.java)
                        intent.putExtras(arrayOf<Pair<String, Any?>>("DETAIL_ID" to item.topicId).toBundle()!!)
                        startActivity(intent)
                    }
                }
                // The whole row checks the topic flag before the comment flag, so a deleted topic
                // always gives the topic message. When neither is deleted, the row opens the post
                // with both DETAIL_ID and COMMENT_ID.
                holder.itemView.click {
                    if (item.topicDelFlag == InteractiveEntity.DelFlagType.Delete.type) {
                        with(Tool) {
                            this@CommentToListFragment.toastCircle(
                                "原内容已被删除", Tool.ToastStyle.whiteNoIcon, position = AdaptScreenUtils.pt2Px(-200f)
                            )
                        }
                    } else if (item.delFlag == InteractiveEntity.DelFlagType.Delete.type) {
                        with(Tool) {
                            this@CommentToListFragment.toastCircle(
                                "原评论已被删除", Tool.ToastStyle.whiteNoIcon, position = AdaptScreenUtils.pt2Px(-200f)
                            )
                        }
                    } else {
                        val intent = Intent(activity, PostDetailActivity::class.java)
                        intent.putExtras(
                            arrayOf<Pair<String, Any?>>(
                                "DETAIL_ID" to item.topicId,
                                "COMMENT_ID" to item.id
                            ).toBundle()!!
                        )
                        startActivity(intent)
                    }

                }
            }
        // The state layout's config block triggers autoRefresh on the refresh layout, which begins
        // loading the first page.
        binding.stateLayout.config {
            binding.smartRefresh.autoRefresh()
        }
    }
}
