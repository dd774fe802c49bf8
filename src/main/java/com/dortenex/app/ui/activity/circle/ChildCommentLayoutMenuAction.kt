/*
 * Runs the long-press menu choice for a child comment's root layout, keyed by the chosen label.
 * Reply replays the row's root click, so it follows whatever handler that root has. Delete goes to
 * the activity's commentVM. Report starts ReportActivity with the comment id and report type. Copy
 * puts the text on the clipboard and shows a toast on the layout. Any other label does nothing.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.dortenex.app.R
import com.dortenex.app.entity.CommentEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Tool
import com.dortenex.app.ui.activity.setting.ReportActivity
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.toBundle

//子评论根布局菜单
internal class ChildCommentLayoutMenuAction(
    private val holderChild: ViewHolder,
    private val activity: PostDetailActivity,
    private val childT: CommentEntity,
    private val layout: ConstraintLayout
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (it) {
            "Reply" -> holderChild.getView<ConstraintLayout>(R.id.clRoot).performClick()  //回复
            "Delete" -> {//删除
                // A null id is sent as 0.
                activity.commentVM.deleteComment(childT.id ?: 0)
            }
            "Report" -> {//举报
                val pairs = arrayOf<Pair<String, Any?>>(
                    "DATA_ID" to childT.id,
                    "TYPE" to BusinessTools.ReportType.Comment.type
                )
                // The layout's context is used, which need not be an Activity.
                val context = layout.context
                val intent = Intent(context, ReportActivity::class.java)
                // With FLAG_ACTIVITY_NEW_TASK, startActivity works even from a non-Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // DATA_ID may be null here if the comment has no id.
                intent.putExtras(pairs.toBundle()!!)
                context.startActivity(intent)
            }
            "Copy" -> {//复制
                ClipboardUtils.copyText(childT.content)
                Tool.toastCircle(layout, "已复制", null, false, AdaptScreenUtils.pt2Px(-600f))
            }
        }
    }
}
