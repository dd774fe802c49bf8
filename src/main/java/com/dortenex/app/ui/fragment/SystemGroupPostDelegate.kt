/*
 * Adapter delegate for system messages that are combined into a group. It shows the group name and
 * systemGroupText, and a row click opens CircleCombineActivity with the post id under the GROUP_ID
 * extra.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.CircleCombineActivity
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.toBundle

internal class SystemGroupPostDelegate(private val fragment: OutsideCircleFragment) :
    ItemDelegate<PostEntity> {

    override fun getLayoutId(): Int {
        return R.layout.item_circle_post_group
    }

    override fun isThisType(item: PostEntity, position: Int): Boolean {
        return item.isSystemMessage && item.isCombineMessage
    }

    override fun bindWithPayloads(holder: ViewHolder, t: PostEntity, position: Int, payloads: List<Any>) {
        // This passes straight to the default, so payload updates get no partial handling here.
        super.bindWithPayloads(holder, t, position, payloads)
    }

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        holder.setText(R.id.tvNameGroup, t.nickname ?:"")
            .setText(R.id.tvGroupNumber, t.systemGroupText)
        holder.itemView.click {
            // 打开合并后的圈子列表
            val intent = Intent(fragment.activity, CircleCombineActivity::class.java)
            intent.putExtras(arrayOf("GROUP_ID" to t.id).toBundle()!!)
            // Started with startActivity rather than the fragment's result launcher, so nothing is
            // returned to the fragment.
            fragment.startActivity(intent)
        }
    }
}
