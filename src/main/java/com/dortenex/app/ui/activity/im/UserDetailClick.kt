/*
 * Click handler that opens the post author's user detail through BusinessTools.toUserDetail with
 * post.userId.
 */
package com.dortenex.app.ui.activity.im

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

internal class UserDetailClick(private val post: PostEntity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        BusinessTools.toUserDetail(post.userId)
    }
}
