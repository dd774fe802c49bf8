/*
 * Bottom sheet confirming exit from a named group chat, with a toggleable checkbox row whose state
 * is passed to onConfirm when the user confirms.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupBottomExitGroupBinding
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.click

class BottomExitGroupPopup(
    context: Context,
    private val title: String,
    private val onConfirm: (Boolean) -> Unit
) : BottomPopupView(context) {

    val binding by lazy { PopupBottomExitGroupBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()

        binding.tvTitle.text = "即将退出群聊“${title}”"

        binding.llRecord.click {
            // The icon's selected state is the checkbox value itself.
            binding.ivCheck.isSelected = !binding.ivCheck.isSelected
        }

        binding.tvCancel.click {
            dismiss()
        }

        binding.tvConfirm.click {
            dismissWith {
                // The flag is read when the dismiss finishes, giving the caller the checkbox's
                // final state.
                onConfirm(binding.ivCheck.isSelected)
            }
        }
    }

    override fun getImplLayoutId() = R.layout.popup_bottom_exit_group
}
