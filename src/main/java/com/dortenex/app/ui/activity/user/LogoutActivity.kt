/*
 * First step of account deletion: the delete button stays disabled until the agreement checkbox,
 * drawn as an image span inside tvAgreement, is ticked. The checked state lives only in
 * tvAgreement.isSelected; updateIcon flips it, toggles the button and calls createSpan to redraw
 * the icon. Tapping the button confirms, then launches LogoutStep2Activity for a result. A
 * non-empty verification code from that result leads to a second confirmation and
 * userVM.removeAccount, and a true result from the view model logs out and opens the one-key login
 * page.
 */
package com.dortenex.app.ui.activity.user

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.MotionEvent

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityLogoutBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.tools.onekeylogin.OneKeyWrapper
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.UserVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.doOnceIn
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.getVM
import com.galrabex.androidktx.widget.SuperDrawable

/**
 * 注销账号 Step1
 */
class LogoutActivity : AdapterPtActivity<ActivityLogoutBinding>() {
    /**
     * Registered in initView, before the activity starts, as registerForActivityResult requires;
     * launched only from the delete button's confirmation dialog.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>
    private val userVM by lazy { getVM(UserVM::class.java) }

    companion object {
        /**
         * Extra key under which the result Intent's verification code is read.
         */
        const val RESULT_VERIFY_CODE = "RESULT_VERIFY_CODE"
    }

    override fun initView() {

        // A login success while this screen is alive finishes every activity and restarts
        // MainActivity in a new task.
        LiveEventBus.get<String>("USER_LOGIN_SUCCESS").observe(this) {
            ActivityUtils.finishAllActivities()
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        // Only a true emission logs out; false is ignored and the user stays here.
        userVM.removeAccount.observe(this) {
            if (it) {
                UserHelper.loginOut { OneKeyWrapper.startLoginPage() }
            }
        }

        // A cancelled result or an empty or null code does nothing, so removeAccount is never
        // called without a code.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val verifyCode = it.data?.getStringExtra(RESULT_VERIFY_CODE)
                if (!verifyCode.isNullOrEmpty()) {
                    XpopupUtils.showDouble(
                        "注销账号",
                        "为保障你的账号安全,点击确认注销账号【圈屿账号名:${UserHelper.getUser()?.nickname ?: ""}】" +
                                "你的圈屿账号将于7个工作日后完成注销。账号完成注销时间不可提前。" +
                                "在此期间，若再次登录该账号，注销流程将会被终止。"
                    ) {
                        userVM.removeAccount(verifyCode)
                    }
                }
            }
        }

        initTitle("申请注销账号")
        createSpan()

        // Starts disabled because isSelected is false at first, matching the unchecked icon.
        binding.tvLogout.disable(color(R.color.color_D6D6D6))
        binding.tvLogout.click {
            XpopupUtils.showDouble(
                "注销账号",
                "确认注销账号？注销后将不可恢复。"
            ) {
                launcher.launch(Intent(this@LogoutActivity, LogoutStep2Activity::class.java))
            }
        }
    }

    override fun initData() {

    }

    private fun createSpan() {
        binding.tvAgreement.highlightColor = color(R.color.trans)
        // Rebuilds the whole text each call; the icon is chosen from isSelected at build time, so
        // every selection change must call this again. The icon is 28 dp on tablets and 28 pt
        // otherwise.
        SpanUtils.with(binding.tvAgreement)
            .appendImage(SuperDrawable().apply {
                setBgDrawable(
                    if (binding.tvAgreement.isSelected) R.mipmap.icon_check_selected else R.mipmap.icon_check_normal,
                    if (DeviceUtils.isTablet()) ConvertUtils.dp2px(28f) else AdaptScreenUtils.pt2Px(28f),
                    if (DeviceUtils.isTablet()) ConvertUtils.dp2px(28f) else AdaptScreenUtils.pt2Px(28f)
                )
            }, SpanUtils.ALIGN_CENTER)
            .setClickSpan(
                color(R.color.color_A3A3A3), false
            ) { updateIcon() }
            .appendSpace(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(6f) else AdaptScreenUtils.pt2Px(6f))
            .append("我已阅读并同意")
            .setClickSpan(color(R.color.color_A3A3A3), false
            ) { updateIcon(); }
            .append("《圈屿账号注销须知》")
            .setClickSpan(color(R.color.main_color), false
            ) {
                // Throttles repeated taps on the notice link under the key "setClickSpan".
                doOnceIn("setClickSpan") {
                    Tool.toWeb(UserHelper.UserPrivacyPolicy.Logoff.type.toString(), this)
                }
            }
            .append(" ")
            .setClickSpan(color(R.color.trans), false
            ) { updateIcon() }
            .create()

        // An ACTION_UP inside the left compound drawable's bounds toggles the checkbox and
        // consumes the event; anything else returns false so the click spans still get it.
        binding.tvAgreement.setOnTouchListener { view, event ->
            val drawableLeft: Drawable? = binding.tvAgreement.compoundDrawables[0]
            if (drawableLeft != null && event.action == MotionEvent.ACTION_UP) {
                val rect: Rect = drawableLeft.bounds
                val x: Int = event.x.toInt()
                val y: Int = event.y.toInt()
                if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                    updateIcon()
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun updateIcon() {
        // Example: unchecked, one tap sets true, enables the button in main_color and redraws the
        // selected icon; a second tap reverses all three.
        binding.tvAgreement.isSelected = !binding.tvAgreement.isSelected
        if (binding.tvAgreement.isSelected) binding.tvLogout.enable(color(R.color.main_color))
        else binding.tvLogout.disable(color(R.color.color_D6D6D6))

        createSpan()
    }
}
