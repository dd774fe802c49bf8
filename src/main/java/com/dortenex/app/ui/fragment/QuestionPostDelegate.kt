/*
 * Adapter delegate for question posts that are not combined messages. A rebind with payloads is
 * first offered to CircleExt.updatePayloads, and falls back to the default binding only when that
 * returns false. A full bind loads the avatar, hides the delete area and fills the name,
 * description and discussion count. It wires separate handlers, each built from the fragment and
 * the post, for the user info, share icon, content area, discussion count and the row itself.
 */
package com.dortenex.app.ui.fragment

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

internal class QuestionPostDelegate(private val fragment: OutsideCircleFragment) :
    ItemDelegate<PostEntity> {

    override fun getLayoutId(): Int {
        return R.layout.item_circle_post_question
    }

    override fun bindWithPayloads(holder: ViewHolder, t: PostEntity, position: Int, payloads: List<Any>) {
        // 使用自定义的负载更新方法以完成局部更新
        if (!CircleExt.updatePayloads(holder, t, position, payloads)) {
            super.bindWithPayloads(holder, t, position, payloads)
        }
    }

    override fun isThisType(item: PostEntity, position: Int): Boolean {
        return item.isQuestionMessage && !item.isCombineMessage
    }

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        /* avatar */
        holder.getView<ImageView>(R.id.ivAvatar).load(
            t.avatar,
            R.mipmap.icon_avatar
        )
        holder.getView<View>(R.id.llUserInfo).click(action = UserInfoClick(t))
        // The delete control is hidden on every bind of a question post.
        holder.getView<View>(R.id.llDelete).gone()
        /* 内容 */

        holder.setText(R.id.tvName, t.nickname ?: "")
            .setText(R.id.tvDescribe, t.content ?: "")
            .setText(R.id.tvDiscussCount, "已有 ${t.answerNum ?: 0}人 参与了讨论")




        holder.getView<View>(R.id.ivRightImage)
            .click(action = QuestionShareClick(fragment, t))

        holder.getView<View>(R.id.llPostContent).click(action = QuestionAnswerClick(fragment, t))
        holder.getView<View>(R.id.tvDiscussCount).click(action = QuestionOpenClick(fragment, t))

        // This row-level handler covers taps that fall outside the views given their own handlers
        // above.
        holder.itemView.click(action = QuestionOpenClickCopy(fragment, t))
    }
}
