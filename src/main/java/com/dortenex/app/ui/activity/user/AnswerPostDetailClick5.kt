/*
 * Click handler for a post row in the user detail list that opens AnswerDetailActivity through
 * toDetailLauncher, passing id, pid, pidTitle and answerNum as AID, PID, PID_TITLE and PID_NUM.
 */
package com.dortenex.app.ui.activity.user

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.AnswerDetailActivity

class AnswerPostDetailClick5(
    private val activity: UserDetailsActivity,
    private val position: Int,
    private val entity: PostEntity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Stored before launching, so operatePosition already names this row when a result comes
        // back.
        activity.operatePosition = position
        val intent = Intent(activity, AnswerDetailActivity::class.java)
        intent.putExtra("AID", entity.id)
        intent.putExtra("PID", entity.pid)
        intent.putExtra("PID_TITLE", entity.pidTitle)
        intent.putExtra("PID_NUM", entity.answerNum)
        activity.toDetailLauncher.launch(intent)
    }
}
