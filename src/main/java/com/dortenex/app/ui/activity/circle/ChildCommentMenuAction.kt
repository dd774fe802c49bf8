/*
 * Runs the menu choice for a child comment opened from an ImageView, keyed by label. Reply replays
 * the root click of the row. Delete calls commentVM with the id, or 0 if it is null. Report opens
 * ReportActivity with the id and the comment report type. Copy copies the content and shows a
 * toast on the view. Unknown labels are ignored.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Intent
import android.widget.ImageView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.dortenex.app.R
import com.dortenex.app.entity.CommentEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Tool
import com.dortenex.app.ui.activity.setting.ReportActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.toBundle

//子评论菜单
internal class ChildCommentMenuAction(
    private val holderChild: ViewHolder,
    private val activity: PostDetailActivity,
    private val childT: CommentEntity,
    private val view: ImageView
) : (String) -> Unit {

    override fun invoke(it: String) {
        when (it) {
            "Reply" -> holderChild.getView<ConstraintLayout>(R.id.clRoot).performClick()  //回复
            "Delete" -> activity.commentVM.deleteComment(childT.id ?: 0) //删除
            "Report" -> {//举报
                val pairs = arrayOf<Pair<String, Any?>>(
                    "DATA_ID" to childT.id,
                    "TYPE" to BusinessTools.ReportType.Comment.type
                )
                // The context comes from the ImageView, so it need not be an Activity.
                val context = view.context
                val intent = Intent(context, ReportActivity::class.java)
                // This flag lets startActivity run from such a context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtras(pairs.toBundle()!!)
                context.startActivity(intent)
            }
            "Copy" -> {//复制
                // The raw content is copied, even if it is null.
                ClipboardUtils.copyText(childT.content)
                Tool.toastCircle(view, "已复制", null, false, AdaptScreenUtils.pt2Px(-600f))
            }
        }
    }
}
