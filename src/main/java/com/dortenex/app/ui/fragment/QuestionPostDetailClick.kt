/*
 * Click handler that opens QuestionActivity for a question post, passing its id, content and
 * answer count under the PID keys, with a null count sent as 0.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.QuestionActivity
import com.galrabex.androidktx.core.toBundle

class QuestionPostDetailClick(private val fragment: MainCircleFragment, private val t: PostEntity) : (View) -> Unit {
    override fun invoke(it: View) {
        val pairs = arrayOf<Pair<String, Any?>>(
            "PID" to t.id,
            "PID_TITLE" to t.content,
            "PID_NUM" to (t.answerNum ?: 0)
        )
        val intent = Intent(fragment.activity, QuestionActivity::class.java)
        intent.putExtras(pairs.toBundle()!!)
        fragment.startActivity(intent)
    }
}
