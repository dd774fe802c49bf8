/*
 * Handles the label picked from a comment's menu. Report opens the report screen with the comment
 * id and the comment report type. Copy puts the text on the clipboard and shows a toast. Reply
 * reuses the row's root click. Delete asks the activity's view model to delete by id, using 0 when
 * the id is null. Any other label does nothing.
 */
package com.dortenex.app.ui.activity.circle

import android.app.Activity
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.dortenex.app.entity.CommentEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Tool
import com.dortenex.app.ui.activity.setting.ReportActivity
import com.dortenex.app.R
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.toBundle

class CommentMenuAction(
    private val holder: ViewHolder,
    private val activity: PostDetailActivity,
    private val t: CommentEntity,
    private val withLayout: ConstraintLayout
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (it) {
            "Report" -> {
                val pairs = arrayOf<Pair<String, Any?>>(
                    "DATA_ID" to t.id,
                    "TYPE" to BusinessTools.ReportType.Comment.type
                )
                val context = withLayout.context
                val intent = Intent(context, ReportActivity::class.java)
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an Activity.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtras(pairs.toBundle()!!)
                context.startActivity(intent)

            }

            "Copy" -> {
                //复制
                ClipboardUtils.copyText(t.content)
                // The toast is placed with a negative offset converted from design points to
                // pixels.
                Tool.toastCircle(withLayout, "已复制", position = AdaptScreenUtils.pt2Px(-600f))
            }

            "Reply" -> {
                //回复
                holder.getView<ConstraintLayout>(R.id.clRoot).performClick()
            }

            "Delete" -> {
                //删除
                activity.commentVM.deleteComment(t.id ?: 0)
            }
        }
    }
}
