/*
 * Password screen with three modes, chosen by an integer intent extra: setting an initial
 * password, changing it by giving the old one, or setting it with a phone number and verification
 * code. initView reads the mode, shows the old-password row only in Old mode, and wires the
 * show/hide toggles and the clear icon. It passes the required fields and a non-empty check to
 * Tool.switch2. On finish, the new and confirm texts must match before the matching UserVM call is
 * made. initData observes the three UserVM results and closes the screen with a success toast when
 * one reports true.
 */
package com.dortenex.app.ui.activity.user

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivitySetNewPasswordBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.vm.UserVM
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible

/**
 * Description: 修改密码Activity
 */

class SetNewPasswordActivity : AdapterPtActivity<ActivitySetNewPasswordBinding>() {

    companion object {
        /**
         * Intent extra keys. SET_MODE must carry one of the SetPasswordMode type values.
         */
        const val PHONE_NUMBER = "PHONE_NUMBER"
        const val VERIFY_CODE = "VERIFY_CODE"
        const val SET_MODE = "SET_MODE"

        /**
         * The type integers are what callers put under SET_MODE; initView maps them back by
         * comparing type.
         */
        enum class SetPasswordMode(val type:Int){
            Verify(0),Old(1),Init(2)
        }
    }

    /**
     * A missing extra becomes an empty string, which is still sent to phoneSetPassword in Verify
     * mode.
     */
    private val verifyCode by lazy {
        intent.getStringExtra(VERIFY_CODE) ?: ""
    }
    private val setMode by lazy {
        // The default -1 matches no SetPasswordMode, so with no extra or an unknown value the
        // lookup below finds null and the !! throws.
        intent.getIntExtra(SET_MODE,-1)
    }
    private val phoneNumber by lazy {
        intent.getStringExtra(PHONE_NUMBER) ?: ""
    }
    private val userVM by lazy { getVM(UserVM::class.java) }
    override fun initView() {
        setCircleHeight(-100)
        // For example, setMode 1 gives Old and setMode 2 gives Init. This mode is captured and
        // reused by the finish click handler.
        val mode = SetPasswordMode.values().firstOrNull { it.type == setMode }!!
        when (mode){
            SetPasswordMode.Init -> binding.llOldPassword.gone()
            SetPasswordMode.Old -> binding.llOldPassword.visible()
            SetPasswordMode.Verify -> binding.llOldPassword.gone()
        }
        initTitle("设置新密码")
        // Only afterTextChanged does work. It hides the clear icon when the confirm field is null
        // or empty and shows it otherwise.
        binding.etPasswordConfirm.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if(p0.isNullOrEmpty()){
                    binding.ivClear.gone()
                }
                else{
                    binding.ivClear.visible()
                }
            }

        })
        binding.passwordStrengthView.bindPasswordEditText(binding.etPassword)
        binding.ivClear.click {
            binding.etPasswordConfirm.setText("")
        }

        binding.ivOldPassword.click {
            // The selected state is the toggle. When selected, HideReturnsTransformationMethod
            // shows plain text; otherwise the field is masked. The two blocks below follow the
            // same pattern for their own fields.
            binding.ivOldPassword.isSelected = !binding.ivOldPassword.isSelected
            binding.etOldPassword.transformationMethod = if (binding.ivOldPassword.isSelected)
                HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
        }

        binding.ivPassword.click {
            binding.ivPassword.isSelected = !binding.ivPassword.isSelected
            binding.etPassword.transformationMethod = if (binding.ivPassword.isSelected)
                HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
        }

        binding.ivPasswordConfirm.click {
            binding.ivPasswordConfirm.isSelected = !binding.ivPasswordConfirm.isSelected
            binding.etPasswordConfirm.transformationMethod = if (binding.ivPasswordConfirm.isSelected)
                HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
        }




        // Old mode also watches the old-password field. With new and confirm filled but old empty,
        // the condition is false.
        if(setMode == SetPasswordMode.Old.type){
            with(Tool) { binding.tvFinish.switch2(arrayOf<EditText>(
                binding.etPasswordConfirm,
                binding.etPassword,
                binding.etOldPassword), {
                binding.etPasswordConfirm.length() > 0 && binding.etPassword.length() > 0 && binding.etOldPassword.length() > 0
            }) }
        }
        else{
            with(Tool) { binding.tvFinish.switch2(arrayOf<EditText>(binding.etPasswordConfirm,binding.etPassword), {
                binding.etPasswordConfirm.length() > 0  && binding.etPassword.length() > 0
            }) }
        }


        // Called with the disabled colour before any input, while every field is still empty.
        binding.tvFinish.disable(color(R.color.disable_main_color))
        binding.tvFinish.click {
            // Each branch first compares new and confirm as exact strings, so "abc" and "abc "
            // count as different and only a toast is shown.
            when(mode){
                SetPasswordMode.Init -> {
                    if(binding.etPassword.text.toString() != binding.etPasswordConfirm.text.toString()){
                        Tool.toastCircle(this,"密码不一致，请重新输入",position = -100)
                    }
                    else{
                        userVM.setNewPassword(binding.etPassword.text.toString())
                    }
                }
                SetPasswordMode.Old -> {
                    if(binding.etPassword.text.toString() != binding.etPasswordConfirm.text.toString()){
                        Tool.toastCircle(this,"密码不一致，请重新输入",position = -100)
                    }
                    else{
                        userVM.updatePassword(
                            binding.etOldPassword.text.toString(),
                            binding.etPassword.text.toString())
                    }
                }
                SetPasswordMode.Verify -> {
                    if(binding.etPassword.text.toString() != binding.etPasswordConfirm.text.toString()){
                        Tool.toastCircle(this,"密码不一致，请重新输入",position = -100)
                    }
                    else{
                        userVM.phoneSetPassword(
                            binding.etPassword.text.toString(),
                            phoneNumber,
                            verifyCode)
                    }
                }
            }

        }
    }

    override fun initData() {

        // Only a true result closes the screen; a false one leaves it open with no message from
        // this observer.
        userVM.setNewPassword.observe(this){
            if(it){
                finish()
                Tool.toastCircle(this,"密码设置成功",position = -800)
            }
        }

        // Result of the Old-mode update call; it is handled the same way as setNewPassword.
        userVM.updatePassword.observe(this){
            if(it){
                finish()
                Tool.toastCircle(this,"密码设置成功",position = -800)
            }
        }

        // Result of the Verify-mode call, which uses the phone number and code read from the
        // intent.
        userVM.phoneSetPassword.observe(this){
            if(it){
                finish()
                Tool.toastCircle(this,"密码设置成功",position = -800)
            }
        }
    }
}
