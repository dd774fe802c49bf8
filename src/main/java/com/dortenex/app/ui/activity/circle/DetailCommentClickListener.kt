/*
 * Records the tapped row, then starts PostDetailActivity via toDetailLauncher with the post id and
 * circleId, as the plain detail tap does.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import java.io.Serializable

/** 进入帖子详情，并标记 FROM_MAIN_COMMENT */
internal class DetailCommentClickListener(
    private val activity: CircleCombineActivity,
    private val position: Int,
    private val post: PostEntity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.operatePosition = position
        val intent = Intent(activity, PostDetailActivity::class.java).apply {
            putExtra("DETAIL_ID", post.id as Serializable?)
            putExtra("CIRCLE_ID", activity.circleId)
            // Stored as an Int extra, so it must be read back as an Int to be seen.
            putExtra("FROM_MAIN_COMMENT", 1)
        }
        activity.toDetailLauncher.launch(intent)
    }
}
