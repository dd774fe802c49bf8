/*
 * Tracks the soft keyboard's height and reports it to one listener. On API 30 and above it reads
 * the IME inset from the root view's window insets; on older versions it measures the visible
 * display frame on every global layout. Both paths add an estimated input-method toolbar height
 * and share lastKeyboardHeight and isKeyboardVisible. A callback fires only when the total height
 * changes or the keyboard becomes visible, and fires once with 0 when the keyboard hides. stop
 * undoes whatever start registered for the same API level.
 */
package com.dortenex.app.tools

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager

/**
 * 键盘高度检测工具类，用于获取键盘的准确高度
 *
 */
class KeyboardHeightDetector(private val activity: Activity) {

    // 当前键盘高度
    private var lastKeyboardHeight = 0

    // 键盘是否可见
    private var isKeyboardVisible = false

    // 高度变化监听器
    private var listener: KeyboardHeightListener? = null

    // 旧版本系统上注册的布局监听器，停止时用于移除
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // 键盘高度变化监听接口
    interface KeyboardHeightListener {
        /**
         * height includes the estimated toolbar and is 0 when isVisible is false.
         */
        fun onKeyboardHeightChanged(height: Int, isVisible: Boolean)
    }

    /**
     * 开始监听键盘高度变化
     *
     * @param listener 监听器回调
     */
    fun start(listener: KeyboardHeightListener) {
        this.listener = listener
        // stop resolves the same root view, so the listener it removes is the one registered here.
        val rootView = activity.window.decorView.rootView

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A view holds a single insets listener, so this replaces any listener already set on
            // the root view.
            rootView.setOnApplyWindowInsetsListener { _, insets ->
                handleInsetsForAndroid11AndAbove(insets)
                // Returns the insets as received instead of consuming them.
                insets
            }
        } else {
            val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                handleLayoutChangeForLegacy(rootView)
            }
            // The instance is kept because removing it in stop needs the same object.
            this.layoutListener = layoutListener
            rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    /**
     * 处理 API ≥ 30 的 WindowInsets 回调
     */
    private fun handleInsetsForAndroid11AndAbove(insets: WindowInsets?) {
        insets ?: return

        // The IME bottom inset is 0 while the keyboard is hidden.
        val imeHeight = insets.getInsets(WindowInsets.Type.ime()).bottom
        val navBarHeight = insets.getInsets(WindowInsets.Type.navigationBars()).bottom

        // 累加输入法工具栏的高度
        val toolbarHeight = getEstimatedToolbarHeight()
        // For example, an 800 px inset plus a 50 dp toolbar at density 3 (150 px) reports 950.
        val totalImeHeight = imeHeight + toolbarHeight

        // Visibility is judged on the raw inset, not the total, because the toolbar estimate is
        // always added.
        if (imeHeight > 0) { // 键盘可见
            // Repeated inset dispatches with an unchanged height produce no callback.
            if (totalImeHeight != lastKeyboardHeight || !isKeyboardVisible) {
                lastKeyboardHeight = totalImeHeight
                isKeyboardVisible = true
                listener?.onKeyboardHeightChanged(totalImeHeight, true)
            }
        } else if (isKeyboardVisible) { // 键盘隐藏
            isKeyboardVisible = false
            listener?.onKeyboardHeightChanged(0, false)
        }
    }

    /**
     * 用于处理布局变化以获取键盘高度
     *
     * @param rootView 根视图，用于获取窗口大小
     */
    private fun handleLayoutChangeForLegacy(rootView: View) {
        val r = Rect()
        // The visible frame stops at the keyboard's top edge. For example, a 2400 px root with
        // r.bottom 1500 gives 900, which is above a 300 px threshold at density 3, so 900 + 150 =
        // 1050 is reported.
        rootView.getWindowVisibleDisplayFrame(r)
        val screenHeight = rootView.height
        val keyboardHeight = screenHeight - r.bottom

        // 累加工具栏高度
        val toolbarHeight = getEstimatedToolbarHeight()
        val totalHeight = keyboardHeight + toolbarHeight

        // Gaps between the root view's bottom and the visible frame that are no taller than this
        // threshold do not count as a keyboard.
        val threshold = getKeyboardThreshold()
        if (keyboardHeight > threshold) { // 键盘可见
            if (totalHeight != lastKeyboardHeight || !isKeyboardVisible) {
                // 首次检测到键盘或高度变化时，更新
                lastKeyboardHeight = totalHeight
                isKeyboardVisible = true
                listener?.onKeyboardHeightChanged(totalHeight, true)
            }
        } else if (isKeyboardVisible) { // 键盘隐藏
            // 键盘之前可见，现在隐藏了
            isKeyboardVisible = false
            listener?.onKeyboardHeightChanged(0, false)
        }
    }

    /**
     * 计算键盘高度阈值，用于判断键盘是否可见
     */
    private fun getKeyboardThreshold(): Int {
        // 使用固定dp值并转换为像素，确保在各种设备上的一致性
        val thresholdInDp = 100f

        // Converts 100 dp to pixels and truncates the result, for example 300 at density 3.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            thresholdInDp,
            activity.resources.displayMetrics
        ).toInt()
    }

    /**
     * 动态获取输入法工具栏高度
     */
    private fun getEstimatedToolbarHeight(): Int {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Reads the system's default input method id, which may be null; the null-safe checks then
        // fall through to the default. The id is matched against three substrings in order,
        // ignoring case, and the first match sets the height. Anything else gets 50 dp.
        val currentIme = Settings.Secure.getString(
            activity.contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )

        val displayMetrics = activity.resources.displayMetrics

        // 根据不同输入法设置不同高度（dp转px）
        return when {
            currentIme?.contains("baidu", ignoreCase = true) == true -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                56f,
                displayMetrics
            )

            currentIme?.contains("sogou", ignoreCase = true) == true -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                52f,
                displayMetrics
            )

            currentIme?.contains("google", ignoreCase = true) == true -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48f,
                displayMetrics
            )

            else -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                50f,
                displayMetrics
            ) // 默认值
        }.toInt()
    }

    /**
     * 停止监听键盘高度变化
     */
    fun stop() {
        val rootView = activity.window.decorView.rootView

        // Uses the same API check as start, so the matching registration is undone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // 移除 start() 中注册的同一个监听器
            layoutListener?.let { rootView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
            // Clearing the field makes a second stop call do nothing here.
            layoutListener = null
        } else {
            // Clears whatever insets listener the root view holds, not only the one start set.
            rootView.setOnApplyWindowInsetsListener(null)
        }
    }
}
