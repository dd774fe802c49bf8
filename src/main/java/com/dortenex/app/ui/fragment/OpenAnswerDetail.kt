/*
 * Click handler that stores the row position on the fragment, then opens AnswerDetailActivity for
 * one post through the fragment's result launcher, so the fragment gets control back when that
 * screen finishes.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.AnswerDetailActivity

class OpenAnswerDetail(
    private val fragment: MeFragment,
    private val position: Int,
    private val post: PostEntity,
) : (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        fragment.operatePosition = position
        val intent = Intent(fragment.activity, AnswerDetailActivity::class.java)
        // The extras copy id, pid, pidTitle and answerNum as they are, with no null defaults.
        intent.putExtra("AID", post.id)
        intent.putExtra("PID", post.pid)
        intent.putExtra("PID_TITLE", post.pidTitle)
        intent.putExtra("PID_NUM", post.answerNum)
        fragment.toDetailLauncher.launch(intent)
    }
}
