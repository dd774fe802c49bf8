/*
 * Click listener that starts AnswerQuestionActivity with the post's id, content and answer count
 * as extras, but only when BusinessTools.checkCanPushMore allows it for the fragment's context.
 * Otherwise a click does nothing.
 */
package com.dortenex.app.ui.fragment

import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.activity.circle.AnswerQuestionActivity
import com.galrabex.androidktx.core.toBundle

internal class QuestionAnswerClick(
    private val fragment: OutsideCircleFragment,
    private val entity: PostEntity,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached.
        if (BusinessTools.checkCanPushMore(fragment.requireContext())) {
            val intent = Intent(
                fragment.activity,
                AnswerQuestionActivity::class.java
            )
            intent.putExtras(
                arrayOf<Pair<String, Any?>>(
                    AnswerQuestionActivity.QUESTION_ID to entity.id,
                    AnswerQuestionActivity.QUESTION_TITLE to entity.content,
                    AnswerQuestionActivity.QUESTION_NUM to (entity.answerNum ?: 0)
                ).toBundle()!!
            )
            fragment.startActivity(intent)
        }
    }
}
