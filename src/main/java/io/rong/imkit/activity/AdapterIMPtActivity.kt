/*
 * Base activity for view-binding screens, with a 750 by 1625 design size and a lazily built
 * loading popup. defaultRight styles the right-hand ShapeTextView and wires its click. It also
 * adds a TextWatcher to an EditText, so the button switches between enable with main_color and
 * white, and disableRight's grey colors.
 */
package io.rong.imkit.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.EditText

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.AdaptScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galrabex.androidktx.baseVB.AdaptVBActivity
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.widthAndHeight
import com.galrabex.androidktx.popup.CustomLoadingPopupView
import com.galrabex.androidktx.widget.ShapeTextView
import io.rong.imkit.R

abstract class AdapterIMPtActivity<VB:ViewBinding>:AdaptVBActivity<VB>() {

    override fun getDesignWidth(): Int {
        return  750
    }

    override fun getDesignHeight(): Int {
        return  1625
    }

    /**
     * Built on first access. Because dismissOnTouchOutside is false, tapping outside does not
     * close it, so callers must dismiss it themselves.
     */
    protected val loadingDialog: BasePopupView by lazy {
        XPopup.Builder(this)
            .hasNavigationBar(false)
            .hasShadowBg(false)
            .animationDuration(200)
            .dismissOnTouchOutside(false)
            .asCustom(CustomLoadingPopupView(this, 0))
    }

    /**
     * Returns null when the layout has no tvRightText view; defaultRight then does nothing, not
     * even adding the watcher.
     */
    fun getRightView(): ShapeTextView? {
        return findViewById(R.id.tvRightText)
    }

    fun defaultRight(
        bindEt: EditText,
        title: String,
        allowNull: Boolean = false, //为true时右边按钮始终可点，否则输入为空时不可点
        onClick: () -> Unit
    ) {
        getRightView()?.apply {
            text = title
            setup(
                cornerRadius = AdaptScreenUtils.pt2Px(46f)
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PT, 28f)
            widthAndHeight(AdaptScreenUtils.pt2Px(108f), AdaptScreenUtils.pt2Px(52f))
        }?.run {
            // Sets the starting state. With allowNull the button starts enabled; otherwise it
            // starts grey, even if bindEt already holds text.
            if (allowNull) enable(
                this@AdapterIMPtActivity.color(R.color.main_color),
                this@AdapterIMPtActivity.color(R.color.white)
            )
            else disableRight(this)
            click { onClick() }
            // Each call adds another watcher, so calling defaultRight twice on one EditText leaves
            // both active.
            bindEt.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Looks the view up again on every edit instead of reusing the one styled
                    // above.
                    getRightView()?.run {
                        if (allowNull) enable(
                            this@AdapterIMPtActivity.color(R.color.main_color),
                            this@AdapterIMPtActivity.color(R.color.white)
                        )
                        else {
                            // Whitespace counts as input, so a single space enables the button.
                            if (!s.isNullOrEmpty()) {
                                enable(
                                    this@AdapterIMPtActivity.color(R.color.main_color),
                                    this@AdapterIMPtActivity.color(R.color.white)
                                )
                            } else {
                                disableRight(this)
                            }
                        }
                    }
                }

            })
        }
    }

    fun disableRight(view: ShapeTextView) {
        view.disable(
            Color.parseColor("#E6E6E6"),
            Color.parseColor("#C3C3C3")
        )
    }
}
