/*
 * Click listener that ignores the clicked view and opens QuestionActivity for the post, passing
 * its id, content and answer count under the keys PID, PID_TITLE and PID_NUM.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.QuestionActivity
import com.galrabex.androidktx.core.toBundle

internal class QuestionOpenClick(
    private val fragment: OutsideCircleFragment,
    private val entity: PostEntity,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val intent = Intent(fragment.activity, QuestionActivity::class.java)
        // A null answerNum becomes 0, so a post with no count opens with PID_NUM set to 0.
        intent.putExtras(
            arrayOf<Pair<String, Any?>>(
                "PID" to entity.id,
                "PID_TITLE" to entity.content,
                "PID_NUM" to (entity.answerNum ?: 0)
            ).toBundle()!!
        )
        fragment.startActivity(intent)
    }
}
