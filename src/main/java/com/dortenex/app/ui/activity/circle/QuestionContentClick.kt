/*
 * Handles a tap on a question post's content: when BusinessTools.checkCanPushMore allows it, it
 * opens AnswerQuestionActivity with the question's id, text and answer count as extras.
 */
package com.dortenex.app.ui.activity.circle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.galrabex.androidktx.core.toBundle

class QuestionContentClick(val activity: CircleCombineActivity, val t: PostEntity) : (View) -> Unit {

    override fun invoke(v: View) {
        // If the check fails, the tap does nothing here.
        if (BusinessTools.checkCanPushMore(activity)) {
            val context: Context = activity
            val pairs = arrayOf<Pair<String, Any?>>(
                AnswerQuestionActivity.QUESTION_ID to t.id,
                AnswerQuestionActivity.QUESTION_TITLE to t.content,
                AnswerQuestionActivity.QUESTION_NUM to t.answerNum,
            )
            val intent = Intent(context, AnswerQuestionActivity::class.java)
            // startActivity needs NEW_TASK only when the context is not an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val bundle = pairs.toBundle()
            intent.putExtras(bundle!!)
            context.startActivity(intent)
        }
    }
}
