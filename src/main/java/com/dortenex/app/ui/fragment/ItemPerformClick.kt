/*
 * Click callback that passes a child view's click on to the whole item view of the holder.
 */
package com.dortenex.app.ui.fragment

import android.view.View
import com.lxj.easyadapter.ViewHolder

/**
 * 执行item 的 click
 * */
class ItemPerformClick(private val holder: ViewHolder) : (View) -> Unit {
    override fun invoke(p1: View) {
        holder.itemView.performClick()
    }
}
