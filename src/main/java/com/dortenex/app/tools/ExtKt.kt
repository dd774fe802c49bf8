/*
 * Sets up a ViewPager2 to page through a fixed list of fragments. Page ids come from the first
 * value of each pair in viewModel.items, and createFragment returns fragments at that index,
 * cached by the same value. The offscreen limit equals the page count, so all pages stay alive.
 */
@file:JvmName("ExtKt")

package com.dortenex.app.tools

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dortenex.app.entity.CircleSimpleEntity

fun ViewPager2.bindSwipedFragment(
    viewModel: SharedViewModel,
    frag: Fragment,
    fragments: List<Fragment>
): ViewPager2 {
    this.offscreenPageLimit = fragments.size
    this.adapter = object : FragmentStateAdapter(frag) {

        override fun getItemCount() = fragments.size

        override fun getItemId(position: Int): Long {
            val items = viewModel.items.value
            // The position-based default id is used only when items is null.
            return items?.get(position)?.first?.toLong() ?: super.getItemId(position)
        }

        override fun containsItem(itemId: Long): Boolean {
            return viewModel.items.value?.any { it.first.toLong() == itemId } ?: false
        }

        override fun createFragment(position: Int): Fragment {
            val item = viewModel.items.value?.get(position)
            // item!! throws when items is null. Its first value both keys the cache and indexes
            // fragments, so it must lie in 0 until fragments.size.
            return fragmentCache.getOrPut(item!!.first) {
                createNewFragment(item).apply {
                    retainInstance = true // 保留Fragment实例
                }
            }
        }

        private fun createNewFragment(item: Pair<Int, CircleSimpleEntity>): Fragment {
            return fragments[item.first]
        }

        // 缓存已创建的Fragment
        private val fragmentCache = mutableMapOf<Int, Fragment>()
    }
    return this
}
