/*
 * First-launch consent dialog sized to the full app screen width. Its body text embeds two
 * clickable links that open the user agreement and privacy policy pages. Agree dismisses the
 * dialog and then runs confirm, while cancel exits the whole app.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupFirstEnterBinding
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.lxj.xpopup.core.CenterPopupView
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.doOnceIn

/**
 * description ：第一次进入
 */
class FirstEnterPopup(context: Context, private val confirm: () -> Unit) :
    CenterPopupView(context) {

    /**
     * Overrides the default width so the dialog spans the whole app screen width.
     */
    override fun getPopupWidth(): Int = ScreenUtils.getAppScreenWidth()
    val binding: PopupFirstEnterBinding by lazy { PopupFirstEnterBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        // The text is built in order, and each setClickSpan applies to the segment appended just
        // before it, in the main color and without underline.
        SpanUtils.with(binding.tvContent)
            .append("在您使用本应用之前，请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款内容。详细资料请阅读：")
            .append("《用户协议》")
            .setClickSpan(color(R.color.main_color), false) {
                this@FirstEnterPopup.doOnceIn("setClickSpan") {
                    Tool.toWeb(UserHelper.UserPrivacyPolicy.Agreement.type, context)
                }
            }
            .append("和")
            .append("《隐私协议》")
            .setClickSpan(color(R.color.main_color), false) {
                this@FirstEnterPopup.doOnceIn("setClickSpan") {
                    Tool.toWeb(UserHelper.UserPrivacyPolicy.Privacy.type, context)
                }
            }.create()
        binding.tvOpen.click { this.dismissWith { confirm() } }
        // Declining does not just close the dialog; it terminates the app.
        binding.tvCancel.click { AppUtils.exitApp() }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_first_enter
}
