/*
 * Opens the user detail page for the post author's userId when tapped.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

class QuestionUserInfoClick(val t: PostEntity) : (View) -> Unit {

    override fun invoke(v: View) {
        BusinessTools.toUserDetail(t.userId)
    }
}
