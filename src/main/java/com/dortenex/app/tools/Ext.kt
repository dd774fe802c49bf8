/*
 * Keeps a keyboard placeholder view sized to the soft keyboard. The last measured keyboard plus
 * navigation bar height is cached under "KEY_BOARD_HEIGHT", so the view can be restored to that
 * size before the keyboard reports again. Both keyboard listeners add the height from
 * getNavigationBarHeight before caching. The object also wires RecyclerViews to swipe or drag
 * adapters through SimpleItemTouchHelperCallback. Its remaining helpers close activities from the
 * ActivityUtils list, either to open a conversation or to return MainActivity to a given tab.
 */
package com.dortenex.app.tools

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.ui.activity.im.AddFriendActivity
import com.dortenex.app.ui.activity.im.ContactActivity
import com.dortenex.app.ui.activity.im.FriendInfoActivity
import com.dortenex.app.ui.activity.im.GroupInfoActivity
import com.dortenex.app.ui.activity.im.GroupListActivity
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.app.ui.activity.setting.CustomerServiceCenterActivity
import com.dortenex.app.ui.activity.user.UserDetailsActivity
import com.dortenex.app.widget.swipe.DragDropAdapter
import com.dortenex.app.widget.swipe.SimpleItemTouchHelperCallback
import com.dortenex.app.widget.swipe.SwipeAdapter
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.animateHeight
import com.galrabex.androidktx.core.putInt
import com.galrabex.androidktx.core.sp
import io.rong.imkit.conversation.RongConversationActivity
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.model.Conversation

object Ext {

    /**
     * 键盘高度监听
     *
     * @param flKeyboard 需要动画调整高度的视图（通常是键盘占位视图）
     * @param onHeightChanged 可选回调，返回实时键盘高度（单位: px）
     */
    fun Activity.registerKeyboardHeightListener(
        flKeyboard: View,
        onHeightChanged: ((height: Int) -> Unit)? = null
    ) {
        // 从 SharedPreferences 获取缓存的键盘高度
        val cachedHeight = sp().getInt("KEY_BOARD_HEIGHT", 0)
        // Restoring the cached value first lets the placeholder open at the last known size; 0
        // means nothing is cached yet, and the view keeps its current height.
        if (cachedHeight > 0) {
            flKeyboard.animateHeight(cachedHeight)
        }

        // A height of 0 (keyboard hidden) skips caching and resizing, so the view stays at its
        // last height, but onHeightChanged is still called with 0.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height > 0) {
                // 获取当前屏幕的状态信息（用于获取导航栏高度）
                val window: Window = this.window
                // Example: an 800 px keyboard with a 126 px navigation bar gives a total of 926
                // px, which is cached and animated to.
                val navigationBarHeight = getNavigationBarHeight(window, this)

                // 实际键盘高度 = 键盘高度 + 导航栏高度
                val totalHeight = height + navigationBarHeight

                // 缓存高度并使用动画更新视图高度
                if (totalHeight != sp().getInt("KEY_BOARD_HEIGHT", 0)) {
                    // The write happens only when the total differs from the stored value, so
                    // repeated reports of the same height do not rewrite preferences.
                    sp().putInt("KEY_BOARD_HEIGHT", totalHeight)
                }
                // The view gets the total including the navigation bar, while onHeightChanged
                // receives only the raw keyboard height.
                flKeyboard.animateHeight(totalHeight)
            }

