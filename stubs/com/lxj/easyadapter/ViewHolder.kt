// Stand-in for EasyAdapter's ViewHolder (com.lxj.easyadapter), written from the app's usage only.
package com.lxj.easyadapter

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/** A row holder that finds its child views by id once and keeps them. */
class ViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {
    private val views = SparseArray<View>()

    fun <T : View> getView(@IdRes viewId: Int): T =
        getViewOrNull(viewId) ?: throw IllegalArgumentException(
            "No view with id ${convertView.resources.getResourceEntryName(viewId)} in this row"
        )

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getViewOrNull(@IdRes viewId: Int): T? {
        val cached = views.get(viewId)
        if (cached != null) return cached as T
        val found = convertView.findViewById<View>(viewId) ?: return null
        views.put(viewId, found)
        return found as T
    }

    fun setText(@IdRes viewId: Int, text: CharSequence?): ViewHolder {
        getView<TextView>(viewId).text = text
        return this
    }
}
