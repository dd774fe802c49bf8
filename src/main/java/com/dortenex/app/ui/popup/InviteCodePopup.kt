/*
 * Collects one line of text in a centered popup, an invite code or, when isGroup is true, a group
 * passphrase, and passes it to onConfirm before closing. The binding is lazy because popupImplView
 * exists only once the layout from getImplLayoutId has been inflated.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupInviteCodeBinding
import com.dortenex.app.tools.Tool
import com.lxj.xpopup.core.CenterPopupView
import com.galrabex.androidktx.core.click

/**
 * 邀请码或群组口令输入弹窗
 */
class InviteCodePopup(
    context: Context,
    val isGroup: Boolean = false,
    val onConfirm: (String) -> Unit,
) : CenterPopupView(context) {

    val binding by lazy {
        PopupInviteCodeBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_invite_code
    }

    override fun onCreate() {
        super.onCreate()

        if (isGroup) {
            binding.tvCode.text = "请输入口令"
            binding.etCode.hint = ""
        }

        binding.ivClose.click {
            dismiss()
        }

        binding.tvConfirm.click {
            // Empty input keeps the popup open, but whitespace-only text is not caught here and is
            // passed on as is.
            if (binding.etCode.text.isNullOrEmpty()) {
                Tool.toastCircle(
                    this,
                    if (isGroup) "请输入口令" else "请输入邀请码",
                    Tool.ToastStyle.white,
                    false,
                    -280
                )
                return@click
            }
            onConfirm(binding.etCode.text.toString())
            dismiss()
        }
    }
}
