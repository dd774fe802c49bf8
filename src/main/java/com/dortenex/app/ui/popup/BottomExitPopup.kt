/*
 * Bottom sheet confirming exit from a named circle: the title interpolates the circle name, exit
 * closes the sheet and then calls onConfirm, and cancel only closes it.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupBottomExitBinding
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.click

class BottomExitPopup(
    context: Context,
    private val title: String,
    private val onConfirm: () -> Unit
) : BottomPopupView(context) {

    val binding by lazy { PopupBottomExitBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()

        binding.tvTitle.text = "即将退出【${title}】圈子"

        binding.tvExit.click {
            // onConfirm fires only after the dismiss ends, not on the click itself.
            dismissWith {
                onConfirm()
            }
        }

        binding.tvCancel.click {
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.popup_bottom_exit
}
