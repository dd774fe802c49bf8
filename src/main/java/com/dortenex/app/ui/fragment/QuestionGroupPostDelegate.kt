/*
 * Adapter delegate that draws a post which is both a question and a combined message as a group
 * row, and opens the combined view for that group when the row is tapped.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.activity.circle.CircleCombineActivity
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.widget.RoundImageView

class QuestionGroupPostDelegate(private val fragment: MainCircleFragment) :
    ItemDelegate<PostEntity> {
    override fun getLayoutId(): Int = R.layout.item_circle_post_group

    /**
     * The user block opens the author's profile; the row opens CircleCombineActivity with the post
     * id as GROUP_ID and the fragment's circleId as CIRCLE_ID.
     */
    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) = with(holder) {
        getView<RoundImageView>(R.id.ivAvatarGroup).load(t.avatar, R.mipmap.icon_avatar)
        getView<View>(R.id.llUserInfo).click { BusinessTools.toUserDetail(t.userId) }
        setText(R.id.tvNameGroup, t.nickname ?: "").setText(R.id.tvGroupNumber, t.groupText)
        itemView.click {
            val pairs = arrayOf<Pair<String, Any?>>(
                Pair("GROUP_ID", t.id),
                Pair("CIRCLE_ID", fragment.circleId)
            )
            val intent = Intent(fragment.activity, CircleCombineActivity::class.java)
            intent.putExtras(pairs.toBundle()!!)
            fragment.startActivity(intent)
        }
    }

    /**
     * Both flags must be true, so a question post without the combine flag does not match this
     * delegate.
     */
    override fun isThisType(item: PostEntity, position: Int): Boolean {
        return item.isQuestionMessage && item.isCombineMessage
    }
}
