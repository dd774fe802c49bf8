/*
 * Click handler that opens the user detail page of the post's author, passing userId to
 * BusinessTools.toUserDetail unchanged.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

/**
 * 进入用户信息页面
 * */
internal class UserInfoClick(val t: PostEntity) : ((View) -> Unit) {
    override fun invoke(view: View) {
        BusinessTools.toUserDetail(t.userId)
    }
}
