/*
 * Full-screen popup that asks for a wallet password of at least six characters twice and submits
 * it only when both entries match. The code view's input-complete listener runs a two-stage flow:
 * the first full entry is kept in firstPassword and the field is cleared, then the second entry is
 * compared against it. A match calls userVM.setWalletPassword, and the observer on
 * setWalletPassword either dismisses with a success toast or resets everything. onShow moves focus
 * into the input after a short delay.
 */
package com.dortenex.app.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.view.postDelayed
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupWalletSetPasswordBinding
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.Tool.registerKeyBoard
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.vm.UserVM
import com.dortenex.app.widget.squarepwd.VerificationCodeView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible

@SuppressLint("ViewConstructor")
class WalletSetPasswordPopup(context: Context, val onConfirm:(String)->Unit) : FullScreenPopupView(context) {

    /**
     * Bound lazily to popupImplView on first access; WithdrawTipsPopup builds the same binding
     * class over its own layout.
     */
    val binding: PopupWalletSetPasswordBinding by lazy {
        PopupWalletSetPasswordBinding.bind(popupImplView)
    }

    private val userVM by lazy { getVM(UserVM::class.java) }

    // Password from the first entry; the second entry must match it
    private var firstPassword = ""
    override fun getImplLayoutId(): Int = R.layout.popup_wallet_set_password

    override fun onCreate() {
        super.onCreate()

        binding.ivClose.click(){
            dismiss()
        }
        // The trailing callback is empty, so finished input is handled only by the input-complete
        // listener below.
        registerKeyBoard(
            binding.flKeyboard, codeView = binding.codeView, doneText = "确认",
            minLength = 6, hideLength = 6
        ) {
        }
        userVM.setWalletPassword.observe(this){
            if(it){
                dismiss()
                CircleExt.toastCircle("设置成功", Tool.ToastStyle.pureWhite, false, 0)
            }else{
                // On failure firstPassword is cleared too, so a retry starts again from the first
                // entry instead of only re-asking for the confirmation.
                firstPassword = ""
                binding.codeView.clearInputContent()
                CircleExt.errorShakeAnim(binding.codeView)
            }
        }
        binding.codeView.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                // Anything shorter than six characters is ignored. Example: entering 123456 stores
                // it and clears the field; entering 123456 again submits it; entering 123457
                // instead shows the mismatch toast and resets to the first stage.
                if(binding.codeView.inputContent.length >= 6){
                    if(firstPassword.isEmpty()){
                        firstPassword = binding.codeView.inputContent
                        binding.codeView.clearInputContent()
                        // tvWrongTips is shown between the two entries and hidden again as soon as
                        // the second one completes.
                        binding.tvWrongTips.visible()
                    }else{
                        binding.tvWrongTips.gone()
                        if(firstPassword == binding.codeView.inputContent){
                            userVM.setWalletPassword(firstPassword)
                        }else{
                            toastCircle("两次密码不一致，请重新输入", Tool.ToastStyle.pureWhite, false, 100)
                            firstPassword = ""
                            binding.codeView.clearInputContent()
                            CircleExt.errorShakeAnim(binding.codeView)
                        }

                    }
                }
            }

            override fun deleteContent() {

            }
        })
    }

    override fun onShow() {
        super.onShow()
        // The 200 ms delay lets the popup finish showing before the inner EditText takes focus.
        postDelayed(200){
            binding.codeView.editText.requestFocus()
            binding.codeView.editText.requestFocusFromTouch()

        }
    }



}
