/*
 * Click handler that opens the post author's user details, passing the post's userId unchanged.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

/**点击跳转用户详情*/
class QuestionPostUserClick(private val post: PostEntity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        BusinessTools.toUserDetail(post.userId)
    }
}
