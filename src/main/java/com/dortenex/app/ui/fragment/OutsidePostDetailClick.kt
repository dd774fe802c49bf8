/*
 * Opens PostDetailActivity for a post through the fragment's toDetailLauncher, after storing the
 * clicked row position on the fragment.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.PostDetailActivity

internal class OutsidePostDetailClick(
    private val fragment: OutsideCircleFragment,
    private val position: Int,
    val t: PostEntity
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        fragment.operatePosition = position
        with(Intent(fragment.activity, PostDetailActivity::class.java)) {
            putExtra("DETAIL_ID", t.id)
            putExtra("FROM_MAIN_COMMENT", 1)
            // Only the first comma-separated circle name is passed, so "a,b" gives "a", and a null
            // circle gives an empty string.
            putExtra("FROM_CIRCLE_NAME", (t.circle?.split(",")?.get(0) ?: "") )
            fragment.toDetailLauncher.launch(this)
        }
    }
}
