/*
 * Opens the user detail screen for the post's author when the bound view is clicked.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

internal class AnswerPostUserClick(private val entity: PostEntity) : (View) -> Unit {
    override fun invoke(view: View) {
        BusinessTools.toUserDetail(entity.userId)
    }
}
