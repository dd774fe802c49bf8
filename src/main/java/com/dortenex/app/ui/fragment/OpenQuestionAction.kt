/*
 * Click handler that opens QuestionActivity for the post's parent question through the fragment's
 * toDetailLauncher, after storing the clicked row position.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.QuestionActivity

/**
 * 打开圈子问题详情页的内部点击动作。
 */
internal class OpenQuestionAction(
    private val fragment: MainCircleFragment,
    private val position: Int,
    private val post: PostEntity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Set before launching, so the fragment already knows which row was opened.
        fragment.operatePosition = position
        val intent = Intent(fragment.activity, QuestionActivity::class.java)
        // Only question data is sent: no AID extra is added here.
        intent.putExtra("PID", post.pid)
        // A null answer count is sent as 0.
        intent.putExtra("PID_NUM", post.answerNum ?: 0)
        intent.putExtra("PID_TITLE", post.pidTitle)
        fragment.toDetailLauncher.launch(intent)
    }
}
