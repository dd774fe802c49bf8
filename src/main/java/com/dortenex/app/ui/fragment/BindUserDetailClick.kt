/*
 * Click listener that ignores the clicked view and calls BusinessTools.toUserDetail with the post
 * entity's userId.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

internal class BindUserDetailClick(
    private val entity: PostEntity,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        BusinessTools.toUserDetail(entity.userId)
    }
}
