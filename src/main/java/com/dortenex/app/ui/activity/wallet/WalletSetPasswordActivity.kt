/*
 * Runs a two-entry flow for setting a six-digit wallet password. The first complete entry is
 * stored in firstPassword and the box is cleared. The second entry is compared with it, and only a
 * match is sent through userVM. The result comes back through the setWalletPassword observer,
 * which either closes the screen or resets the flow so that the next entry counts as a first entry
 * again.
 */
package com.dortenex.app.ui.activity.wallet

import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityWalletSetPasswordBinding
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.Tool
import com.dortenex.app.vm.UserVM
import com.dortenex.app.widget.squarepwd.VerificationCodeView
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.postDelay
import com.galrabex.androidktx.core.visible

/**
 * 设置钱包密码
 */
class WalletSetPasswordActivity: AdapterPtActivity<ActivityWalletSetPasswordBinding>() {

    /**
     * Created on first use. The same instance both sends the password request and reports its
     * outcome through the observer registered in initListener.
     */
    private val userVM by lazy {
        getVM(UserVM::class.java)
    }

    /**
     * 第一次输入的密码
     */
    private var firstPassword: String = ""

    /**
     * Sets an empty title, then wires up the keyboard, the focus request, the result observer and
     * the input callback, all from initListener.
     */
    override fun initView() {
        initTitle("")
        initListener()
    }

    override fun initData() {

    }

    private fun initListener() {
        Tool.registerKeyBoard(binding.flKeyboard, null, binding.codeView, "确认", 6, 6)
        // Focus is requested 500 ms after setup rather than at once, so the code box takes input a
        // short moment after the screen opens.
        postDelay(500) {
            binding.codeView.editText.requestFocus()
            binding.codeView.editText.requestFocusFromTouch()
        }
        // A true result closes the screen and shows a success toast. A false result clears the
        // stored first entry, shakes the box and empties it, so the user starts over from the
        // first entry.
        userVM.setWalletPassword.observe(this) {
            if (it) {
                finish()
                with(Tool) {
                    this@WalletSetPasswordActivity.toastCircle("设置成功", Tool.ToastStyle.pureWhite, false, 0)
                }
            }else{
                firstPassword = ""
                CircleExt.errorShakeAnim(binding.codeView)
                binding.codeView.clearInputContent()
            }
        }
        binding.codeView.setInputCompleteListener(object: VerificationCodeView.InputCompleteListener{
            // Runs when the code view reports that input is complete. Input shorter than six
            // characters is ignored, so a partial entry never counts as either attempt.
            override fun inputComplete() {
                //输入六位密码回调
                if (binding.codeView.inputContent.length < 6) return
                //当为第一次输入时
                if (firstPassword.isEmpty()){
                    // An empty firstPassword marks this as the first entry, so the value is kept
                    // and the box is cleared for the confirming entry.
                    firstPassword = binding.codeView.inputContent
                    binding.codeView.clearInputContent()
                    binding.tvWrongTips.visible()
                }else{
                    //第二次输入时
                    binding.tvWrongTips.gone()
                    if (firstPassword ==  binding.codeView.inputContent){
                        // The request is sent only when both entries match, and its result arrives
                        // later through the observer at the top of this method.
                        userVM.setWalletPassword(firstPassword)
                    }else{
                        val listener: Any = this
                        with(Tool) {
                            listener.toastCircle("两次密码不一致，请重新输入", Tool.ToastStyle.pureWhite, false, 100)
                        }
                        // On a mismatch, clearing firstPassword means the next complete entry is
                        // treated as a new first entry, not as another confirmation.
                        firstPassword = ""
                        binding.codeView.clearInputContent()
                        CircleExt.errorShakeAnim(binding.codeView)
                    }
                }
            }

            override fun deleteContent() {

            }
        })
    }

}
