/*
 * Shows a login screen whose login button opens the main screen only after the user has ticked an
 * agreement line. The agreement line is one text view whose selected state acts as the checkbox.
 * createBottom draws the check icon and the clickable text from that state, and updateIcon flips
 * the state and redraws. Two other links open alternative login screens, each started with the
 * new-task flag.
 */
package com.dortenex.app.ui.activity.user

import android.content.Intent
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityLoginBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.ui.activity.main.MainActivity
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.widget.SuperDrawable

class LoginActivity : AdapterPtActivity<ActivityLoginBinding>() {

    override fun initData() {}

    override fun initView() {
        binding.tvOtherPhone.click {
            val intent = Intent(this, LoginOtherActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        binding.tvAccount.click {
            val intent = Intent(this, LoginAccountActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        binding.tvAgreement.click(50) {
            updateIcon()
        }

        binding.tvLogin.click {
            // The agreement view's selected flag is the only record of consent. When it is unset,
            // login stops here with a toast and does not navigate.
            if (!binding.tvAgreement.isSelected) {
                Tool.toastCircle(this, "阅读并同意以下条款后，才能登录哦~", Tool.ToastStyle.whiteNoIcon)
                return@click
            }
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        createBottom()
    }

    /**
     * Rebuilds the whole agreement text on every call, so the check icon always matches the
     * current selected state. It runs once from initView and again after each toggle.
     */
    private fun createBottom() {
        val tv1 = "登录标识您已阅读并同意"
        val tv2 = "用户协议"
        val tv3= "和"
        val tv4 = "隐私条款"
        val tv5 = "以及"
        val tv6 = "中国移动认证服务条款"

        // Check box icon sized in dp on tablets, in pt otherwise
        val drawable = SuperDrawable()
        // Width and height are both 28, converted from dp on tablets and from pt elsewhere, so the
        // icon scales the same way as the 6-unit gaps between segments.
        drawable.setBgDrawable(
            if (binding.tvAgreement.isSelected) R.mipmap.icon_check_selected else R.mipmap.icon_check_normal,
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(28f) else AdaptScreenUtils.pt2Px(28f),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(28f) else AdaptScreenUtils.pt2Px(28f)
        )

        // Tapping a plain segment toggles consent. The two main-colour terms and the last term
        // only show a toast with their own title and leave the selection unchanged.
        SpanUtils.with(binding.tvAgreement)
            .appendImage(drawable, SpanUtils.ALIGN_CENTER)
            .appendSpace(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(6f) else AdaptScreenUtils.pt2Px(6f))
            .append(tv1)
            .setClickSpan(color(R.color.hint_text_color),false) {
                updateIcon()
            }
            .appendSpace(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(6f) else AdaptScreenUtils.pt2Px(6f))
            .append(tv2)
            .setClickSpan(color(R.color.main_color),true) {
                with(Tool) { toastCircle(tv2, Tool.ToastStyle.blackSmall) }
            }
            .appendSpace(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(6f) else AdaptScreenUtils.pt2Px(6f))
            .append(tv3)
            .setClickSpan(color(R.color.hint_text_color),false) {
                updateIcon()
            }
            .appendSpace(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(6f) else AdaptScreenUtils.pt2Px(6f))
            .append(tv4)
            .setClickSpan(color(R.color.main_color),true) {
                with(Tool) { toastCircle(tv4, Tool.ToastStyle.blackSmall) }
            }
            .appendSpace(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(6f) else AdaptScreenUtils.pt2Px(6f))
            .append(tv5)
            .setClickSpan(color(R.color.hint_text_color),false) {
                updateIcon()
            }
            .appendSpace(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(6f) else AdaptScreenUtils.pt2Px(6f))
            .append(tv6)
            .setClickSpan(color(R.color.hint_text_color),true) {
                with(Tool) { toastCircle(tv6, Tool.ToastStyle.blackSmall) }
            }
            .append(" ")
            .setClickSpan(color(R.color.hint_text_color),true) {
                updateIcon()
            }
            .create()
    }

    /**
     * The flip must come before createBottom, because the rebuild reads isSelected to pick the
     * icon. The login click reads the same flag.
     */
    private fun updateIcon(){
        binding.tvAgreement.isSelected = !binding.tvAgreement.isSelected
        createBottom()
    }
}
