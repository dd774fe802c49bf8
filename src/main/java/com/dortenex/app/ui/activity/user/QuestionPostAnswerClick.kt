/*
 * Click handler that opens AnswerQuestionActivity for one post, passing its id, content and answer
 * count as extras. It only does so when BusinessTools.checkCanPushMore allows it. Being a
 * View-to-Unit function, an instance can be passed wherever a click lambda is expected.
 */
package com.dortenex.app.ui.activity.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.activity.circle.AnswerQuestionActivity
import com.galrabex.androidktx.core.toBundle

/**回答问题点击监听*/
class QuestionPostAnswerClick(private val activity: UserDetailsActivity, private val post: PostEntity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // When this check returns false the click does nothing here.
        if (BusinessTools.checkCanPushMore(activity)) {
            val context: Context = activity
            val pairs = arrayOf<Pair<String, Any?>>(
                AnswerQuestionActivity.QUESTION_ID        to post.id,
                AnswerQuestionActivity.QUESTION_TITLE     to post.content,
                AnswerQuestionActivity.QUESTION_NUM       to post.answerNum
            )
            val intent = Intent(context, AnswerQuestionActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val bundle = pairs.toBundle()
            intent.putExtras(bundle!!)
            context.startActivity(intent)
        }
    }
}
