/*
 * Confirms a phone number with an SMS code before opening SetNewPasswordActivity. The number comes
 * from the PHONE_NUMBER extra or from the logged-in user. On start the send button clicks itself,
 * which requests a code and disables the button. The button is enabled again when the send fails
 * or when the countdown ends. The title bar's next button submits a 6-character code, and a true
 * authCode result hands off the code, number and SET_MODE.
 */
package com.dortenex.app.ui.activity.user

import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityVerifyPhoneBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.vm.UserVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.startActivity
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.util.CountDownWorker

class VerifyPhoneActivity : AdapterPtActivity<ActivityVerifyPhoneBinding>() {

    companion object {
        const val PHONE_NUMBER = "PHONE_NUMBER"
    }

    val userVM: UserVM by lazy { getVM(UserVM::class.java) }
    private val phoneNumber by lazy {
        // If there is no extra and no user phone, this falls back to an empty string.
        intent.getStringExtra(PHONE_NUMBER) ?: UserHelper.getUser()?.phone.orEmpty()
    }
    /**
     * This defaults to -1 when there is no extra and is only passed on, never read here.
     */
    private val setMode by lazy { intent.getIntExtra("SET_MODE", -1) }
    /**
     * The worker is built lazily, on the first successful send; onTick shows the remaining seconds
     * in the button.
     */
    private val countDown by lazy {
        CountDownWorker(
            this@VerifyPhoneActivity,
            onTick = { time ->
                binding.tvSendCode.text = "重新发送（${time}s）"
            },
            onFinish = {
                binding.tvSendCode.enable()
                binding.tvSendCode.text = "重新发送验证码"
                binding.tvSendCode.setTextColor(color(R.color.main_color))
            }
        )
    }
    override fun initView() {
        // This observer and the one below are identical, because the send click uses either path.
        userVM.sendVerifyCode.observe(this) {
            if (it) countDown.start()
            else binding.tvSendCode.enable()
        }
        userVM.sendBindCode.observe(this) {
            if (it) countDown.start()
            else binding.tvSendCode.enable()
        }
        userVM.authCode.observe(this) {
            if (it) {
                startActivity<SetNewPasswordActivity>(
                    "VERIFY_CODE" to binding.etCode.text.toString(),
                    "SET_MODE" to setMode,
                    PHONE_NUMBER to phoneNumber
                )
                finish()
            } else with(Tool) { toastCircle("验证码错误", null, false, -300) }
        }
        initTitle("验证手机号")
        // replaceRange(3, 7) needs at least 7 characters, so shorter numbers, including an empty one
        // when there is no extra and no user phone, are shown unmasked. For example, "12345678901" shows as "123****8901".
        binding.tvPhone.text = if (phoneNumber.length >= 7) phoneNumber.replaceRange(3, 7, "****") else phoneNumber
        binding.layoutTitle.tvRightText.apply {
            visible()
            text = "下一步"
            with(Tool) { switch(binding.etCode, 6, false) }
            click {
                // Any length other than exactly 6 is ignored silently.
                if (binding.etCode.text.toString().length != 6) return@click
                userVM.authCode(binding.etCode.text.toString(), phoneNumber)
            }
        }
        binding.tvSendCode.click {
            // The logged-in user's own number gets a bind code, any other number a verify code
            if (UserHelper.isLogin() && phoneNumber == UserHelper.getUser()?.phone) userVM.sendBindCode()
            else userVM.sendVerifyCode(phoneNumber)
            // The button is disabled before any response arrives; only a send failure or the
            // countdown ending enables it again.
            binding.tvSendCode.disable(1f)
            binding.tvSendCode.setTextColor(color(R.color.color_A3A3A3))
        }
        // This sends a code as soon as the screen opens; the observers are registered above, so
        // the result is not missed.
        binding.tvSendCode.performClick()
    }

    override fun initData() {}
}
