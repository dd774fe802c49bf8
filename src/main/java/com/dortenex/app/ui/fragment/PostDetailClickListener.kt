/*
 * Opens PostDetailActivity for one post through the fragment's toDetailLauncher, after first
 * recording the tapped list position in fragment.operatePosition.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.PostDetailActivity

class PostDetailClickListener(
    private val fragment: MainCircleFragment,
    private val position:Int,
    private val post: PostEntity
) : ((View) -> Unit) {

    override fun invoke(it: View) {
        fragment.operatePosition = position
        //帖子详情
        val intent = Intent(fragment.activity, PostDetailActivity::class.java)
        // The post id goes under DETAIL_ID and the fragment's circle id goes under CIRCLE_ID.
        intent.putExtra("DETAIL_ID", post.id)
        intent.putExtra("CIRCLE_ID", fragment.circleId)
        fragment.toDetailLauncher.launch(intent)
    }
}
