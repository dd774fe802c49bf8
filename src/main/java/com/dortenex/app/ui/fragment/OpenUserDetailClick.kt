/*
 * Click handler that passes the post's userId to BusinessTools.toUserDetail and ignores the
 * clicked view.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

internal class OpenUserDetailClick(private val post: PostEntity) : (View) -> Unit {
    override fun invoke(it: View) {
        BusinessTools.toUserDetail(post.userId)
    }
}
