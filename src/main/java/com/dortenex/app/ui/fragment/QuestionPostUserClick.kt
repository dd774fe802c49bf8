/*
 * Click handler that opens the profile of a post's author through BusinessTools.toUserDetail.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

class QuestionPostUserClick(private val t: PostEntity) : (View) -> Unit {
    override fun invoke(it: View) {
        BusinessTools.toUserDetail(t.userId)
    }
}
