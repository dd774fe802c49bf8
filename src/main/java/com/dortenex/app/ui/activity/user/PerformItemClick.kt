/*
 * Replays a click on a child view as a click on the holder's whole row.
 */
package com.dortenex.app.ui.activity.user

import android.view.View
import com.lxj.easyadapter.ViewHolder

class PerformItemClick(
    private val holder: ViewHolder
) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.itemView.performClick()
    }
}
