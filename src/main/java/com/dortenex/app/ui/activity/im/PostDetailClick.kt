/*
 * Click handler that stores the row position and then opens PostDetailActivity through the
 * activity's toDetailLauncher, passing the post id, the circle id and FROM_MAIN_COMMENT set to 1.
 */
package com.dortenex.app.ui.activity.im

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.PostDetailActivity
import java.io.Serializable

internal class PostDetailClick(private val activity: SearchCollectActivity, private val position: Int, private val post: PostEntity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.operatePosition = position
        val intent = Intent(activity, PostDetailActivity::class.java)
        // The cast selects the Serializable overload of putExtra, so a null id is still put under
        // DETAIL_ID.
        intent.putExtra("DETAIL_ID", post.id as Serializable?)
        intent.putExtra("CIRCLE_ID", activity.postVM.circleId)
        intent.putExtra("FROM_MAIN_COMMENT", 1)
        activity.toDetailLauncher.launch(intent)
    }
}
