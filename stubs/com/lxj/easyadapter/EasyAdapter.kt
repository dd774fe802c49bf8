// Stand-in for EasyAdapter's EasyAdapter (com.lxj.easyadapter), written from the app's usage only.
package com.lxj.easyadapter

/** An adapter with a single row layout: subclasses bind each item in [bind]. */
abstract class EasyAdapter<T>(data: List<T>, private val layoutId: Int) : MultiItemTypeAdapter<T>(data) {

    init {
        addItemDelegate(object : ItemDelegate<T> {
            override fun getLayoutId(): Int = layoutId

            override fun isThisType(item: T, position: Int): Boolean = true

            override fun bind(holder: ViewHolder, t: T, position: Int) {
                this@EasyAdapter.bind(holder, t, position)
            }

            override fun bindWithPayloads(holder: ViewHolder, t: T, position: Int, payloads: List<Any>) {
                this@EasyAdapter.bindWithPayloads(holder, t, position, payloads)
            }
        })
    }

    abstract fun bind(holder: ViewHolder, t: T, position: Int)

    /** Partial rebind; by default the whole row is bound again. */
    open fun bindWithPayloads(holder: ViewHolder, t: T, position: Int, payloads: List<Any>) {
        bind(holder, t, position)
    }
}