            // 回调实时键盘高度
            onHeightChanged?.invoke(height)
        }
    }

    /**
     * Uses the same cache as registerKeyboardHeightListener, but after the initial restore it
     * never resizes flKeyboard. It only updates the stored height and forwards each report.
     */
    fun Activity.registerKeyboardHeightDetector(
        flKeyboard: View,
        onHeightChanged: ((Int) -> Unit)? = null
    ) {
        // 从 SharedPreferences 获取缓存的键盘高度
        val cachedHeight = sp().getInt("KEY_BOARD_HEIGHT", 0)
        if (cachedHeight > 0) {
            flKeyboard.animateHeight(cachedHeight)
        }

        // The detector is given this activity and reports through the anonymous listener below.
        val keyboardHeightDetector = KeyboardHeightDetector(this)
        keyboardHeightDetector.start(object : KeyboardHeightDetector.KeyboardHeightListener {
            override fun onKeyboardHeightChanged(softInputHeight: Int, isVisible: Boolean) {

                if (softInputHeight > 0) {
                    LogUtils.dTag("softInputHeight", " height = $softInputHeight")

                    // The qualified this is needed because inside the object expression a plain
                    // this refers to the listener, not the activity.
                    val window: Window = this@registerKeyboardHeightDetector.window
                    val navigationBarHeight = getNavigationBarHeight(window, this@registerKeyboardHeightDetector)

                    val totalHeight = softInputHeight + navigationBarHeight

                    // Only the cache changes here, so a new height reaches flKeyboard the next
                    // time a call reads "KEY_BOARD_HEIGHT".
                    if (totalHeight != sp().getInt("KEY_BOARD_HEIGHT", 0)) {
                        sp().putInt("KEY_BOARD_HEIGHT", totalHeight)
                    }
                }

                // Every report, including 0, is forwarded; isVisible is not passed on.
                onHeightChanged?.invoke(softInputHeight)
            }
        })
    }

    /**
     * Returns the bottom navigation bar inset in px, or 0 when the decor view has no root insets
     * yet (for example before it is attached).
     */
    fun getNavigationBarHeight(window: Window, context: Context): Int {
        // API 30 and up uses platform WindowInsets, and API 23 to 29 use WindowInsetsCompat. Older
        // versions read the system dimension, which is a fixed size rather than the current inset.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 通过WindowInsets获取
            window.decorView.rootWindowInsets
                ?.getInsets(WindowInsets.Type.navigationBars())
                ?.bottom ?: 0
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 6.0+ 通过WindowInsetsCompat获取
            ViewCompat.getRootWindowInsets(window.decorView)
                ?.getInsets(WindowInsetsCompat.Type.navigationBars())
                ?.bottom ?: 0
        } else {
            // 旧版本通过资源ID获取
            val resources = context.resources
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the resource does not exist, so that case yields 0
            // instead of a lookup failure.
            if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else 0
        }
    }

    /**
     * 为RecyclerView绑定数据的扩展函数，支持滑动删除（移动）功能
     * @param data 要绑定的数据列表
     * @param layoutId 列表项布局的资源ID
     * @param onPayloadsChange 支持自定义有效负载（payload）变更的回调函数
     * @param disableFirst 是否禁用第一项的滑动功能
     * @param disableLast 是否禁用最后一项的滑动功能
     * @param viewModel 共享ViewModel，传给适配器
     * @param bindFn 数据绑定回调函数，用于定制每个列表项的显示（推荐使用Lambda最后一个参数特性）
     * @return 返回绑定后的RecyclerView实例（支持链式调用）
     */
    fun <T> RecyclerView.bindDataSwiped(
        data: List<T>,
        layoutId: Int,
        onPayloadsChange: ((ViewHolder, T, Int, List<Any>) -> Unit)? = null,
        disableFirst: Boolean = false,
        disableLast: Boolean = false,
        viewModel: SharedViewModel,
        bindFn: (holder: ViewHolder, item: T, position: Int) -> Unit
    ): RecyclerView = this.apply {
        // 创建支持滑动功能的适配器
        adapter = object : SwipeAdapter<T>(viewModel, data.toMutableList(), layoutId) {
            /**
             * 绑定数据的具体实现，调用外部传入的bindFn回调
             */
            override fun bind(
                holder: ViewHolder,
                t: T,
                position: Int
            ) {
                // The adapter holds a new mutable copy of data made by toMutableList, so later
                // changes to the caller's list do not reach it.
                bindFn(holder, t, position)
            }

            /**
             * 处理带有payload的绑定（如局部刷新），调用外部传入的onPayloadsChange回调
             */
            override fun bindWithPayloads(
                holder: ViewHolder,
                t: T,
                position: Int,
                payloads: List<Any>
            ) {
                // When onPayloadsChange is null, this override does nothing for payload binds.
                onPayloadsChange?.invoke(holder, t, position, payloads)
            }

            /**
             * 滑动删除时的回调，留空
             */
            override fun onItemDismiss(position: Int) {
            }
        }
        // 配置ItemTouchHelper实现滑动交互
        val swipedAdapter = adapter as SwipeAdapter<*>
        // adapter was assigned a SwipeAdapter subclass just above, so this cast matches what was
        // set. disableFirst and disableLast are passed on to the callback unchanged.
        val callback = SimpleItemTouchHelperCallback(swipedAdapter, disableFirst, disableLast)
        val touchHelper = ItemTouchHelper(callback)
        // The helper routes this list's touch gestures into the callback; onItemDismiss above is
        // empty, so this adapter adds no handling of its own for a swipe.
        touchHelper.attachToRecyclerView(this@bindDataSwiped)
    }


    /**
     * 为RecyclerView绑定数据的扩展函数，支持拖拽移动功能
     * @param data 要绑定的数据列表
     * @param layoutId 列表项布局的资源ID
     * @param onPayloadsChange 支持自定义有效负载（payload）变更的回调函数
     * @param disableFirst 是否禁用第一项的移动功能
     * @param disableLast 是否禁用最后一项的移动功能
     * @param bindFn 数据绑定回调函数，用于定制每个列表项的显示
     * @param onSelected item被选中时的回调
     * @param onItemMovedReal 当item的index变动时会调用
     * @return 返回绑定后的RecyclerView实例（支持链式调用）
     */
    fun <T> RecyclerView.bindDataSingleSwiped(
        data: List<T>,
        layoutId: Int,
        onPayloadsChange: ((ViewHolder, T, Int, List<Any>) -> Unit)? = null,
        disableFirst: Boolean = false,
        disableLast: Boolean = false,
        bindFn: (holder: ViewHolder, item: T, position: Int) -> Unit,
        onSelected: (() -> Unit)? = null,
        onItemMovedReal: (() -> Unit)? = null
    ): RecyclerView = this.apply {
        // 创建支持拖拽功能的适配器
        adapter = object : DragDropAdapter<T>(data.toMutableList(), layoutId) {
            // Full binds are delegated to bindFn, and the adapter again works on a new mutable
            // copy of data.
            override fun bind(holder: ViewHolder, item: T, position: Int) {
                bindFn(holder, item, position)
            }

            override fun bindWithPayloads(holder: ViewHolder, item: T, position: Int, payloads: List<Any>) {
                onPayloadsChange?.invoke(holder, item, position, payloads)
            }
        }
        // 配置ItemTouchHelper实现拖拽交互
        val callback = SimpleItemTouchHelperCallback(adapter as DragDropAdapter<*>, disableFirst, disableLast, onSelected, onItemMovedReal)
        // Unlike bindDataSwiped, the callback here also receives onSelected and onItemMovedReal,
        // and no view model is involved.
        ItemTouchHelper(callback).attachToRecyclerView(this)
    }

    /**
     * Activities are matched by simple class name only, so a same-named class in another package
     * is finished too. Converting the list to a set keeps each lookup constant time.
     */
    fun finishActivity(list: List<String>) {
        val activitySet = list.toSet()
        ActivityUtils.getActivityList().forEach {
            if (activitySet.contains(it::class.simpleName)) it.finish()
        }
    }

    /**
     * Every tracked activity that is not exactly MainActivity is finished, and each MainActivity
     * is switched to tab 2.
     */
    fun finishToMessage() {
        ActivityUtils.getActivityList().forEach {
            // The exact class comparison means a subclass of MainActivity would be finished rather
            // than switched.
            if (it::class.java != MainActivity::class.java) it.finish()
            else {
                (it as MainActivity).tabSelect(2)
            }
        }
    }

    /**
     * Same walk as finishToMessage, but MainActivity is switched to tab 3.
     */
    fun finishToMine() {
        ActivityUtils.getActivityList().forEach {
            if (it::class.java != MainActivity::class.java) it.finish()
            else (it as MainActivity).tabSelect(3)
        }
    }

    /**
     * The listed IM, customer service and user detail screens are closed first, and then the
     * conversation is opened. Because of this order, the new conversation screen is not stacked
     * above older copies of those screens.
     */
    fun sendMessage(context: Context, conversationType: Conversation.ConversationType, targetId: String) {
        this.finishActivity(
            listOf(
                GroupInfoActivity::class.simpleName ?: "",
                GroupListActivity::class.simpleName ?: "",
                ContactActivity::class.simpleName ?: "",
                RongConversationActivity::class.simpleName ?: "",
                AddFriendActivity::class.simpleName ?: "",
                FriendInfoActivity::class.simpleName ?: "",
                CustomerServiceCenterActivity::class.simpleName ?: "",
                UserDetailsActivity::class.simpleName ?: "",
            )
        )
        // The conversation is started from the given context, with the caller's conversation type
        // and target id passed straight through.
        RouteUtils.routeToConversationActivity(
            context,
            conversationType,
            targetId,
        )
    }

    /**
     * Only GroupInfoActivity instances are closed; the group list and any conversation stay open.
     */
    fun dismissGroup() {
        finishActivity(listOf(GroupInfoActivity::class.simpleName ?: ""))
    }
}
