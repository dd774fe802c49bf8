/*
 * Opens the author's profile by passing post.userId to BusinessTools.toUserDetail on tap.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

/** 点击跳转用户资料 */
internal class UserInfoClickListener(private val post: PostEntity) : (View) -> Unit {
    override fun invoke(view: View) {
        BusinessTools.toUserDetail(post.userId)
    }
}
