package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

/**
 * Click handler that opens the profile of the post's author by userId.
 */
class QuestionPostUserClick(
    private val t: PostEntity
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        BusinessTools.toUserDetail(t.userId)
    }
}
