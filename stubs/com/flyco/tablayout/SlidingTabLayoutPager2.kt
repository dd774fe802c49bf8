// Stand-in for SlidingTabLayout.setViewPager2 of the app's tab-layout build (the served flycoTabLayout 3.0.0 binds only a ViewPager).
package com.flyco.tablayout

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * Shows one tab per title for [pager]: the tabs follow a detached ViewPager with one empty page per
 * title, kept in step with [pager] both ways (a tab tap turns [pager], a swipe moves the tab).
 */
fun SlidingTabLayout.setViewPager2(pager: ViewPager2, titles: List<String>) {
    val mirror = ViewPager(context)
    mirror.adapter = object : PagerAdapter() {
        override fun getCount() = titles.size
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(container: ViewGroup, position: Int): Any = View(container.context)
        override fun getPageTitle(position: Int) = titles[position]
    }
    mirror.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (pager.currentItem != position) pager.currentItem = position
        }
    })
    setViewPager(mirror, titles.toTypedArray())
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (mirror.currentItem != position) mirror.currentItem = position
        }
    })
}
