/*
 * Opens a post's detail screen on click. It first stores the row position on the activity, then
 * launches PostDetailActivity with the post id and the activity's circle id.
 */
package com.dortenex.app.ui.activity.user

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.PostDetailActivity

class OpenDetail(
    private val activity: UserDetailsActivity,
    private val position: Int,
    private val post: PostEntity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The activity keeps one operatePosition, so each click overwrites the last one.
        activity.operatePosition = position
        val intentToDetail = Intent(activity, PostDetailActivity::class.java).apply {
            putExtra("DETAIL_ID", post.id)
            putExtra("CIRCLE_ID", activity.circleId)
        }
        activity.toDetailLauncher.launch(intentToDetail)
    }
}
