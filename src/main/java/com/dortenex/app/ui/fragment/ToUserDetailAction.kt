/*
 * Click handler that opens the profile of the post's author through BusinessTools.toUserDetail.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

/**
 * 打开圈子内用户详情页的内部点击动作。
 */
internal class ToUserDetailAction(
    private val post: PostEntity
) : (View) -> Unit {
    override fun invoke(it: View) {
        BusinessTools.toUserDetail(post.userId)
    }
}
