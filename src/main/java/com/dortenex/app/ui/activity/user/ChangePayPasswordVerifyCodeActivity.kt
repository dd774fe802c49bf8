/*
 * Verifies the user's phone by SMS before the payment password can be changed. On opening, the
 * send button is clicked programmatically, so a code goes to the current user's phone at once. Six
 * entered characters trigger userVM.loginForCode. The sendLoginCode LiveData either starts the
 * resend countdown or restores the button. The loginForCode LiveData routes a success to
 * VerifyLoginPasswordActivity when a password is already set, otherwise to SetNewPasswordActivity
 * in Init mode.
 */
package com.dortenex.app.ui.activity.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityChangePayPasswordVerifyCodeBinding
import com.dortenex.app.tools.CircleExt
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.vm.UserVM
import com.dortenex.app.widget.squarepwd.VerificationCodeView
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.postDelay
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.util.CountDownWorker

/**
 * 修改支付密码-验证手机
 */
class ChangePayPasswordVerifyCodeActivity :
    AdapterPtActivity<ActivityChangePayPasswordVerifyCodeBinding>() {

    private val userVM by lazy { getVM(UserVM::class.java) } // 用户VM

    // 短信倒计时
    private val countDown by lazy {
        // Ticks show the seconds left; on finish the button is re-enabled in the main colour, the
        // same state a failed send restores.
        CountDownWorker(
            this,
            onTick = { time: Int -> binding.tvSecond.text = "${time}秒后重发" },
            onFinish = {
                binding.tvSecond.enable()
                binding.tvSecond.text = "重新获取验证码"
                binding.tvSecond.setTextColor(color(R.color.main_color))
            })
    }

    override fun initView() {
        // 设置圆形头部 高度
        setCircleHeight(-900)
        binding.ivBack.click { finish() }

        initTitle("修改支付密码")

        // 设置当前用户手机号
        binding.tvPhone.text = UserHelper.getUser()?.hidePhone() ?: ""

        // 延时弹出键盘
        postDelay(500) {
            binding.codeView.editText.requestFocus()
            binding.codeView.editText.requestFocusFromTouch()
        }

        // 发送验证码
        userVM.sendLoginCode.observe(this) {
            // A successful send greys the button and keeps it disabled (from the click) until the
            // countdown ends; a failed send re-enables it immediately for a retry.
            if (it) {
                binding.tvSecond.setTextColor(color(R.color.hint_text_color))
                countDown.start()
            } else {
                binding.tvSecond.enable()
                binding.tvSecond.text = "重新获取验证码"
                binding.tvSecond.setTextColor(color(R.color.main_color))
            }
        }

        // 发送验证码
        binding.tvSecond.click {
            // With no cached user, an empty phone string is sent; the same fallback is used for
            // the login call.
            userVM.sendLoginCode(UserHelper.getUser()?.phone ?: "") // 发送验证码
            // Disabling before the result arrives blocks repeated sends while the request is in
            // flight.
            binding.tvSecond.disable(1f)
            binding.codeView.clearInputContent()
        }

        // 切入页面就发送验证码
        binding.tvSecond.performClick()

        // 接收验证码登录的返回通知
        userVM.loginForCode.observe(this) {
            // The input was disabled when the code was submitted, so it is re-enabled and cleared
            // whichever way the check went.
            binding.codeView.enable()
            binding.codeView.clearInputContent()
            if (it) {
                if (UserHelper.isSettingPwd()) {
                    // Only this branch closes the screen; in the set-new-password branch it stays
                    // on the back stack.
                    finish()
                    val context: Context = this
                    val intent = Intent(context, VerifyLoginPasswordActivity::class.java)
                    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    val context: Context = this
                    // The Init mode type is passed under the "SET_MODE" key; toBundle() is
                    // asserted non-null.
                    val pairs = arrayOf("SET_MODE" to SetNewPasswordActivity.Companion.SetPasswordMode.Init.type)
                    val intent = Intent(context, SetNewPasswordActivity::class.java)
                    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtras(pairs.toBundle()!!)
                    context.startActivity(intent)
                }
            } else CircleExt.errorShakeAnim(binding.codeView)
        }

        // 输入完成验证码自动登录
        binding.codeView.setInputCompleteListener(object :
            VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                // Shorter input is ignored, so no request is made until at least six characters
                // are entered.
                if (binding.codeView.inputContent.length >= 6) {
                    binding.codeView.disable()
                    userVM.loginForCode(binding.codeView.inputContent, UserHelper.getUser()?.phone ?: "")
                }
            }

            override fun deleteContent() {
            }
        })
    }

    override fun initData() {

    }
}
