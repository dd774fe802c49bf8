/*
 * Click listener that opens QuestionActivity from the fragment's activity, with the post's id,
 * content and answer count under the keys PID, PID_TITLE and PID_NUM.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.QuestionActivity
import com.galrabex.androidktx.core.toBundle

internal class QuestionOpenClickCopy(
    private val fragment: OutsideCircleFragment,
    private val entity: PostEntity,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val intent = Intent(fragment.activity, QuestionActivity::class.java)
        // The elvis operator turns a missing answerNum into 0, so PID_NUM always holds an Int.
        intent.putExtras(
            arrayOf<Pair<String, Any?>>(
                "PID" to entity.id,
                "PID_TITLE" to entity.content,
                "PID_NUM" to (entity.answerNum ?: 0),
            ).toBundle()!!
        )
        fragment.startActivity(intent)
    }
}
