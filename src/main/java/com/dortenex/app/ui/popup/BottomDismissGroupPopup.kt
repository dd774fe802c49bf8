/*
 * Bottom sheet confirming a group dismissal: the dismiss button closes the sheet and then calls
 * onConfirm, while cancel only closes it.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupBottomDismissGroupBinding
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.click

class BottomDismissGroupPopup(
    context: Context,
    private val onConfirm: () -> Unit
) : BottomPopupView(context) {

    val binding by lazy { PopupBottomDismissGroupBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()

        binding.tvDismiss.click {
            // dismissWith runs onConfirm only after the dismiss completes, so the caller's action
            // starts once the sheet is gone.
            dismissWith {
                onConfirm()
            }
        }

        binding.tvCancel.click {
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.popup_bottom_dismiss_group
}
