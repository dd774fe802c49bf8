/*
 * Configures the one-tap login page of the phone-number auth SDK through a single call to
 * configAuthPage. That call registers a click listener for the SDK's event codes, adds a bottom
 * layout whose two links open other login screens, and sets the page style with a centred privacy
 * consent dialog. The listener reads OneKeyWrapper's canReturn flag and onShow callback, so back
 * navigation and the login-start hook depend on state held there. The dialog size comes from
 * BaseUIConfig's screen dp fields, which must be set before configAuthPage runs.
 */
package com.dortenex.app.tools.onekeylogin

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.LoginBottomBinding
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.user.LoginAccountActivity
import com.dortenex.app.ui.activity.user.LoginOtherActivity
import com.lxj.xpopup.XPopup
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.drawable
import com.galrabex.androidktx.popup.CustomLoadingPopupView
import org.json.JSONException
import org.json.JSONObject

class CustomViewConfig(authHelper: PhoneNumberAuthHelper) : BaseUIConfig(authHelper) {

    private val TAG = "CustomViewConfig"


    /**
     * Registers the click listener, the XML bottom view and the UI config on the same helper. The
     * dialog size is read once here, so later changes to the screen fields take effect only when
     * this runs again.
     */
    override fun configAuthPage() {
        //设置授权页点击事件回调
        mAuthHelper.setUIClickListener { code, context, jsonString ->
            val jsonObj: JSONObject? = try {
                // An empty or null payload gives null. Malformed JSON is caught below and gives an
                // empty object instead, so null means only that no payload came.
                if (!TextUtils.isEmpty(jsonString)) JSONObject(jsonString) else null
            } catch (e: JSONException) {
                JSONObject()
            }
            Log.e(TAG, "code = $code")
            // Codes not listed here do nothing beyond the log line above.
            when (code) {
                //点击授权页默认样式的返回按钮
                "700000" -> {
                    Log.e(TAG, "点击了授权页默认返回按钮")
                    //手动关闭授权页
                    mAuthHelper.quitLoginPage()
                }
                //点击授权页默认“切换其他登录方式”的文本
                "700001" -> {
                    Log.e(TAG, "点击了授权页默认切换其他登录方式")
                }
                //点击登录按钮事件
                "700002" -> {
                    Log.e(TAG, "点击登录按钮事件")
                    //显示登录中的加载弹窗
                    ActivityUtils.getTopActivity()?.let {
                        // The popup is shown on the current top activity only. If there is none,
                        // no popup appears but onShow below still fires. The popup cannot be
                        // closed by tapping outside it.
                        XPopup.Builder(it).apply {
                            hasShadowBg(false)
                            animationDuration(200)
                            dismissOnTouchOutside(false)
                            hasNavigationBar(false)
                        }.asCustom(CustomLoadingPopupView(it, 0)).show()
                    }
                    // Invoked only when OneKeyWrapper holds a callback; a null callback is
                    // skipped.
                    OneKeyWrapper.onShow?.invoke()
                }
                //点击checkbox事件
                "700003" -> {
                    //"isChecked"字段表示check box勾选状态
                    Log.e(TAG, "checkbox状态变为" + jsonObj!!.optBoolean("isChecked"))
                }
                //点击协议富文本文字
                "700004" -> {
                    Log.e(TAG, "点击协议，name: " + jsonObj!!.optString("name") + ", url: " + jsonObj.optString("url"))
                    // Opens the protocol link in whatever app handles ACTION_VIEW for that URI.
                    // The new-task flag lets it start from the callback's context even when that
                    // context is not an Activity.
                    val uri = Uri.parse(jsonObj.optString("url"))
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // When the SDK passes a null context, nothing is launched.
                    context?.startActivity(intent)
                }
                "700010" -> {
                    Log.e(TAG, "用户点击返回按钮，Android专用 70010")
                    //需要在这里手动调用quitLoginPage方法
                    if (OneKeyWrapper.canReturn) {
                        mAuthHelper.quitLoginPage()
                    }
                }
                "700011" -> {
                    Log.e(TAG, "用户使用物理返回键，Android专用 70011")
                    // Same gate as code 700010, applied to the hardware back key.
                    if (OneKeyWrapper.canReturn) {
                        mAuthHelper.quitLoginPage()
                    }
                }
            }
        }
        //自定义授权页底部view样式
        mAuthHelper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.login_bottom, object : AbstractPnsViewDelegate() {
                    // Called with the inflated login_bottom view. Both links start their activity
                    // from mContext rather than from the auth page.
                    override fun onViewCreated(view: View) {
                        val binding = LoginBottomBinding.bind(view)
                        binding.tvOtherPhone.click {
                            val intent = Intent(mContext, LoginOtherActivity::class.java)
                            //从非Activity上下文启动需要新任务栈
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            mContext.startActivity(intent)
                        }
                        binding.tvAccount.click {
                            val intent = Intent(mContext, LoginAccountActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            mContext.startActivity(intent)
                        }
                    }
                })
                .build()
        )

