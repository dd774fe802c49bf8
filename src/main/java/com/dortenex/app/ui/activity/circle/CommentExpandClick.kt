/*
 * Toggles a comment's child reply list on click. When everything is loaded, it collapses the list
 * locally. Otherwise it requests the next page through the activity's view model. Collapsing
 * resets the status, the page and the expanded flag, so a later expand starts again from page 1.
 * Expanding first records the row position and shows the loading state.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortenex.app.R
import com.dortenex.app.entity.CommentEntity
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.ViewHolder
import com.galrabex.statelayout.StateLayout

class CommentExpandClick(
    private val t: CommentEntity,
    private val holder: ViewHolder,
    private val activity: PostDetailActivity,
    private val withLayout: com.galrabex.statelayout.StateLayout
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (t.status == CommentEntity.CommentStatus.AllLoad.type) {
            //此时变成折叠
            t.status = CommentEntity.CommentStatus.NotExpanded.type
            t.page = 1
            t.isExpanded = false
            holder.setText(R.id.tvExpand, t.moreCommentText)
            val easyAdapter =
                holder.getView<RecyclerView>(R.id.recyclerViewChild).adapter as EasyAdapter<CommentEntity>
            // The size is read before removal so that the notification can report size minus one
            // rows from position 1. With 5 items, positions 1 to 4 are reported removed and row 0
            // stays.
            val size = easyAdapter.data.size
            (easyAdapter.data as MutableList<CommentEntity>).removeIf(CommentExpandFilter)
            easyAdapter.notifyItemRangeRemoved(1, size - 1)
        } else {
            activity.loadCommentPosition = holder.adapterPosition
            withLayout.showLoading()
            activity.commentVM.getMoreComment(
                t.page,
                t.id ?: 0,
                t.reply?.id ?: 0,
                t.topicId ?: 0,
                activity.circleId
            )
        }
    }
}
