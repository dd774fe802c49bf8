/*
 * Bottom sheet asking whether to download an image; isDp picks one of two layouts, and the
 * download button closes the sheet before running onConfirm.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupBottomDownImageBinding
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.click

class BottomDownImagePopup(
    context: Context,
    private val isDp: Boolean = false,
    private val onConfirm: () -> Unit
) : BottomPopupView(context) {

    /**
     * Both layouts are bound through this one binding class, so the dp layout needs tvCancel and
     * tvDown of matching types.
     */
    val binding by lazy { PopupBottomDownImageBinding.bind(popupImplView) }

    override fun getImplLayoutId() = if (isDp) R.layout.popup_bottom_down_image_dp else R.layout.popup_bottom_down_image

    override fun onCreate() {
        super.onCreate()

        binding.tvCancel.click {
            dismiss()
        }

        binding.tvDown.click {
            dismissWith {
                onConfirm()
            }
        }
    }
}
