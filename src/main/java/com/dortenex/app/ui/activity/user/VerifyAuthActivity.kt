/*
 * Lets the user pick how to verify identity, by old password or by phone. Intent extras decide
 * which options are shown. Each option opens the next screen with a mode, then finishes this one.
 * Opening from login without a phone number shows a notice and closes the screen.
 */
package com.dortenex.app.ui.activity.user

import android.content.Intent
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityAuthVerifyBinding
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.popup.XpopupUtils
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.visible

/**
 * 安全验证页面
 */
class VerifyAuthActivity : AdapterPtActivity<ActivityAuthVerifyBinding>() {

    /**
     * Extra keys that callers set to control which options appear.
     */
    companion object {
        const val SHOW_PWD = "SHOW_PWD"

        const val SHOW_PHONE = "SHOW_PHONE"

        const val FROM_LOGIN = "FROM_LOGIN"
    }

    private val showPwd : Boolean by lazy {
        intent.getBooleanExtra(SHOW_PWD, false)
    }

    private val showPhone : Boolean by lazy {
        intent.getBooleanExtra(SHOW_PHONE, false)
    }

    private val fromLogin : Boolean by lazy {
        intent.getBooleanExtra(FROM_LOGIN, false)
    }

    private val phoneNumber : String? by lazy {
        intent.getStringExtra("PHONE_NUMBER")
    }

    /**
     * -1 means no mode was passed; the phone option then falls back to Verify mode.
     */
    private val setMode : Int by lazy {
        intent.getIntExtra("SET_MODE", -1)
    }

    override fun initView() {
        if (showPwd){
            binding.tvPassword.visible()
        }

        if (fromLogin){
            // The dialog text says the account has no bound phone, so the password can't be
            // recovered here and support must be contacted. Confirming finishes the screen.
            if (phoneNumber.isNullOrEmpty()){
                XpopupUtils.showSingle(
                    "", "该帐号未绑定手机号，无法自助找回密码，可联系人工客服找回", false, false
                ) {
                    finish()
                }
            }
        }

        if (showPhone){
            binding.tvPhone.visible()
        }else{
            // When not forced on, the phone option is hidden only if the logged-in user has no
            // phone; otherwise it keeps its layout visibility.
            if (UserHelper.getUser()?.phone.isNullOrEmpty()){
                binding.tvPhone.gone()
            }
        }

        binding.tvPassword.click {
            val bundle = arrayOf("SET_MODE" to setMode, "SET_MODE" to SetNewPasswordActivity.Companion.SetPasswordMode.Old.type).toBundle()!!
            val intent = Intent(this, SetNewPasswordActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent.putExtras(bundle))
            // Finishing after the start removes this screen, so going back from the next page
            // skips it.
            finish()
        }

        initTitle("身份验证")
        binding.tvPhone.click {
            // phoneNumber may be null and is passed on as is.
            val bundle = arrayOf("PHONE_NUMBER" to phoneNumber, "SET_MODE" to if (setMode != -1) setMode else SetNewPasswordActivity.Companion.SetPasswordMode.Verify.type).toBundle()!!
            val intent = Intent(this, VerifyPhoneActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent.putExtras(bundle))
            finish()
        }
    }

    override fun initData(){

    }
}
