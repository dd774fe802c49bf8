/*
 * Renders question posts that are not combine messages as one view type of the circle feed
 * adapter. bind fills in the avatar, name, question text and participant count, and hides the
 * delete row. It then attaches one handler to each area: UserDetailClickListener on the user info,
 * and QuestionPostShareClick, QuestionPostAnswerClick and QuestionPostDetailClick on the right
 * image, content and count. A tap anywhere else on the row opens QuestionActivity. Payload updates
 * go to CircleExt first, and a full bind is the fallback.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.ui.activity.circle.QuestionActivity
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.visible

class QuestionPostItemDelegate(
    private val fragment: MainCircleFragment
) : ItemDelegate<PostEntity> {

    override fun isThisType(item: PostEntity, position: Int): Boolean {
        // Only standalone question posts match here; a post flagged as both a question and a
        // combine message is not rendered by this delegate.
        return item.isQuestionMessage && !item.isCombineMessage
    }

    override fun getLayoutId(): Int {
        return R.layout.item_circle_post_question
    }

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        holder.getView<ImageView>(R.id.ivAvatar).load(t.avatar, R.mipmap.icon_avatar)
        holder.getView<View>(R.id.llUserInfo).click {
            UserDetailClickListener(t, fragment, position).invoke(it)
        }
        // The delete control is hidden on every bind, which also resets recycled holders.
        holder.getView<View>(R.id.llDelete).gone()
        holder.setText(R.id.tvName, t.nickname ?: "")
        holder.setText(R.id.tvDescribe, t.content ?: "")
        holder.setText(R.id.tvDiscussCount, "已有 ${t.answerNum ?: 0}人 参与了讨论")
        holder.getView<View>(R.id.ivRightImage).click(QuestionPostShareClick(fragment, t))
        val outImg = holder.getView<ImageView>(R.id.ivIsOut)
        // Only isOut == 1 shows the marker, while null or any other value hides it. Both branches
        // are needed because holders are recycled.
        if (t.isOut == 1) {
            outImg.visible()
        } else {
            outImg.gone()
        }
        holder.getView<View>(R.id.llPostContent).click(QuestionPostAnswerClick(fragment, t))
        holder.getView<View>(R.id.tvDiscussCount).click(QuestionPostDetailClick(fragment, t))
        holder.itemView.click {
            val intent = Intent(fragment.activity, QuestionActivity::class.java)
            // answerNum falls back to 0 here, matching the count text, and the toBundle() result
            // is force-unwrapped.
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "PID" to t.id,
                    "PID_TITLE" to t.content,
                    "PID_NUM" to (t.answerNum ?: 0)
                ).toBundle()!!
            )
            fragment.startActivity(intent)
        }
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        t: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // When updatePayloads returns false, the default path runs and rebinds the row; when it
        // returns true, that path is skipped.
        if (!CircleExt.updatePayloads(holder, t, position, payloads)) {
            super.bindWithPayloads(holder, t, position, payloads)
        }
    }

}
