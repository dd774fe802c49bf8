/*
 * Click handler that records the row position on the fragment and opens QuestionActivity for the
 * post's pid through the fragment's result launcher.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.QuestionActivity

class OpenQuestionDetail(
    private val fragment: MeFragment,
    private val position: Int,
    private val post: PostEntity,
) : (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        fragment.operatePosition = position
        val intent = Intent(fragment.activity, QuestionActivity::class.java)
        intent.putExtra("PID", post.pid)
        // A null answerNum is sent as 0, so this extra is always an Int.
        intent.putExtra("PID_NUM", post.answerNum ?: 0)
        intent.putExtra("PID_TITLE", post.pidTitle)
        fragment.toDetailLauncher.launch(intent)
    }
}
