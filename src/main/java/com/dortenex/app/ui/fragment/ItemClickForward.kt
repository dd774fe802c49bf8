/*
 * Redirects a child view's click to its row's itemView, so the row's handler runs.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.lxj.easyadapter.ViewHolder

internal class ItemClickForward(val holder: ViewHolder) : ((View) -> Unit) {
    override fun invoke(view: View) {
        holder.itemView.performClick()
    }
}
