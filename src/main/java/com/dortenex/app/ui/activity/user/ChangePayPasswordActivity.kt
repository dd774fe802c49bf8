/*
 * Entry screen for changing the payment password: tapping the phone row opens
 * ChangePayPasswordVerifyCodeActivity and finishes this screen, so Back from there skips it.
 */
package com.dortenex.app.ui.activity.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityChangePayPasswordBinding
import com.galrabex.androidktx.core.click

class ChangePayPasswordActivity : AdapterPtActivity<ActivityChangePayPasswordBinding>() {

    companion object {
        /** 是否显示密码 */
        const val SHOW_PWD = "SHOW_PWD"
    }

    /** 是否显示密码 */
    private val showPwd by lazy { intent.getBooleanExtra(SHOW_PWD, false) }

    override fun initView() {
        initTitle("修改支付密码")

        binding.llPhone.click {
            val context: Context = this@ChangePayPasswordActivity
            val intent = Intent(context, ChangePayPasswordVerifyCodeActivity::class.java)
            // The context is always this Activity, so the new-task flag is never added here.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            finish()
        }
    }

    override fun initData() {
    }
}
