/*
 * Opens the question screen for the parent of a tapped answer post, sending the parent id, title
 * and answer count.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity

internal class AnswerPostQuestionClick(private val activity: CircleCombineActivity, private val position: Int, private val entity: PostEntity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Recorded before launching so the returned result updates this row.
        activity.operatePosition = position
        val intent = Intent(activity, QuestionActivity::class.java)
        intent.putExtra("PID", entity.pid)
        // A null answer count is sent as 0 rather than left out.
        intent.putExtra("PID_NUM", entity.answerNum ?: 0)
        intent.putExtra("PID_TITLE", entity.pidTitle)
        activity.toDetailLauncher.launch(intent)
    }
}
