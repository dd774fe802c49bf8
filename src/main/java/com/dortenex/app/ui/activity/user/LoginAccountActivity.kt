/*
 * Runs an account-and-password login screen that calls UserVM.loginForID only once the agreement
 * toggle on tvAgreement is selected. The view model's loginForID result is observed here: success
 * closes the screen, and each known failure code either shows a dialog or opens another screen,
 * with errMsg passed on as a phone number. The agreement line is a span text rebuilt each time its
 * selected state flips, so its checkbox image tracks that state. Any "USER_LOGIN_SUCCESS" string
 * event on LiveEventBus also closes this screen.
 */
package com.dortenex.app.ui.activity.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityLoginAccountBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.UserVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.doOnceIn
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.SuperDrawable

/**
 * 账号登录界面
 */
class LoginAccountActivity : AdapterPtActivity<ActivityLoginAccountBinding>() {

    /**
     * Lazy, so the view model is fetched on first use inside initView, after the activity exists.
     */
    private val userVM by lazy { getVM(UserVM::class.java) }

    override fun initView() {
        // Closes this screen whenever any screen posts a "USER_LOGIN_SUCCESS" string on the bus,
        // including screens started from here.
        LiveEventBus.get<String>("USER_LOGIN_SUCCESS").observe(this) {
            finish()
        }

        binding.ivBack.click {
            finish()
        }

        // Tapping anywhere on the agreement text outside its own click spans flips the selected
        // state and redraws the line.
        binding.tvAgreement.click(50L) {
            updateIcon()
        }

        binding.tvLoginAccount.click {
            val context: Context = this@LoginAccountActivity
            val intent = Intent(context, LoginOtherActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // Finishing right after the start makes the other login screen replace this one in the
            // back stack.
            finish()
        }

        // errCode and errMsg are read from the same loginForID object at the moment the boolean
        // arrives, so they describe the latest attempt.
        userVM.loginForID.observe(this) { success ->
            if (!success) {
                // Codes other than "1002", "1003" and "1007" fall through and show nothing.
                when (userVM.loginForID.errCode) {
                    "1002" -> {  // 帐号或密码错误，请重新输入
                        XpopupUtils.showSingle("登录失败", "账号或密码错误，请重新输入")
                    }
                    "1003" -> {  // 帐号或密码错误，请重新输入或找回密码
                        // Only the right button does something; it opens VerifyAuthActivity in
                        // Verify mode, and errMsg goes in as PHONE_NUMBER, so for this code it
                        // holds a phone number rather than message text.
                        XpopupUtils.showDouble(
                            "登录失败",
                            "账号或密码错误，请重新输入或找回密码",
                            "找回密码",
                            onRightCLick = {
                                val context: Context = this@LoginAccountActivity
                                val intent = Intent(context, VerifyAuthActivity::class.java)
                                if (context !is Activity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                                intent.putExtras(
                                    arrayOf<Pair<String, Any?>>(
                                        "SHOW_PHONE" to true,
                                        "FROM_LOGIN" to true,
                                        "PHONE_NUMBER" to userVM.loginForID.errMsg,
                                        "SET_MODE" to SetNewPasswordActivity.Companion.SetPasswordMode.Verify.type
                                    ).toBundle()!!
                                )
                                context.startActivity(intent)
                            }
                        )
                    }
                    "1007" -> {  // 跳转验证码登录
                        // This screen stays open under code login; the success event observed
                        // above closes it later.
                        val context: Context = this@LoginAccountActivity
                        val intent = Intent(context, LoginVerifyCodeActivity::class.java)
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        intent.putExtras(
                            arrayOf<Pair<String, Any?>>("USER_PHONE" to userVM.loginForID.errMsg).toBundle()!!
                        )
                        context.startActivity(intent)
                    }
                }
            } else {
                finish()
            }
        }

        binding.tvLogin.click {
            // The selected flag of tvAgreement stands for consent and is changed only through
            // updateIcon.
            if (!binding.tvAgreement.isSelected) {
                Tool.toastCircle(this@LoginAccountActivity, "阅读并同意以下条款后，才能登录哦~", Tool.ToastStyle.whiteNoIcon)
                return@click
            }
            // The raw field texts are sent untrimmed.
            userVM.loginForID(binding.etAccount.text.toString(), binding.etPassword.text.toString())
        }

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The show-password icon appears only while the field has text and is hidden again
            // once it is emptied.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    binding.ivPassword.visible()
                } else {
                    binding.ivPassword.gone()
                }
            }
        })

        binding.ivPassword.click {
            // Selected means plain text: HideReturnsTransformationMethod shows the characters,
            // while PasswordTransformationMethod masks them.
            binding.ivPassword.isSelected = !binding.ivPassword.isSelected
            binding.etPassword.transformationMethod = if (binding.ivPassword.isSelected) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
        }

        // switch2 from Tool gets both fields and a predicate that is true only when both have at
        // least one character.
        with(Tool) { binding.tvLogin.switch2(arrayOf<EditText>(binding.etAccount, binding.etPassword), {
            binding.etAccount.length() > 0 && binding.etPassword.length() > 0
        }) }
        // The button starts in its disabled look, tinted with disable_main_color.
        binding.tvLogin.disable(color(R.color.disable_main_color))

        createBottom()
    }

    /**
     * Builds the whole agreement line from scratch, because the checkbox image is chosen only at
     * build time; sizes use dp on tablets and pt elsewhere, e.g. a 28 by 28 image and a 6-unit
     * gap.
     */
    private fun createBottom() {
        // A transparent highlight keeps tapped spans from flashing a background color.
        binding.tvAgreement.highlightColor = color(R.color.trans)
        SpanUtils.with(binding.tvAgreement)
            .appendImage(SuperDrawable().apply {
                setBgDrawable(if (binding.tvAgreement.isSelected) R.mipmap.icon_check_selected else R.mipmap.icon_check_normal,
                    if (DeviceUtils.isTablet()) ConvertUtils.dp2px(28f) else AdaptScreenUtils.pt2Px(28f),
                    if (DeviceUtils.isTablet()) ConvertUtils.dp2px(28f) else AdaptScreenUtils.pt2Px(28f))
            }, 2)
            .appendSpace(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(6f) else AdaptScreenUtils.pt2Px(6f))
            .append("我已阅读并同意")
            .setClickSpan(color(R.color.color_A3A3A3), false) {
                updateIcon()
            }
            .append("《用户协议》").setClickSpan(color(R.color.main_color), false) {
                // Both links use the same "setClickSpan" key with doOnceIn, so they share one
                // guard.
                doOnceIn("setClickSpan") {
                    Tool.toWeb(UserHelper.UserPrivacyPolicy.Agreement.type.toString(), this@LoginAccountActivity)
                }
            }
            .append("《圈屿隐私条款》").setClickSpan(color(R.color.main_color), false) {
                doOnceIn("setClickSpan") {
                    Tool.toWeb(UserHelper.UserPrivacyPolicy.Privacy.type.toString(), this@LoginAccountActivity)
                }
            }
            .append(" ").setClickSpan(color(R.color.hint_text_color), false) {
                updateIcon()
            }
            .create()
    }

    private fun updateIcon() {
        // Flip first, then rebuild, so the new image matches the new state.
        binding.tvAgreement.isSelected = !binding.tvAgreement.isSelected
        createBottom()
    }

    override fun initData() {

    }

}
