/*
 * Renders combined (grouped) posts in two lists: GroupMessageDelegate for the circle feed and
 * GroupPostDelegate for the Me page, which also shows a date header. Both bind avatar, nickname
 * and group text and open the user's detail page from the user area. A row tap opens
 * CircleCombineActivity with GROUP_ID and CIRCLE_ID extras.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.activity.circle.CircleCombineActivity
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.RoundImageView
import com.galrabex.androidktx.widget.ShapeTextView

internal class GroupMessageDelegate(private val fragment: MainCircleFragment) : ItemDelegate<PostEntity> {

    /**
     * Matches combined posts that are not system messages; combined answer posts land here rather
     * than in AnswerPostDelegate.
     */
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
            // CIRCLE_ID is the fragment's current circle, not the post's own circleId.
            val bundle = arrayOf("GROUP_ID" to t.id, "CIRCLE_ID" to fragment.circleId).toBundle()
            // toBundle returns a nullable Bundle; the !! throws NullPointerException if it is
            // null.
            intent.putExtras(bundle!!)
            fragment.startActivity(intent)
        }
    }

}

class GroupPostDelegate(private val fragment: MeFragment) : ItemDelegate<PostEntity> {

    override fun bindWithPayloads(
        holder: ViewHolder,
        entity: PostEntity,
        position: Int,
        list: List<Any>
    ) {
        // No payload handling here: every payload update goes straight to the default
        // implementation.
        super.bindWithPayloads(holder, entity, position, list)
    }

    /**
     * Matches every combined post, system messages included.
     */
    override fun isThisType(item: PostEntity, position: Int) = item.isCombineMessage

    override fun getLayoutId() = R.layout.item_circle_post_group_me

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        val tvTitle = holder.getView<ShapeTextView>(R.id.tvTime)
        //日期与上一条相同时不重复显示
        if (position == 0) {
            tvTitle.visible()
            tvTitle.text = t.dateName ?: ""
        } else if ((fragment.binding.recyclerView.adapter as MultiItemTypeAdapter<PostEntity>)
                .data[position - 1].dateName != t.dateName
        ) {
            //如果不是第一个 那么也要存在数据
            if (t.dateName.isNullOrEmpty()) {
                tvTitle.gone()
            } else {
                tvTitle.text = t.dateName
                tvTitle.visible()
            }
        } else {
            tvTitle.gone()
        }
        holder
            .getView<View>(R.id.ivAvatarGroup)
            .click {
                BusinessTools.toUserDetail(t.userId)
            }
        holder.getView<ImageView>(R.id.ivAvatarGroup).load(t.avatar, R.mipmap.icon_avatar)
        holder
            .setText(R.id.tvNameGroup, t.nickname ?: "")
            .setText(R.id.tvGroupNumber, t.groupText)
        holder.itemView.click {
            //跳转组合信息
            val intent = Intent(fragment.activity, CircleCombineActivity::class.java)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "GROUP_ID" to t.id,
                    "CIRCLE_ID" to t.circleId
                ).toBundle()!!
            )
            fragment.startActivity(intent)
        }
    }
}
