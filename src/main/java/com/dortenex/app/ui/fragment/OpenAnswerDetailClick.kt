/*
 * Stores the clicked row in operatePosition, then builds an AnswerDetailActivity intent and starts
 * it with the fragment's toDetailLauncher. It uses the same four extra keys and values as
 * OpenAnswerClick.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.AnswerDetailActivity

internal class OpenAnswerDetailClick(private val fragment: OutsideCircleFragment, private val position: Int, private val post: PostEntity) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.operatePosition = position
        Intent(fragment.activity, AnswerDetailActivity::class.java).apply {
            // AID carries post.id and PID carries post.pid, so the two keys hold different fields
            // of the same post.
            putExtra("AID", post.id)
            putExtra("PID", post.pid)
            putExtra("PID_TITLE", post.pidTitle)
            putExtra("PID_NUM", post.answerNum)
        }.also(fragment.toDetailLauncher::launch)
    }
}
