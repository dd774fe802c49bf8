/*
 * Centered popup that reuses the set-password view binding on its own layout and only reacts to
 * input. Once six or more characters are entered, it disables the code view and shows tvWrongTips.
 */
package com.dortenex.app.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupWalletSetPasswordBinding
import com.dortenex.app.widget.squarepwd.VerificationCodeView
import com.lxj.xpopup.core.CenterPopupView
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.visible

@SuppressLint("ViewConstructor")
class WithdrawTipsPopup(context: Context, val onConfirm:(String)->Unit) : CenterPopupView(context) {

    /**
     * ViewBinding's bind looks views up by id, so popup_wallet_tips_password must contain the ids
     * this binding expects, including ivClose, codeView and tvWrongTips.
     */
    val binding: PopupWalletSetPasswordBinding by lazy {
        PopupWalletSetPasswordBinding.bind(popupImplView)
    }
    override fun getImplLayoutId(): Int = R.layout.popup_wallet_tips_password

    override fun onCreate() {
        super.onCreate()

        binding.ivClose.click(){
            dismiss()
        }

        binding.codeView.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                if(binding.codeView.inputContent.length >= 6){
                    // Disabling the code view blocks further edits once the length check passes.
                    binding.codeView.disable()
                    binding.tvWrongTips.visible()
                }
            }

            override fun deleteContent() {

            }
        })
    }



}
