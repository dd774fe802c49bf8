/*
 * Second login step: the user signs in with an SMS code sent to the phone number passed in the
 * intent. On open, the activity masks the number, sends a code by clicking its own resend label,
 * and focuses the code field. The resend label is disabled on each click. It is enabled again
 * either by the countdown's `onFinish` or at once if sending fails. When at least six characters
 * are entered, the code is submitted with the field locked. Success closes the screen, and failure
 * clears the input and shakes it.
 */
package com.dortenex.app.ui.activity.user

import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityLoginVerifyCodeBinding
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.vm.UserVM
import com.dortenex.app.widget.squarepwd.VerificationCodeView
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.postDelay
import com.galrabex.androidktx.util.CountDownWorker

class LoginVerifyCodeActivity : AdapterPtActivity<ActivityLoginVerifyCodeBinding>() {
    companion object {
        const val USER_PHONE = "USER_PHONE"
    }

    private val userVM: UserVM by lazy { getVM(UserVM::class.java) }

    /**
     * Without the extra, this is empty: no masking happens and the code request is sent with an
     * empty number.
     */
    private val userPhone by lazy { intent.getStringExtra(USER_PHONE) ?: "" }


    /**
     * Each tick writes the seconds left into the resend label. `onFinish` restores the same
     * enabled, main-colour label that a failed send shows.
     */
    private val countDown by lazy {
        CountDownWorker(this, onTick = { left: Int ->
            binding.tvSecond.text = "${left}秒后重发"
        }, onFinish = {
            binding.tvSecond.enable()
            binding.tvSecond.text = "重新获取验证码"
            binding.tvSecond.setTextColor(color(R.color.main_color))
        })
    }

    override fun initView() {
        setCircleHeight(-900)
        binding.ivBack.click { finish() }

        // Only 11-character numbers are masked. Indices 3–6 are replaced, so 13812345678 shows as
        // 138****5678.
        if (userPhone.length == 11) {
            binding.tvPhone.text = userPhone.replaceRange(3, 7, "****")
        }

        postDelay(500) {
            binding.codeView.editText.requestFocus()
            binding.codeView.editText.requestFocusFromTouch()
        }

        val activity = this
        // After a successful send, the label stays disabled in the hint colour until the countdown
        // finishes. A failed send makes it clickable again immediately.
        userVM.sendLoginCode.observe(this) {
            if (it) {
                binding.tvSecond.setTextColor(color(R.color.hint_text_color))
                countDown.start()
            } else {
                binding.tvSecond.enable()
                binding.tvSecond.text = "重新获取验证码"
                binding.tvSecond.setTextColor(color(R.color.main_color))
            }
        }

        // Disabling the label blocks repeat sends while a request is pending. Clearing the field
        // drops any earlier partial code.
        binding.tvSecond.click {
            userVM.sendLoginCode(userPhone)
            binding.tvSecond.disable(1f)
            binding.codeView.clearInputContent()
        }
        // The first code goes out on opening, through the same path as a manual resend. This call
        // must follow the observer and click setup above.
        binding.tvSecond.performClick()

        // Both results unlock and empty the field, so the user can type a new code after a
        // failure.
        userVM.loginForCode.observe(this) {
            binding.codeView.enable()
            binding.codeView.clearInputContent()
            if (it) {
                activity.finish()
            } else {
                CircleExt.errorShakeAnim(binding.codeView)
            }
        }

        binding.codeView.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                // The field stays disabled until the `loginForCode` observer answers, so a
                // complete code is submitted only once per attempt.
                if (binding.codeView.inputContent.length >= 6) {
                    binding.codeView.disable()
                    userVM.loginForCode(binding.codeView.inputContent, userPhone)
                }
            }

            override fun deleteContent() {}
        })
    }

    override fun initData() {
    }
}
