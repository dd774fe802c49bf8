/*
 * Click handler that opens the answer screen for a question post, passing its id, its content as
 * the title and its answer count.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.activity.circle.AnswerQuestionActivity
import com.galrabex.androidktx.core.toBundle

class QuestionPostAnswerClick(private val fragment: MainCircleFragment, private val t: PostEntity) : (View) -> Unit {
    override fun invoke(it: View) {
        // Nothing opens when checkCanPushMore returns false, and a null answer count is sent as 0.
        if (BusinessTools.checkCanPushMore(fragment.requireContext())) {
            val pairs = arrayOf<Pair<String, Any?>>(
                AnswerQuestionActivity.QUESTION_ID to t.id,
                AnswerQuestionActivity.QUESTION_TITLE to t.content,
                AnswerQuestionActivity.QUESTION_NUM to (t.answerNum ?: 0)
            )
            val intent = Intent(fragment.activity, AnswerQuestionActivity::class.java)
            intent.putExtras(pairs.toBundle()!!)
            fragment.startActivity(intent)
        }
    }
}
