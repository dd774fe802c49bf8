/*
 * Click handler that records the row position on the fragment and opens AnswerDetailActivity
 * through the fragment's toDetailLauncher, so the result comes back to the fragment.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.AnswerDetailActivity

/**
 * 打开圈子回答详情页的内部点击动作。
 */
internal class OpenAnswerDetailAction(
    private val fragment: MainCircleFragment,
    private val position: Int,
    private val post: PostEntity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Set before launching, so the fragment already knows which row was opened.
        fragment.operatePosition = position
        val intent = Intent(fragment.activity, AnswerDetailActivity::class.java)
        // The post's own id is sent as AID, and its parent question as PID.
        intent.putExtra("AID", post.id)
        intent.putExtra("PID", post.pid)
        intent.putExtra("PID_TITLE", post.pidTitle)
        intent.putExtra("PID_NUM", post.answerNum)
        fragment.toDetailLauncher.launch(intent)
    }
}
