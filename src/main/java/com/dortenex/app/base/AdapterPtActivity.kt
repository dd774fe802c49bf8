/*
 * Base activity for view-binding screens laid out against a 750×1625 design. It gives each screen
 * transparent, edge-to-edge system bars, a loading popup that is built lazily, and helpers for a
 * shared title bar. The title-bar helpers look up tvTitle, ivBack and tvRightText in whatever
 * layout the subclass inflates, so each lookup is null-guarded. defaultRight turns the right-hand
 * text into a submit button whose look follows an EditText. A TextWatcher re-checks the button
 * after every edit, and disableRight supplies the shared disabled colours.
 */
package com.dortenex.app.base

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.tools.BusinessTools
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galrabex.androidktx.baseVB.AdaptVBActivity
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.widthAndHeight
import com.galrabex.androidktx.popup.CustomLoadingPopupView
import com.galrabex.androidktx.widget.ShapeTextView

abstract class AdapterPtActivity<VB : ViewBinding> : AdaptVBActivity<VB>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // ImmersionBar runs before super.onCreate, so the transparent bars and dark status-bar
        // font are set before anything in the base class's onCreate. Because fitsSystemWindows is
        // false, layouts draw under the bars and must leave room for them themselves.
        ImmersionBar.with(this).statusBarDarkFont(true, 1f).transparentStatusBar()
            .transparentNavigationBar().fitsSystemWindows(false).init()
        super.onCreate(savedInstanceState)
    }

    fun setCircleHeight(height: Int = 0) = BusinessTools.setCircleHeight(height)

    override fun initView() {
        // The default initView only resets the circle height to 0, so a subclass that overrides
        // initView skips this unless it calls super.
        setCircleHeight(0)
    }

    /**
     * The popup is built on first access and reused after that, so every show and dismiss acts on
     * one instance. It ignores touches outside, so callers must dismiss it in code.
     */
    val loadingDialog: BasePopupView by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .animationDuration(200)
            .dismissOnTouchOutside(false)
            .hasNavigationBar(false)
            .asCustom(CustomLoadingPopupView(this, 0))
    }

    /**
     * If the layout lacks tvTitle or ivBack, that part is skipped without error. The back view
     * just finishes the activity.
     */
    fun initTitle(title: String) {
        findViewById<ShapeTextView>(R.id.tvTitle)?.text = title
        findViewById<View>(R.id.ivBack)?.click { finish() }
    }

    fun getRightView(): ShapeTextView? {
        return findViewById<ShapeTextView>(R.id.tvRightText)
    }

    /**
     * With allowNull true, the button always has the enabled colours. Otherwise it starts disabled
     * and gets the enabled colours only while bindEt holds at least one character: typing "a"
     * enables it, and deleting back to empty disables it again. Each call adds another TextWatcher
     * to bindEt.
     */
    fun defaultRight(
        bindEt: EditText,
        title: String,
        allowNull: Boolean = false,
        onClick: () -> Unit
    ) {
        getRightView()?.let { view ->
            view.text = title
            // Tablets size in dp, phones scale by the design's pt
            view.setup(
                cornerRadius = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(46f) else AdaptScreenUtils.pt2Px(46f)
            )

            // The text size always uses the PT unit, while the box size below switches between dp
            // on tablets and pt2Px on phones.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PT, 28f)
            view.widthAndHeight(
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(108f) else AdaptScreenUtils.pt2Px(108f),
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(52f) else AdaptScreenUtils.pt2Px(52f)
            )

            // The initial state is set only here, so when allowNull is false a bindEt that already
            // has text still shows a disabled button until its first edit.
            if (allowNull) {
                view.enable(
                    this.color(R.color.main_color),
                    this.color(R.color.white)
                )
            } else {
                disableRight(view)
            }

            view.click { onClick() }
            bindEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The watcher looks up tvRightText again instead of reusing the captured view,
                    // so it acts on whatever view holds that id when the text changes.
                    getRightView()?.let { view ->
                        if (allowNull) {
                            view.enable(
                                this@AdapterPtActivity.color(R.color.main_color),
                                this@AdapterPtActivity.color(R.color.white)
                            )
                        } else {
                            // Any character counts, including whitespace, so a single space
                            // enables the button.
                            if (null != s && s.isNotEmpty()) {
                                view.enable(
                                    this@AdapterPtActivity.color(R.color.main_color),
                                    this@AdapterPtActivity.color(R.color.white)
                                )
                            } else {
                                disableRight(view)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Fixed pair of disabled colours, used both for the initial state and whenever the bound text
     * becomes empty.
     */
    fun disableRight(view: ShapeTextView) {
        view.disable(
            Color.parseColor("#E6E6E6"),
            Color.parseColor("#C3C3C3")
        )
    }

    /**
     * Design size handed to the base class's screen adaptation; the pt values above (46, 108, 52)
     * are in units of this canvas.
     */
    override fun getDesignWidth() = 750
    override fun getDesignHeight() = 1625
}
