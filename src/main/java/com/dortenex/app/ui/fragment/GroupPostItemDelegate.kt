/*
 * Binds posts that are both normal and combined into a compact group row showing the avatar, the
 * nickname and the group text. Tapping the user area opens that user's details, and tapping the
 * rest of the row opens the combined view through GroupPostCombineAction.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.widget.RoundImageView

class GroupPostItemDelegate(private val fragment: OutsideCircleFragment) :
    ItemDelegate<PostEntity> {

    override fun getLayoutId(): Int {
        return R.layout.item_circle_post_group
    }

    override fun isThisType(item: PostEntity, position: Int): Boolean {
        // Answer posts never match here, since the post must be a normal message.
        return item.isNormalMessage && item.isCombineMessage
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        t: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // Payloads get no partial handling here; they are passed straight to the superclass.
        super.bindWithPayloads(holder, t, position, payloads)
    }

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        holder.getView<RoundImageView>(R.id.ivAvatarGroup)
            .load(t.avatar, R.mipmap.icon_avatar)
        // 点击人
        holder.getView<View>(R.id.llUserInfo).click(action = GroupPostUserInfoAction(t))
        // A null nickname is shown as an empty string, while groupText is set as it is.
        holder.setText(R.id.tvNameGroup, t.nickname.orEmpty())
            .setText(R.id.tvGroupNumber, t.groupText)
        // 点击合并
        holder.itemView.click(action = GroupPostCombineAction(fragment, t))
    }

}
