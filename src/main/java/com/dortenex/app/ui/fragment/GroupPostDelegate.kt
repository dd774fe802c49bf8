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

/**
 * Shows combined posts that are not system messages. Tapping the row opens CircleCombineActivity
 * for that group.
 */
internal class GroupMessageDelegate(private val fragment: MainCircleFragment) : ItemDelegate<PostEntity> {

    override fun isThisType(item: PostEntity, position: Int) = !item.isSystemMessage && item.isCombineMessage

    override fun getLayoutId() = R.layout.item_circle_post_group

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        holder.getView<RoundImageView>(R.id.ivAvatarGroup).load(t.avatar, R.mipmap.icon_avatar)
        holder.getView<View>(R.id.llUserInfo).click { BusinessTools.toUserDetail(t.userId) }
        holder
            .setText(R.id.tvNameGroup, t.nickname.orEmpty())
            .setText(R.id.tvGroupNumber, t.groupText)

        //打开合并消息页面
        holder.itemView.click {
            val intent = Intent(fragment.activity, CircleCombineActivity::class.java)
            // The post id goes under GROUP_ID and the fragment's current circle under CIRCLE_ID.
            val bundle = arrayOf("GROUP_ID" to t.id, "CIRCLE_ID" to fragment.circleId).toBundle()
            // This throws if toBundle returns null.
            intent.putExtras(bundle!!)
            fragment.startActivity(intent)
        }
    }

}
