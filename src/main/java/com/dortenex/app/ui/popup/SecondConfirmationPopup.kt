/*
 * A centered confirmation popup with two buttons, whose title, message, button labels, colors and
 * callbacks all come from constructor defaults that callers override as needed. The layout id is a
 * parameter, but it is always bound as PopupTwoButtonBinding, so any replacement layout must carry
 * the same view ids. onCreate applies these settings once, and each button runs its callback
 * through dismissWith, after the popup has closed.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ColorRes
import com.blankj.utilcode.util.ScreenUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupTwoButtonBinding
import com.lxj.xpopup.core.CenterPopupView
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible

/**
 * desc  二次确认类型的弹窗
 */
class SecondConfirmationPopup(
    context: Context,
    private val title: String = "",
    private val content: String = "",
    private val leftText: String = "取消",
    private val rightText: String = "确认",
    @ColorRes private val leftTextColor: Int = R.color.main_text_color,
    @ColorRes private val rightTextColor: Int = R.color.main_color,
    private val titleIsBold: Boolean = true,
    private val showSingle: Boolean = false,
    private val onLeftCLick: (() -> Unit)? = null,
    private val onRightCLick: (() -> Unit)? = null,
    private val layout: Int = R.layout.popup_two_button,
) : CenterPopupView(context) {

    private val binding by lazy {
        PopupTwoButtonBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return layout
    }

    /**
     * The popup width is capped at the full screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()
        // Single-button mode hides tvCancel and viewCenter, leaving only the right button, so
        // onLeftCLick can never fire.
        if (showSingle) {
            binding.tvCancel.gone()
            binding.viewCenter.gone()
        }
        // An empty message hides its view, while the title is only ever made visible when
        // non-empty, so an empty title keeps whatever visibility the layout gives it.
        if (content.isEmpty()) {
            binding.tvContent.gone()
        }
        if (titleIsBold) {
            binding.tvTitle.setTypeface(null, Typeface.BOLD)
        } else {
            binding.tvTitle.setTypeface(null, Typeface.NORMAL)
        }
        with(binding) {
            tvTitle.text = title
            if (title.isNotEmpty()) {
                tvTitle.visible()
            }
            tvContent.text = content
            tvCancel.text = leftText
            tvConfirm.text = rightText
            tvCancel.setTextColor(this@SecondConfirmationPopup.color(leftTextColor))
            tvConfirm.setTextColor(this@SecondConfirmationPopup.color(rightTextColor))
            tvCancel.click {
                dismissWith {
                    onLeftCLick?.invoke()
                }
            }
            tvConfirm.click {
                dismissWith {
                    onRightCLick?.invoke()
                }
            }
        }
    }
}
