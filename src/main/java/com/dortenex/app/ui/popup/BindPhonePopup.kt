/*
 * Drives a two-step phone binding dialog: the user enters a mobile number and accepts the
 * agreement, then enters the SMS code that UserVM sends. The two LiveData observers registered in
 * onCreate move the UI between steps: sendLoginCode switches from the number panel to the code
 * panel and starts the resend countdown, and changePhone closes the popup on success. Buttons stay
 * disabled until their inputs are long enough, and the agreement checkbox is rebuilt as a span
 * string whenever it toggles.
 */
package com.dortenex.app.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupBindPhoneBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.Tool.ToastStyle
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.vm.UserVM
import com.dortenex.app.widget.squarepwd.VerificationCodeView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.doOnceIn
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.util.CountDownWorker
import com.galrabex.androidktx.widget.SuperDrawable

/**
 * The host supplies onConfirm, which runs only after a successful bind, once the dismiss has
 * finished.
 */
@SuppressLint("ViewConstructor")
class BindPhonePopup(context: Context, val onConfirm: (mobile: String) -> Unit) : CenterPopupView(context) {

    val userVM by lazy { getVM(UserVM::class.java) }

    override fun getMaxWidth(): Int {
        if (popupInfo == null) return 0
        // When no maxWidth is configured, the width is 92% of the app width; for example, 1080 px
        // gives 993.6, truncated to 993.
        return if (popupInfo.maxWidth == 0) (XPopupUtils.getAppWidth(context) * 0.92f).toInt() else popupInfo.maxWidth
    }

    override fun getImplLayoutId(): Int = R.layout.popup_bind_phone

    /**
     * The countdown reuses tvWrongTips as the resend button: each tick shows the remaining
     * seconds, and on finish the button is re-enabled with the main colour.
     */
    private val countDown: CountDownWorker by lazy {
        CountDownWorker(
            this,
            onTick = {
                binding.tvWrongTips.text = "重新获取验证码（${it}s）"
            },
            onFinish = {
                binding.tvWrongTips.enable()
                binding.tvWrongTips.text = "重新获取验证码"
                binding.tvWrongTips.setTextColor(color(R.color.main_color))
            })
    }

    /**
     * This binds to popupImplView, so it must first be read in onCreate, after the layout from
     * getImplLayoutId has been inflated.
     */
    val binding by lazy {  PopupBindPhoneBinding.bind(popupImplView)}

    override fun onCreate() {
        super.onCreate()
        binding.ivClose.click { dismiss() }
        // On true, the view shows the code step and locks resend until the countdown ends; on
        // false, resend is unlocked at once so the user can retry.
        userVM.sendLoginCode.observe(this) {
            if (it) {
                countDown.start()
                binding.llPhone.gone()
                binding.llPhoneCode.visible()
                binding.tvWrongTips.disable(0.5f)
                binding.tvTipsPhone.text = "验证码已发送至 +86 ${binding.etPhone.text}"
            } else {
                binding.tvWrongTips.enable()
                binding.tvWrongTips.text = "重新获取验证码"
                binding.tvWrongTips.setTextColor(color(R.color.main_color))
            }
        }
        binding.tvSendCode.click {
            // isSelected on tvAgreement holds the checkbox state, which updateIcon toggles.
            if (!binding.tvAgreement.isSelected) {
                toastCircle("请先同意用户协议和圈屿隐私条款", ToastStyle.white)
                return@click
            }
            // The raw text must be exactly 11 characters, even though the watcher already enables
            // the button at 11 or more.
            if (binding.etPhone.text.toString().length != 11) {
                toastCircle("请输入正确的手机号")
                return@click
            }
            // Spaces are removed only from the value that is sent, not from the field itself.
            userVM.sendLoginCode(binding.etPhone.text.toString().replace(" ", ""))
            binding.tvSendCode.disable(0.5f)
        }

        binding.tvWrongTips.click {
            userVM.sendLoginCode(binding.etPhone.text.toString().replace(" ", ""))
            binding.tvWrongTips.disable(0.5f)
        }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }


