/*
 * Binds a combined-post row in the user details list, meaning any item with isCombineMessage set.
 * It shows a date header under the same previous-row rule as the answer delegate and loads the
 * author avatar, name and group text. The avatar opens the author's profile. Tapping the row
 * starts CircleCombineActivity with the post id and the activity's circle id. Payload updates add
 * nothing to the default handling.
 */
package com.dortenex.app.ui.activity.user

import android.app.Activity
import android.content.Context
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
import com.galrabex.androidktx.widget.ShapeTextView

/**
 * @Description: 群帖子列表
 */
class GroupPostDelegate(private val activity: UserDetailsActivity) :
    ItemDelegate<PostEntity> {
    override fun bindWithPayloads(
        holder: ViewHolder,
        entity: PostEntity,
        i: Int,
        list: List<Any>
    ) {
        super.bindWithPayloads(holder, entity, i, list)
    }

    override fun bind(viewHolder: ViewHolder, t: PostEntity, position: Int) {
        val tvTime = viewHolder.getView<ShapeTextView>(R.id.tvTime)
        // The header shows on row 0, or when dateName differs from the previous adapter item and
        // is not empty. This relies on the adapter being a MultiItemTypeAdapter of PostEntity.
        if (position == 0) {
            tvTime.visible()
            tvTime.text = t.dateName ?: ""
        } else if ((activity.binding.recyclerView.adapter as MultiItemTypeAdapter<PostEntity>).data[position - 1].dateName == t.dateName) {
            tvTime.gone()
        } else if (t.dateName.isNullOrEmpty()) {
            tvTime.gone()
        } else {
            tvTime.text = t.dateName
            tvTime.visible()
        }
        // This is the same view that ivAvatar fetches below: once for the click and once for
        // loading the image.
        val view = viewHolder.getView<View>(R.id.ivAvatarGroup)
        view.click {
            BusinessTools.toUserDetail(t.userId)
        }
        val ivAvatar = viewHolder.getView<ImageView>(R.id.ivAvatarGroup)
        ivAvatar.load(t.avatar, placeholder = R.mipmap.icon_avatar)
        viewHolder
            .setText(R.id.tvNameGroup, t.nickname ?: "")
            .setText(R.id.tvGroupNumber, t.groupText)

        val itemView = viewHolder.itemView
        itemView.click {
            val context: Context = activity
            // The post's own id is sent as GROUP_ID, so CircleCombineActivity treats a combine
            // post's id as the group key.
            val pairs = arrayOf<Pair<String, Any?>>(
                "GROUP_ID" to t.id,
                "CIRCLE_ID" to activity.circleId
            )
            val intent = Intent(context, CircleCombineActivity::class.java)
            // Here context is the activity itself, so the NEW_TASK flag is not added for this
            // caller.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // toBundle returns a nullable Bundle, and !! throws if it is null.
            val bundle = pairs.toBundle()!!
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_circle_post_group_other
    }

    override fun isThisType(item: PostEntity, position: Int): Boolean {
        return item.isCombineMessage
    }
}
