/*
 * Click handler that opens QuestionActivity with PID, PID_TITLE and PID_NUM taken from the post,
 * running no check first.
 */
package com.dortenex.app.ui.activity.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.ui.activity.circle.QuestionActivity
import com.galrabex.androidktx.core.toBundle

class QuestionPostDetailClickAlt(private val activity: UserDetailsActivity, private val post: PostEntity) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        val context: Context = activity
        // These literal keys must stay identical to the ones the receiving screen reads. A null
        // answer count becomes 0.
        val pairs = arrayOf<Pair<String, Any?>>(
            "PID" to post.id,
            "PID_TITLE" to post.content,
            "PID_NUM" to (post.answerNum ?: 0)
        )
        val intent = Intent(context, QuestionActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val bundle = pairs.toBundle()
        intent.putExtras(bundle!!)
        context.startActivity(intent)
    }
}
