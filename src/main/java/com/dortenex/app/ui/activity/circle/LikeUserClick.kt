/*
 * Opens a user detail page for the clicked item by passing its id to BusinessTools.toUserDetail.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import com.dortenex.app.entity.CombineVistorEntity
import com.dortenex.app.tools.BusinessTools

class LikeUserClick(private val t: CombineVistorEntity) : (View) -> Unit {
    override fun invoke(it: View) {
        BusinessTools.toUserDetail(t.id)
    }
}
