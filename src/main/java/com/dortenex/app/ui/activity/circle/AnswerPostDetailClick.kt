/*
 * Opens the answer detail screen for a tapped answer post, passing its id, parent id, parent title
 * and answer count as extras.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity

internal class AnswerPostDetailClick(private val activity: CircleCombineActivity, private val position: Int, private val entity: PostEntity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Stored first so the launcher's result callback knows which row to refresh.
        activity.operatePosition = position
        val intent = Intent(activity, AnswerDetailActivity::class.java)
        intent.putExtra("AID", entity.id)
        intent.putExtra("PID", entity.pid)
        intent.putExtra("PID_TITLE", entity.pidTitle)
        intent.putExtra("PID_NUM", entity.answerNum)
        activity.toDetailLauncher.launch(intent)
    }
}
