/*
 * Opens QuestionActivity for the post's pid through toDetailLauncher, after storing the clicked
 * row in operatePosition, passing pid, answer count and pidTitle as extras.
 */
package com.dortenex.app.ui.activity.user

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.QuestionActivity

class QuestionOpenClick(
    private val activity: UserDetailsActivity,
    private val position: Int,
    private val entity: PostEntity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.operatePosition = position
        val intent = Intent(activity, QuestionActivity::class.java)
        intent.putExtra("PID", entity.pid)
        // A null answerNum is sent as 0, unlike the answer-detail handlers, which pass it
        // unchanged.
        intent.putExtra("PID_NUM", entity.answerNum ?: 0)
        intent.putExtra("PID_TITLE", entity.pidTitle)
        activity.toDetailLauncher.launch(intent)
    }
}
