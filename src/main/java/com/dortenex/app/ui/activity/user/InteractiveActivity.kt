package com.dortenex.app.ui.activity.user

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityInteractiveBinding
import com.dortenex.app.ui.fragment.CollectToListFragment
import com.dortenex.app.ui.fragment.CommentToListFragment
import com.dortenex.app.ui.fragment.LikeToListFragment
import com.dortenex.app.vm.UserVM
import com.galrabex.androidktx.core.bindFragment
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.invisible
import com.galrabex.androidktx.core.visible

//互动：收到的点赞、评论、收藏
class InteractiveActivity : AdapterPtActivity<ActivityInteractiveBinding>() {

    private val userVM by lazy { getVM(UserVM::class.java) }

    /**
     * Tabs, pages, unread badges and the unread keys of post/delAppMsg share one order: like,
     * comment, collect.
     */
    private val fragments = listOf<Fragment>(LikeToListFragment(), CommentToListFragment(), CollectToListFragment())
    private val unreadTypes = listOf("like", "comment", "collect")
    private val tabs by lazy { listOf(binding.tvLike, binding.tvComment, binding.tvCollect) }
    private val badges by lazy { listOf(binding.llLikeNum, binding.llCommentNum, binding.llCollectNum) }

    override fun initView() {
        super.initView()
        initTitle("互动")
        binding.viewpager2.bindFragment(this, fragments)
        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        listOf(binding.llLike, binding.llComment, binding.llCollect).forEachIndexed { index, tab ->
            tab.click { binding.viewpager2.currentItem = index }
        }
        userVM.getUnread.observe(this) {
            it ?: return@observe
            // A tab shows its badge only for a positive count; the tab on screen is cleared
            // already.
            listOf(it.like, it.comment, it.collect).forEachIndexed { index, count ->
                val num = if (index == binding.viewpager2.currentItem) 0 else count ?: 0
                listOf(binding.tvLikeNum, binding.tvCommentNum, binding.tvCollectNum)[index].text = "+$num"
                if (num > 0) badges[index].visible() else badges[index].invisible()
            }
        }
        userVM.getUnread()
    }

    // 选中的标签变为主色，并清除该类未读
    private fun selectTab(position: Int) {
        tabs.forEachIndexed { index, tab ->
            tab.setTextColor(color(if (index == position) R.color.main_color else R.color.main_text_color))
        }
        badges[position].invisible()
        userVM.cleanUnread(unreadTypes[position])
    }

    override fun initData() {
    }
}
