/*
 * Click handler that opens the user-detail screen for the post's userId through BusinessTools.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.dortenex.app.entity.PostEntity
import com.dortenex.app.tools.BusinessTools

class GroupPostUserInfoAction(private val t: PostEntity) : (View) -> Unit {

    override fun invoke(it: View) {
        BusinessTools.toUserDetail(t.userId)
    }

}
