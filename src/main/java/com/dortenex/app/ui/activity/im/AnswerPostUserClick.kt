/*
 * Click handler that opens the post author's user detail screen through
 * BusinessTools.toUserDetail.
 */
package com.dortenex.app.ui.activity.im

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

class AnswerPostUserClick (private val entity: PostEntity) : Function1<View, Unit> {
    override fun invoke(v: View) {
        BusinessTools.toUserDetail(entity.userId)
    }
}
