/*
 * An attach-style popup that shows the given content string in its text view once it is created.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupWalletAttachBinding
import com.lxj.xpopup.core.AttachPopupView

class WalletAttachPopup(
    context: Context,
    val content: String,
    private val onConfirm: () -> Unit
) : AttachPopupView(context) {

    val binding by lazy {
        PopupWalletAttachBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_wallet_attach
    }

    /**
     * The text is set here because the binding needs popupImplView, which exists only after
     * inflation.
     */
    override fun onCreate() {
        super.onCreate()
        //init
        binding.tvContent.text = content
    }

}
