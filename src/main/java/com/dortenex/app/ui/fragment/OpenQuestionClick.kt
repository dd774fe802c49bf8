/*
 * Saves the tapped row on the fragment, then starts QuestionActivity through toDetailLauncher with
 * the post's pid, answer count and title.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.QuestionActivity
import java.io.Serializable

/**
 * 跳转到话题详情的点击事件
 */
internal class OpenQuestionClick(
    private val fragment: OutsideCircleFragment,
    private val position: Int,
    private val post: PostEntity
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.operatePosition = position
        Intent(fragment.activity, QuestionActivity::class.java).apply {
            // The cast to Serializable? makes putExtra pick the Serializable overload for pid, and
            // that overload also accepts null.
            putExtra("PID", post.pid as Serializable?)
            // A null answerNum is sent as 0, unlike the answer-detail handlers, which pass
            // answerNum unchanged.
            putExtra("PID_NUM", post.answerNum ?: 0)
            putExtra("PID_TITLE", post.pidTitle)
        }.also { fragment.toDetailLauncher.launch(it) }
    }
}
