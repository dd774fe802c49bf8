/*
 * Opens a post's detail screen the same way OpenDetail does, storing the row position and then
 * launching PostDetailActivity through the activity's launcher.
 */
package com.dortenex.app.ui.activity.user

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.PostDetailActivity

class OpenDetailWithMainComment(
    private val activity: UserDetailsActivity,
    private val position: Int,
    private val post: PostEntity
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.operatePosition = position
        val intentToDetail = Intent(activity, PostDetailActivity::class.java).apply {
            putExtra("DETAIL_ID", post.id)
            putExtra("CIRCLE_ID", activity.circleId)
            // This integer flag, set to 1, is the only extra that differs from OpenDetail, so the
            // detail screen can tell the two entry points apart.
            putExtra("FROM_MAIN_COMMENT", 1)
        }
        activity.toDetailLauncher.launch(intentToDetail)
    }
}
