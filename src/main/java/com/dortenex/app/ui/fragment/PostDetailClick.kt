/*
 * Click callback that opens the detail screen for one post. It stores the item's position in the
 * fragment's operatePosition, then starts the detail activity through the fragment's result
 * launcher with the post id, the circle id and a fixed source flag.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.PostDetailActivity
import java.io.Serializable

/**
 * 点击动态item跳转至详情
 * */
class PostDetailClick(
    private val fragment: MeFragment,
    private val position: Int,
    private val t: PostEntity
) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.operatePosition = position
        val intent = Intent(fragment.activity, PostDetailActivity::class.java)
        // The nullable id is cast to Serializable so that the Serializable overload of putExtra is
        // chosen.
        intent.putExtra("DETAIL_ID", t.id as Serializable?)
        intent.putExtra("CIRCLE_ID", fragment.postVM.circleId)
        intent.putExtra("FROM_MAIN_COMMENT", 1)
        fragment.toDetailLauncher.launch(intent)
    }

}
