/*
 * Binds or replaces the user's phone number, picking titles and success toasts by an int extra
 * under SET_MODE compared with SetPhoneNumMode.Init. The phone field goes through Tool.toPhone,
 * and its text is checked at 13 characters as shown, with spaces stripped only when passed to
 * UserVM. Tapping send disables the button and waits for sendLoginCode, where true starts the
 * countdown and false re-enables the button. Confirm sends phone and code through changePhone, and
 * a true result closes the screen with a toast.
 */
package com.dortenex.app.ui.activity.user

import android.text.Editable
import android.text.TextWatcher
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityChangePhoneBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.vm.UserVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.util.CountDownWorker
import com.dortenex.app.R

class ChangePhoneActivity : AdapterPtActivity<ActivityChangePhoneBinding>() {

    companion object {
        const val SET_MODE = "SET_MODE"

        enum class SetPhoneNumMode(val type: Int) {
            Init(0),//绑定手机号
            Change(1)//更换手机号
        }
    }

    val userVM by lazy { getVM(UserVM::class.java) }

    /**
     * Defaults to -1 when the extra is missing, which falls into the Change branch of both mode
     * checks below.
     */
    private val setMode by lazy { intent.getIntExtra(SET_MODE, -1) }

    //验证码倒计时对象
    private val countDown by lazy {
        // Created on the first successful send; onFinish restores the same enabled text and main
        // colour as the failure branch of the sendLoginCode observer.
        CountDownWorker(this,
            onTick = {
                binding.tvSendCode.text = "重新发送（${it}s）"
            },
            onFinish = {
                binding.tvSendCode.run {
                    enable()
                    text = "重新发送验证码"
                    setTextColor(this@ChangePhoneActivity.color(R.color.main_color))
                }
            }
        )
    }

    override fun initData() {
    }

    override fun initView() {
        if (setMode == SetPhoneNumMode.Init.type) {
            initTitle("绑定手机号")
        } else {
            initTitle("更换手机号")
        }

        //发送验证码返回回调
        userVM.sendLoginCode.observe(this) {
            if (it) {
                countDown.start()
            } else {
                binding.tvSendCode.enable()
                binding.tvSendCode.text = "重新发送验证码"
                binding.tvSendCode.setTextColor(color(R.color.main_color))
            }
        }

        binding.tvSendCode.click {
            //先判断手机号是否完整
            if (binding.etPhone.text.toString().length != 13) {
                // The length check counts the text as displayed, spaces included, since spaces are
                // removed only in the send call; short input just toasts and leaves the button
                // enabled.
                Tool.toastCircle(this, "请输入正确的手机号")
                return@click
            }
            //发送验证码
            userVM.sendLoginCode(binding.etPhone.text.toString().replace(" ", ""))
            // Stays disabled at half alpha until the sendLoginCode observer either starts the
            // countdown or re-enables it.
            binding.tvSendCode.disable(0.5f)
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (binding.etPhone.text.toString().isNotEmpty()) {
                    binding.ivDeletePhone.visible()
                } else {
                    binding.ivDeletePhone.gone()
                }

                // The send button only appears at 13 or more characters, matching the length its
                // click handler requires.
                if (binding.etPhone.text.toString().length >= 13) {
                    binding.tvSendCode.visible()
                } else {
                    binding.tvSendCode.gone()
                }
            }

        })
        Tool.toPhone(binding.etPhone)
        /**更换手机号返回*/
        userVM.changePhone.observe(this) {
            if (it) {
                // A false result is ignored, so the screen stays open; on true the toast is shown
                // after finish with this activity as context.
                finish()
                if (setMode == SetPhoneNumMode.Init.type) {
                    Tool.toastCircle(this, "已绑定", position = -800)
                } else {
                    Tool.toastCircle(this, "已更换", position = -800)
                }

            }
        }
        //清空绑定手机号
        binding.ivDeletePhone.click { binding.etPhone.setText("") }
        //验证码输入监听
        with(Tool) {
            // switch is called as a Tool extension on tvConfirm, given etCode, the count 6 and the
            // enabled and disabled fill colours.
            binding.tvConfirm.switch(
                binding.etCode, 6,
                enableSolid = binding.tvConfirm.color(R.color.main_color),
                disableSolid = binding.tvConfirm.color(R.color.color_D6D6D6),
            )
        }
        //修改手机号（绑定）
        binding.tvConfirm.click {
            // The phone is stripped of spaces the same way as for sending the code, while the code
            // is passed exactly as typed.
            userVM.changePhone(
                binding.etPhone.text.toString().replace(" ", ""),
                binding.etCode.text.toString()
            )
        }
    }

}