        //对话框高宽分别为屏幕的1/2和3/4
        val dH = (mScreenHeightDp / 2f).toInt() //dp
        val dW = (mScreenWidthDp * 3 / 4f).toInt() //dp
        // Uses one orientation value on API 26 exactly and another on every other level.
        val orientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) 3 else 7
        // Each privacy entry pairs a display name with the type value of UserHelper's policy enum
        // as a string. The checkbox is hidden and starts unchecked, so consent is taken through
        // the second privacy dialog configured below. The SDK's own loading is hidden, which
        // leaves the XPopup started on code 700002 as the loading indicator.
        mAuthHelper.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setAppPrivacyOne("用户协议", UserHelper.UserPrivacyPolicy.Agreement.type.toString())
                .setAppPrivacyTwo("隐私条款", UserHelper.UserPrivacyPolicy.Privacy.type.toString())
                .setAppPrivacyColor(mContext.color(R.color.color_8E8E8E), mContext.color(R.color.main_color)) // 基础文字颜色，协议文字颜色
                .setSwitchAccHidden(true)
                .protocolNameUseUnderLine(true)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSizeDp(17)
                .setLogBtnHeight(44)
                .setLogBtnBackgroundDrawable(mContext.drawable(R.drawable.shape_login_inset))
                .setHiddenLoading(true)
                .setPrivacyState(false) //协议默认未勾选
                .setCheckboxHidden(true)
                .setLightColor(true)
                .setNavHidden(true)
                .setNavReturnHidden(true)
                .setStatusBarColor(0)
                .setWebViewStatusBarColor(0)
                .setWebNavTextSizeDp(20)
                .setPrivacyTextSizeDp(13)
                .setNumberSizeDp(28)
                .setScreenOrientation(orientation)
                .setPrivacyAlertIsNeedShow(true) //设置协议二次弹窗是否需要显示
                .setPrivacyAlertIsNeedAutoLogin(true) //设置协议二次弹窗中的协议同意按钮点击后是否需要自动触发登录
                .setPrivacyAlertMaskIsNeedShow(true) //设置协议二次弹窗的半透明蒙层是否需要显示
                .setPrivacyAlertAlignment(Gravity.CENTER) //设置协议二次弹窗的位置
                //设置协议二次弹窗容器view背景色
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertOneColor(Color.BLUE) //设置协议二次弹窗上的运营商协议名称颜色
                .setPrivacyAlertTwoColor(Color.BLACK) //设置协议二次弹窗上的app自身协议名称颜色
                .setPrivacyAlertThreeColor(Color.GRAY) //设置协议二次弹窗上的协议尾随文字颜色
                .setPrivacyAlertOperatorColor(Color.RED) //设置协议二次弹窗上的运营商协议外面包裹的书名号的颜色
                .setPrivacyAlertWidth(dW) //设置协议二次弹窗宽度
                .setPrivacyAlertHeight(dH) //设置协议二次弹窗高度
                .setPrivacyAlertCornerRadiusArray(intArrayOf(10, 10, 10, 10)) //设置授权界面协议二次弹窗弹窗圆角，矩形顺时针顺序排列
                .setPrivacyAlertTitleTextSize(15) //设置协议二次弹窗标题字体大小 sp
                .setPrivacyAlertTitleColor(Color.BLACK) //设置协议二次弹窗标题字体颜色
                .setPrivacyAlertContentTextSize(12) //设置协议二次弹窗内容字体大小 sp
                .setPrivacyAlertContentColor(Color.GREEN) //设置协议二次弹窗内容字体颜色
                .setPrivacyAlertContentBaseColor(Color.GRAY) //设置协议二次弹窗协议文本字体颜色
                .setPrivacyAlertContentHorizontalMargin(40) //设置协议二次弹窗协议文本两旁的外边距 dp
                .setPrivacyAlertContentAlignment(Gravity.CENTER) //设置协议二次弹窗协议文本的对齐方式
                .setPrivacyAlertContentVerticalMargin(30) //设置协议二次弹窗文本到协议区域间的距离 dp
                .setPrivacyAlertBtnTextColor(Color.WHITE) //设置协议二次弹窗按钮上字体颜色
                .setPrivacyAlertBtnTextColorPath("privacy_alert_btn_color")
                .setPrivacyAlertEntryAnimation("in_activity") //设置协议二次弹窗页面进场动画
                .create()
        )
    }
}
