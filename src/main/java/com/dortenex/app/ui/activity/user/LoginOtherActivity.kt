/*
 * Phone-number login screen. It reads two intent extras lazily and wires the screen's clicks. The
 * "get code" button opens the verification-code screen with the typed phone number, but only once
 * the agreement box is ticked. The ticked state is kept solely in tvAgreement.isSelected, and the
 * agreement line is rebuilt by createBottom each time that state flips. The screen finishes itself
 * whenever a USER_LOGIN_SUCCESS event is posted.
 */
package com.dortenex.app.ui.activity.user

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityLoginOtherBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.doOnceIn
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.invisible
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.SuperDrawable

class LoginOtherActivity : AdapterPtActivity<ActivityLoginOtherBinding>() {

    companion object {
        const val Change = "Change"
        const val FROM_ONK_KEY = "FROM_ONK_KEY"  // 来自一键登录界面
    }

    /**
     * Defaults to 0 when the extra is absent; only the value 1 swaps the back arrow for a close
     * icon.
     */
    private val change: Int by lazy { intent.getIntExtra(Change, 0) }
    /**
     * Defaults to false when the extra is absent, so the back button works normally unless the
     * caller opts in.
     */
    private val fromOneKey: Boolean by lazy { intent.getBooleanExtra(FROM_ONK_KEY, false) }

    override fun initView() {
        if (fromOneKey) {
            binding.ivBack.invisible()
            // Registered with this activity as lifecycle owner and enabled from the start; the
            // empty handler swallows system back presses, and the back icon is hidden too, so the
            // screen stays until something else finishes it.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // 拦截返回键，不做处理
                }
            })
        }
        // Any payload on this event closes the screen, and the observer is tied to this activity's
        // lifecycle.
        LiveEventBus.get<Any>("USER_LOGIN_SUCCESS").observe(this) {
            finish()
        }
        if (change == 1) {
            binding.ivBack.setImageResource(R.mipmap.icon_close)
        } else {
            binding.ivBack.setImageResource(R.mipmap.icon_back_new)
        }
        // Tapping anywhere on the agreement text toggles the tick, in addition to the click spans
        // set in createBottom.
        binding.tvAgreement.click(50) {
            updateIcon()
        }
        // 账号登录
        binding.tvLoginAccount.click {
            val intent = Intent(this, LoginAccountActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // 获取验证码
        binding.tvLogin.click {
            //未选择协议
            if (!binding.tvAgreement.isSelected) {
                // Returns before building the intent, so no navigation happens while the agreement
                // is unticked.
                Tool.toastCircle(this, "阅读并同意以下条款后，才能登录哦~", Tool.ToastStyle.whiteNoIcon)
                return@click
            }
            val intent = Intent(this, LoginVerifyCodeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Spaces are stripped before passing the number, e.g. "138 0000 0000" is sent as
            // "13800000000"; the bundle result is asserted non-null.
            intent.putExtras(
                arrayOf("USER_PHONE" to binding.etPhone.text.toString().replace(" ", "")).toBundle()!!
            )
            startActivity(intent)
        }
        // 返回
        binding.ivBack.click {
            finish()
        }

        // 监听
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Reads the field directly rather than s; the delete icon is shown for any
                // non-empty text and fully removed from layout when empty.
                if (binding.etPhone.text.toString().isNotEmpty()) {
                    binding.ivDeletePhone.visible()
                } else {
                    binding.ivDeletePhone.gone()
                }
            }
        })
        binding.ivDeletePhone.click {
            binding.etPhone.setText("")
        }

        // 登录按钮状态随手机号输入切换
        binding.tvLogin.disable(
            color(R.color.disable_main_color)
        )
        with(Tool) { binding.tvLogin.switch(binding.etPhone, 13) }
        Tool.toPhone(binding.etPhone)
        createBottom()
    }

    /**
     * 创建底部协议勾选文本
     */
    private fun createBottom() {
        // A transparent highlight stops tapped click spans from flashing a background colour.
        binding.tvAgreement.highlightColor = color(R.color.trans)
        SpanUtils.with(binding.tvAgreement).appendImage(
            SuperDrawable().apply {
                setBgDrawable(
                    if (binding.tvAgreement.isSelected) R.mipmap.icon_check_selected
                    else R.mipmap.icon_check_normal,
                    if (DeviceUtils.isTablet()) ConvertUtils.dp2px(28f) else AdaptScreenUtils.pt2Px(28f),
                    if (DeviceUtils.isTablet()) ConvertUtils.dp2px(28f) else AdaptScreenUtils.pt2Px(28f)
                )
            }, SpanUtils.ALIGN_CENTER
        ).appendSpace(
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(6f) else AdaptScreenUtils.pt2Px(6f)
        ).append(
            "我已阅读并同意"
        ).setClickSpan(color(R.color.color_A3A3A3), false) {
            // Tapping the lead-in text toggles the tick just as the box does.
            updateIcon()
        }.appendSpace(
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(6f) else AdaptScreenUtils.pt2Px(6f)
        ).append(
            "《用户协议》"
        ).setClickSpan(color(R.color.main_color), false) {
            // Both policy links pass the same key to doOnceIn, so they share a single guard.
            doOnceIn("setClickSpan") {
                Tool.toWeb(
                    UserHelper.UserPrivacyPolicy.Agreement.type.toString(), this@LoginOtherActivity
                )
            }
        }.appendSpace(
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(6f) else AdaptScreenUtils.pt2Px(6f)
        ).append(
            "《圈屿隐私条款》"
        ).setClickSpan(color(R.color.main_color), false) {
            doOnceIn("setClickSpan") {
                Tool.toWeb(
                    UserHelper.UserPrivacyPolicy.Privacy.type.toString(), this@LoginOtherActivity
                )
            }
        }.append(
            " "
        ).setClickSpan(color(R.color.hint_text_color), false) {
            // The trailing space is also clickable and toggles the tick.
            updateIcon()
        }.create()
    }

    /**
     * The state is flipped before createBottom runs, because createBottom reads isSelected to
     * choose the icon.
     */
    private fun updateIcon() {
        binding.tvAgreement.isSelected = !binding.tvAgreement.isSelected
        createBottom()
    }

    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    override fun initData() = Unit
}
