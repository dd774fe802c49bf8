/*
 * Click handler that passes the post author's userId to BusinessTools.toUserDetail; it reads and
 * changes no fragment state.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

class OpenUserDetail(
    private val post: PostEntity,
) : (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(it: View) {
        BusinessTools.toUserDetail(post.userId)
    }
}
