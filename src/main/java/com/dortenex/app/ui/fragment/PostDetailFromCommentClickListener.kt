/*
 * Opens PostDetailActivity the same way as PostDetailClickListener, but the intent also carries
 * FROM_MAIN_COMMENT set to 1.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.PostDetailActivity

class PostDetailFromCommentClickListener(
    private val fragment: MainCircleFragment,
    private val position: Int,
    private val post: PostEntity
) : ((View) -> Unit) {

    override fun invoke(it: View) {
        // The position is stored on the fragment before the launch, as in the plain detail
        // listener.
        fragment.operatePosition = position
        val intent = Intent(fragment.activity, PostDetailActivity::class.java)
        intent.putExtra("DETAIL_ID", post.id)
        intent.putExtra("CIRCLE_ID", fragment.circleId)
        intent.putExtra("FROM_MAIN_COMMENT", 1)
        fragment.toDetailLauncher.launch(intent)
    }
}
