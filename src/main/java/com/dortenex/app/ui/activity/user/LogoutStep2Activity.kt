/*
 * Second step of the logout flow. The screen sends a code to the signed-in user's phone as soon as
 * it opens, lets the user type the code, and checks it through UserVM. The UserVM observers for
 * authCode and sendLogoutCode drive the resend countdown and the return to the caller. A correct
 * code is handed back with RESULT_OK.
 */
package com.dortenex.app.ui.activity.user

import android.content.Intent
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityLogout2Binding
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.vm.UserVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.util.CountDownWorker

class LogoutStep2Activity : AdapterPtActivity<ActivityLogout2Binding>() {
    private val userVM: UserVM by lazy { getVM(UserVM::class.java) }

    /**
     * The countdown is built lazily, on the first successful send. Each tick shows the seconds
     * left. When it finishes, the send button is re-enabled and its main colour is restored.
     */
    private val countDown by lazy {
        CountDownWorker(this, onTick = { binding.tvSendCode.text = "重新发送（${it}s）" },
            onFinish = {
                binding.tvSendCode.enable()
                binding.tvSendCode.text = "重新发送验证码"
                binding.tvSendCode.setTextColor(color(R.color.main_color))
            })
    }

    override fun initData() {}

    override fun initView() {
        // With no stored user, the phone part of the prompt is left empty.
        binding.tvTop.text = "为保护账号安全，请输入当前手机号${UserHelper.getUser()?.hidePhone() ?: ""}收到的6位数验证码"

        initTitle("安全验证")

        binding.tvFinish.disable(color(R.color.color_D6D6D6))

        with(Tool) {
            binding.tvFinish.switch(
                binding.etCode,
                6,
                true,
                disableSolid = binding.tvFinish.color(R.color.color_D6D6D6)
            )
        }

        binding.tvFinish.click {
            userVM.authCode(binding.etCode.text.toString(), UserHelper.getUser()?.phone.toString())
        }

        userVM.authCode.observe(this) {
            if (it) {
                Intent().also { i ->
                    i.putExtra("RESULT_VERIFY_CODE", binding.etCode.text.toString())
                    setResult(RESULT_OK, i)
                    finish()
                }
            } else
                Tool.toastCircle(this, "验证码错误，请重新输入")
        }

        userVM.sendLogoutCode.observe(this) {
            if (it) {
                countDown.start()
            } else {
                // A failed send re-enables the button at once, with no countdown.
                binding.tvSendCode.enable()
            }
        }

        binding.tvSendCode.click {
            userVM.sendLogoutCode()
            // The button is dimmed and disabled while the request is pending, so repeat taps send
            // nothing. The observer or the countdown re-enables it.
            binding.tvSendCode.disable(0.5f)
        }

        // Sends the first code automatically. The observers registered above handle its outcome.
        binding.tvSendCode.performClick()
    }
}
