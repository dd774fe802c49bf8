/*
 * Renders question posts in the circle list as an EasyAdapter item delegate. isThisType claims
 * items whose isQuestionMessage is true. bind fills the avatar, name, text and discussion count
 * and attaches click handlers, and bindWithPayloads tries a partial update before anything else.
 * Each handler is created on every bind with the current item, so a recycled row's taps refer to
 * the post now bound to it.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import android.widget.ImageView
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.CircleExt
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible

/**
 * 提问类型帖子
 */
internal class QuestionPostDelegate(private val activity: CircleCombineActivity) : ItemDelegate<PostEntity> {

    override fun isThisType(item: PostEntity, position: Int): Boolean {
        return item.isQuestionMessage
    }

    override fun getLayoutId(): Int = R.layout.item_circle_post_question

    override fun bind(holder: ViewHolder, item: PostEntity, position: Int) {
        holder.getView<ImageView>(R.id.ivAvatar).load(item.avatar, R.mipmap.icon_avatar)
        holder.getView<View>(R.id.llUserInfo).click(action = QuestionUserInfoClick(item))
        val ivIsOut = holder.getView<ImageView>(R.id.ivIsOut)
        // Only isOut == 1 shows the marker; any other value hides it.
        if (item.isOut == 1) {
            ivIsOut.visible()
        } else {
            ivIsOut.gone()
        }
        // The delete entry is hidden for every question post.
        holder.getView<View>(R.id.llDelete).gone()
        holder.setText(R.id.tvName, item.nickname ?: "")
            .setText(R.id.tvDescribe, item.content?.toString() ?: "")
            .setText(R.id.tvDiscussCount, "已有 ${item.answerNum ?: 0}人 参与了讨论")
        holder.getView<View>(R.id.ivRightImage).click(action = QuestionRightImageClick(activity, item))
        holder.getView<View>(R.id.llPostContent).click(action = QuestionContentClick(activity, item))
        holder.getView<View>(R.id.tvDiscussCount).click(action = QuestionDiscussClick(activity, item))
        holder.itemView.click(action = QuestionItemClick(activity, item))
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        item: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // updatePayloads reports whether it handled the payloads itself.
        val isPartial = CircleExt.updatePayloads(
            holder,
            item,
            position,
            payloads
        )
        // When it returns false, the base implementation handles the bind instead.
        if (!isPartial) super.bindWithPayloads(holder, item, position, payloads)
    }
}
