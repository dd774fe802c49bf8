/*
 * Opens QuestionActivity for a question post, passing its id, text and answer count under the PID
 * keys.
 */
package com.dortenex.app.ui.activity.circle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.dortenex.app.entity.PostEntity
import com.galrabex.androidktx.core.toBundle

class QuestionDiscussClick(val activity: CircleCombineActivity, val t: PostEntity) : (View) -> Unit {

    override fun invoke(v: View) {
        val context: Context = activity
        val pairs = arrayOf<Pair<String, Any?>>(
            "PID" to t.id,
            "PID_TITLE" to t.content,
            "PID_NUM" to (t.answerNum ?: 0)
        )
        val intent = Intent(context, QuestionActivity::class.java)
        // NEW_TASK is added only when the context is not an Activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val bundle = pairs.toBundle()
        intent.putExtras(bundle!!)
        context.startActivity(intent)
    }
}
