package com.dortenex.app.ui.activity.main

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityMainBinding
import com.dortenex.app.tools.Event
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.fragment.MainFragment
import com.dortenex.app.ui.fragment.MeFragment
import com.dortenex.app.ui.fragment.MessageFragment
import com.dortenex.app.ui.fragment.OutsideCircleFragment
import com.dortenex.app.vm.UserVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.core.animateGone
import com.galrabex.androidktx.core.animateVisible
import com.galrabex.androidktx.core.bindFragment
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible

/**
 * 首页：底部四个标签 —— 0 圈外 (OutsideCircleFragment)，1 圈子 (MainFragment)，2 消息
 * (MessageFragment)，3 我的 (MeFragment)。It opens on the circles tab.
 */
class MainActivity : AdapterPtActivity<ActivityMainBinding>() {

    private val fragments: List<Fragment> by lazy {
        listOf(OutsideCircleFragment(), MainFragment(), MessageFragment(), MeFragment())
    }
    private val tabs by lazy { listOf(binding.tvOutside, binding.tvCircle, binding.tvMessage, binding.tvMe) }
    private val userVM by lazy { getVM(UserVM::class.java) }
    private var selected = -1

    override fun initView() {
        super.initView()
        binding.viewpager.isUserInputEnabled = false
        // Every tab stays alive once created, so coming back to one keeps its list and place.
        binding.viewpager.offscreenPageLimit = fragments.size - 1
        binding.viewpager.bindFragment(this, fragments)
        tabs.forEachIndexed { index, tab ->
            tab.click {
                // Tapping the feed tab while it is shown takes the feed back to its top.
                if (index == 0 && selected == 0) LiveEventBus.get<String>(Event.TO_TOP_OUT).post("")
                tabSelect(index)
            }
        }
        tabSelect(1)
    }

    override fun initData() {
        // A circle just joined (AddInfoActivity) is shown on the circles tab; MainFragment reloads
        // its circles and scrolls to it.
        LiveEventBus.get<Int>(Event.TO_CIRCLE).observe(this) {
            tabSelect(1)
            LiveEventBus.get<Int>(Event.TO_NEW_CIRCLE).post(it)
        }
        // Logged out (settings, account removal, a rejected token): the home screen of that user
        // closes.
        LiveEventBus.get<Any>(Event.USER_LOGIN_OUT).observe(this) {
            finish()
        }
        userVM.getUnreadNum.observe(this) {
            setNum(binding.tvMeNum, it?.total ?: 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // The "me" badge counts visitors, interactions and wallet news not yet seen.
        if (UserHelper.isLogin()) userVM.getUnreadNum()
    }

    /**
     * Shows tab [index] (0 feed, 1 circles, 2 messages, 3 me); any other index is ignored.
     */
    fun tabSelect(index: Int) {
        if (index !in fragments.indices) return
        selected = index
        binding.viewpager.setCurrentItem(index, false)
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(color(if (i == index) R.color.main_color else R.color.color_8E8E8E))
            tab.paint.isFakeBoldText = i == index
            tab.invalidate()
        }
        hideBottom(false)
    }

    /**
     * The circle and feed lists hide the bottom bar while scrolling down and bring it back when
     * scrolling up.
     */
    fun hideBottom(isHide: Boolean) {
        if (isHide) binding.llBottom.animateGone() else binding.llBottom.animateVisible()
    }

    /**
     * Unread IM messages, shown on the messages tab (MessageFragment reports them).
     */
    fun setMessageNum(num: Int) = setNum(binding.tvMessageNum, num)

    private fun setNum(view: TextView, num: Int) {
        view.text = if (num > 99) "99+" else "$num"
        if (num > 0) view.visible() else view.gone()
    }
}
