/*
 * Click handler for an answer-post row: it records the row's position on the activity, then opens
 * QuestionActivity through toDetailLauncher, passing the post id, answer count (0 when null) and
 * title.
 */
package com.dortenex.app.ui.activity.im

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.QuestionActivity

class AnswerPostItemClick (
    private val activity: SearchCollectActivity,
    private val position: Int,
    private val entity: PostEntity
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        // Must be set before launching, because the launcher's result handler updates the row at
        // operatePosition.
        activity.operatePosition = position
        val intent = Intent(
            activity,
            QuestionActivity::class.java
        )
        intent.putExtra("PID", entity.pid)
        intent.putExtra("PID_NUM",
            entity.answerNum ?: 0
        )
        intent.putExtra("PID_TITLE", entity.pidTitle)
        activity.toDetailLauncher.launch(intent)
    }
}
