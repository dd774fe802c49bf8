/*
 * Renders system posts that are combine messages as a single group row showing a name and the
 * systemGroupText. Tapping the row opens CircleCombineActivity with the post id and the fragment's
 * circle id. Its match is the inverse of the standalone system delegate in
 * SystemPostDelegateFactory, which requires isCombineMessage to be false.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.R
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.CircleCombineActivity
import com.lxj.easyadapter.ItemDelegate
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.toBundle

class SystemGroupPostItemDelegate(
    private val fragment: MainCircleFragment
) : ItemDelegate<PostEntity> {

    override fun isThisType(item: PostEntity, position: Int): Boolean {
        return item.isSystemMessage && item.isCombineMessage
    }

    override fun getLayoutId(): Int {
        return R.layout.item_circle_post_group
    }

    override fun bindWithPayloads(
        holder: ViewHolder,
        entity: PostEntity,
        position: Int,
        payloads: List<Any>
    ) {
        // Payloads get no partial handling here; every update goes straight to the default path.
        super.bindWithPayloads(holder, entity, position, payloads)
    }

    override fun bind(holder: ViewHolder, t: PostEntity, position: Int) {
        holder.setText(R.id.tvNameGroup, t.nickname ?: "")
        holder.setText(R.id.tvGroupNumber, t.systemGroupText)
        // The user info block is hidden on every bind, so recycled holders never show it in group
        // rows.
        holder.getView<View>(R.id.llUserInfo).gone()

        holder.itemView.click {
            val intent = Intent(fragment.activity, CircleCombineActivity::class.java)
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    "GROUP_ID" to t.id,
                    "CIRCLE_ID" to fragment.circleId
                ).toBundle()!!
            )
            // GROUP_ID carries the post's own id, and the activity is started directly, without a
            // result launcher.
            fragment.startActivity(intent)
        }
    }



}
