/*
 * Re-fires a child view's click as a click on the holder's whole item view.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.lxj.easyadapter.ViewHolder

class ItemClickForwarder(
    private val holder:ViewHolder
) : ((View) -> Unit) {

    override fun invoke(it: View) {
        holder.itemView.performClick()
    }
}
