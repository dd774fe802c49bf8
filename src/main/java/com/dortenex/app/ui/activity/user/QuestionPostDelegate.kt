/*
 * Binds question posts that are not combined messages in the activity's multi-type post list. bind
 * shows a date header only where a new date group starts, fills in the avatar, name, content and
 * answer count, and wires each area to its own click handler object. Partial updates go through
 * CircleExt.updatePayloads first.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import android.widget.ImageView
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.CircleExt
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.ShapeTextView

class QuestionPostDelegate(
    private val activity: UserDetailsActivity
) : ItemDelegate<PostEntity> {
    override fun getLayoutId(): Int = R.layout.item_circle_post_question_other

    override fun isThisType(item: PostEntity, position: Int): Boolean {
        // Combined messages are excluded even when they are questions.
        return item.isQuestionMessage && !item.isCombineMessage
    }

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        // The date header is only shown when the date differs from the previous item
        holder.getView<ShapeTextView>(R.id.tvTime).apply {
            // The first row always shows the header, even when its text is empty.
            if (position == 0) {
                visible()
                text = t.dateName.orEmpty()
            } else {
                // This cast fails if the recycler's adapter is not this MultiItemTypeAdapter of
                // posts. For example, "Today" after "Today" hides the header, and "Yesterday"
                // after "Today" shows it.
                val last = (activity.binding.recyclerView.adapter as MultiItemTypeAdapter<PostEntity>)
                        .data[position - 1]
                if (last.dateName != t.dateName) {
                    // A date that changed to null or empty hides the header instead of showing a
                    // blank label.
                    val isEmpty = t.dateName.isNullOrEmpty()
                    if (isEmpty) gone() else {
                        text = t.dateName
                        visible()
                    }
                } else gone()
            }
        }

        holder.getView<ImageView>(R.id.ivAvatar)
            .load(t.avatar, R.mipmap.icon_avatar)
        holder.getView<View>(R.id.llUserInfo)
            .click { QuestionPostUserClick(t)(it) }
        holder.setText(R.id.tvName, t.nickname.orEmpty())
            .setText(R.id.tvDescribe, t.content ?: "")
            .setText(R.id.tvDiscussCount, "已有 ${t.answerNum ?: 0}人 参与了讨论")

        holder.getView<View>(R.id.ivRightImage)
            .click { QuestionPostSharePopupClick(activity, t)(it) }
        holder.getView<View>(R.id.llPostContent)
            .click { QuestionPostAnswerClick(activity, t)(it) }
        holder.getView<View>(R.id.tvDiscussCount)
            .click { QuestionPostDetailClick(activity, t)(it) }
        // Child views with their own click listeners take taps in their own areas. This handler
        // covers the rest of the row.
        holder.itemView.click { QuestionPostDetailClickAlt(activity, t)(it) }
    }

    override fun bindWithPayloads(holder: ViewHolder, t: PostEntity, position: Int, payloads: List<Any>) {
        // A false result means updatePayloads did not handle these payloads, so the interface's
        // default bindWithPayloads runs instead.
        if (!CircleExt.updatePayloads(holder, t, position, payloads)) {
            super.bindWithPayloads(holder, t, position, payloads)
        }
    }
}