            override fun afterTextChanged(s: Editable?) {
                if (binding.etPhone.text.toString().isNotEmpty()) {
                    binding.ivDeletePhone.visible()
                } else binding.ivDeletePhone.gone()
                // A pasted "+8613800000000" becomes "13800000000". setText fires this watcher
                // again, but the prefix is gone by then, so the recursion stops after one extra
                // pass.
                var str = s.toString()
                if (str.startsWith("+86") ){
                    str = str.removePrefix("+86")
                    // The caret is moved to the end because setText would otherwise reset the
                    // cursor position.
                    binding.etPhone.setText(str)
                    binding.etPhone.setSelection(str.length)
                }

                if (binding.etPhone.text.toString().length >= 11) {
                    binding.tvSendCode.enable()
                } else binding.tvSendCode.disable(0.5f)
            }

        })
        // Both actions start disabled until the watcher or the code view sees enough input.
        binding.tvSendCode.disable(0.5f)
        binding.tvConfirm.disable(0.5f)
        binding.ivDeletePhone.click {
            binding.etPhone.setText("")
        }
        binding.codeView.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() {
                // inputComplete and deleteContent apply the same rule: confirm is enabled only
                // once at least six code characters are present.
                if (binding.codeView.inputContent.length >= 6) {
                    binding.tvConfirm.enable()
                } else {
                    binding.tvConfirm.disable(0.5f)
                }
            }

            override fun deleteContent() {
                if (binding.codeView.inputContent.length >= 6) {
                    binding.tvConfirm.enable()
                } else {
                    binding.tvConfirm.disable(0.5f)
                }
            }

        })

        userVM.changePhone.observe(this) {
            if (it) {
                toastCircle("已绑定")
                // onConfirm receives an empty string here, not the bound number.
                dismissWith {
                    onConfirm("")
                }
            }
        }
        binding.tvConfirm.click {
            // The phone text is sent as typed, without the space stripping used when requesting
            // the code.
            userVM.changePhone(binding.etPhone.text.toString(), binding.codeView.inputContent)
        }

        createBottom()
    }

    /**
     * The whole span text is rebuilt on every call because the check icon is baked into the spans
     * from the current isSelected state.
     */
    private fun createBottom() {
        binding.tvAgreement.click(200L) { updateIcon() }
        // A transparent highlight hides the default flash when a click span is tapped.
        binding.tvAgreement.highlightColor = color(R.color.trans)
        // Sizes are in dp on tablets and in pt on phones
        SpanUtils.with(binding.tvAgreement)
            .appendImage(
                SuperDrawable().apply {
                    setBgDrawable(
                        if (binding.tvAgreement.isSelected) R.mipmap.icon_check_selected else R.mipmap.icon_check_normal,
                        if (DeviceUtils.isTablet()) ConvertUtils.dp2px(28f) else AdaptScreenUtils.pt2Px(28f),
                        if (DeviceUtils.isTablet()) ConvertUtils.dp2px(28f) else AdaptScreenUtils.pt2Px(28f),
                    )
                }, SpanUtils.ALIGN_CENTER).appendSpace(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(6f) else AdaptScreenUtils.pt2Px(6f))
            .append("我已阅读并同意").setClickSpan(color(R.color.color_8C8C8C), false) { updateIcon() }
            .append("《用户协议》").setClickSpan(color(R.color.main_color), false) { doOnceIn("setClickSpan") { Tool.toWeb(UserHelper.UserPrivacyPolicy.Agreement.type.toString(), context) } }
            .append("《圈屿隐私条款》").setClickSpan(color(R.color.main_color), false) { doOnceIn("setClickSpan") { Tool.toWeb(UserHelper.UserPrivacyPolicy.Privacy.type.toString(), context) } }
            .append("").setClickSpan(color(R.color.hint_text_color), true) { updateIcon() }
            .create()
    }

    /**
     * This flips the checkbox state first and then redraws it, so createBottom always reads the
     * new value.
     */
    private fun updateIcon() {
        binding.tvAgreement.isSelected = !binding.tvAgreement.isSelected
        createBottom()
    }

}
