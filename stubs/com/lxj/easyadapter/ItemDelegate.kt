// Stand-in for EasyAdapter's ItemDelegate (com.lxj.easyadapter), written from the app's usage only.
package com.lxj.easyadapter

/** One row type of a [MultiItemTypeAdapter]: its layout, which items it takes, and how it binds them. */
interface ItemDelegate<T> {
    fun getLayoutId(): Int

    fun isThisType(item: T, position: Int): Boolean

    fun bind(holder: ViewHolder, t: T, position: Int)

    /** Partial rebind (`notifyItemChanged(pos, payload)`); by default the whole row is bound again. */
    fun bindWithPayloads(holder: ViewHolder, t: T, position: Int, payloads: List<Any>) {
        bind(holder, t, position)
    }
}
