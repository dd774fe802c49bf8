/*
 * Has the user re-enter the login password before opening the wallet password setup screen. The
 * eye icon toggles the password field between plain and masked text. The finish button sends the
 * typed text to UserVM.authPassword, and the observer on authPassword reacts to the result.
 */
package com.dortenex.app.ui.activity.user

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityVerifyLoginPasswordBinding
import com.dortenex.app.ui.activity.wallet.WalletSetPasswordActivity
import com.dortenex.app.vm.UserVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.startActivity

class VerifyLoginPasswordActivity :
    AdapterPtActivity<ActivityVerifyLoginPasswordBinding>() {

    private val userVM: UserVM by lazy { getVM(UserVM::class.java) }

    override fun initView() {
        initTitle("身份验证")
        // The icon's selected state is the visibility flag: selected shows plain text, unselected
        // masks it.
        binding.ivPasswordConfirm.click {
            binding.ivPasswordConfirm.isSelected =
                !binding.ivPasswordConfirm.isSelected
            binding.etPassword.transformationMethod =
                if (binding.ivPasswordConfirm.isSelected) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
        }
        // A false result does nothing here, so the user stays on this screen and can try again.
        userVM.authPassword.observe(this) {
            if (it) {
                // Finishing first keeps this screen off the back stack, so pressing back from
                // wallet setup does not return here.
                finish()
                startActivity<WalletSetPasswordActivity>()
            }
        }
        binding.tvFinish.click {
            // The text is sent as typed, with no empty or length check.
            userVM.authPassword(binding.etPassword.text.toString())
        }
    }

    override fun initData() {}
}
