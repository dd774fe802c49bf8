/*
 * Click handler that passes the post's userId to BusinessTools.toUserDetail, ignoring the clicked
 * view.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

class UserOpenClick(private val entity: PostEntity) : (View) -> Unit {
    override fun invoke(it: View) {
        BusinessTools.toUserDetail(entity.userId)
    }
}
