/*
 * Opens PostDetailActivity for the tapped post through the activity's toDetailLauncher, after
 * recording the row position on the activity.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import java.io.Serializable

internal class DetailClickListener(
    private val activity: CircleCombineActivity,
    private val position: Int,
    private val post: PostEntity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.operatePosition = position
        val intent = Intent(activity, PostDetailActivity::class.java).apply {
            // The cast selects the Serializable overload of putExtra, so a null id is passed as it
            // is.
            putExtra("DETAIL_ID", post.id as Serializable?)
            putExtra("CIRCLE_ID", activity.circleId)
        }
        activity.toDetailLauncher.launch(intent)
    }
}
