/*
 * A full-screen popup that confirms a withdrawal by collecting a payment password on an on-screen
 * keypad. When codeView reports at least six characters, it is locked and UserVM.ydmWithdraw is
 * called with account, amount, realName and the password. The result comes back through the
 * ydmWithdraw observable watched in onCreate. A non-null result closes the popup and passes its
 * withdrawId to onConfirm, while a null one shows the error tip, shakes and clears codeView and
 * unlocks it for another try.
 */
package com.dortenex.app.ui.popup

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupWalletInputPasswordBinding
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.Tool
import com.dortenex.app.ui.activity.user.ChangePayPasswordActivity
import com.dortenex.app.vm.UserVM
import com.dortenex.app.widget.squarepwd.VerificationCodeView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.invisible
import com.galrabex.androidktx.core.visible

/**
 * 钱包二次输入密码、提现等
 *
 */
class WalletInputPasswordPopup(
    context: Context,
    val account: String,
    val amount: Int,
    val realName: String,
    val onConfirm: (Int) -> Unit,
) : FullScreenPopupView(context) {

    private val userVM by lazy {
        getVM(UserVM::class.java)
    }

    val binding by lazy {
        PopupWalletInputPasswordBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_wallet_input_password
    }

    override fun onCreate() {
        super.onCreate()
        // The Int amount is shown with two decimals and no unit conversion, so 150 becomes
        // "150.00".
        binding.apply {
            //初始化
            tvMoney.text = "%.2f".format(amount.toDouble())

            //监听
            ivClose.click {
                dismiss()
            }
            tvForgetPassword.click {
                Intent(context, ChangePayPasswordActivity::class.java).run {
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
                    if (context !is Activity) {
                        this.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    }
                    context.startActivity(this)
                }
            }

            // The trailing lambda is empty, so submission is driven only by codeView's completion
            // listener below.
            Tool.registerKeyBoard(
                flKeyboard,
                null,
                binding.codeView,
                "确认",
                6,
                6
            ) {}
        }

        //observe
        userVM.ydmWithdraw.observe(this) {
            // A null value marks a failed attempt, and a missing withdrawId is passed on as 0.
            it?.let {
                dismissWith {
                    onConfirm.invoke(it.withdrawId ?: 0)
                }
            } ?: run {
                binding.tvWrongTips.visible()
                CircleExt.errorShakeAnim(binding.codeView)
                binding.codeView.clearInputContent()
                // Re-enabling is required because inputComplete disabled the view before sending
                // the request.
                binding.codeView.enable()
            }
        }

        //listener
        binding.codeView.setInputCompleteListener(object :
            VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                if (binding.codeView.inputContent.length >= 6) {
                    binding.tvWrongTips.invisible()
                    binding.codeView.disable()
                    userVM.ydmWithdraw(account, amount, realName, binding.codeView.inputContent)
                }
            }

            override fun deleteContent() {}
        })
    }

    override fun onShow() {
        super.onShow()
        // Focus is requested in onShow, once the popup is on screen, so typing goes straight to
        // the code view.
        postDelayed({
            binding.codeView.editText.requestFocus()
            binding.codeView.editText.requestFocusFromTouch()
        }, 200)
    }
}
