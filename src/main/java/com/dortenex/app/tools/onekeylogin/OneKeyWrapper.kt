/*
 * Runs a one-key phone login with the gateway auth SDK and turns its token into an app session.
 * initSdk must be called first, because it creates the listener and the lateinit helper that
 * startLoginPage uses. The path runs from startLoginPage to getLoginToken. A success code from the
 * token listener then goes to loginForOneKey and loginSuccess. The USER_LOGIN_SUCCESS event that
 * loginSuccess posts makes finish close the auth page. SDK and server failures both go to
 * onFailed, which uses isShowFailed and canReturn to open the fallback login screen.
 */
package com.dortenex.app.tools.onekeylogin

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.im.IMHelper
import com.dortenex.app.tools.AccountManagerHelper
import com.dortenex.app.tools.AppUserInfo
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.user.LoginOtherActivity
import com.dortenex.app.entity.UserToken
import com.dortenex.app.vm.AppVM
import com.dortenex.app.vm.LabelVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object OneKeyWrapper {

    /**
     * Reset by startLoginPage and set by onFailed, so the fallback screen opens at most once per
     * attempt even when both the SDK and the server fail.
     */
    private var isShowFailed = false
    private const val TAG = "OneKeyWrapper"

    private lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper
    private var mTokenResultListener: TokenResultListener? = null
    /**
     * Stored by each startLoginPage call and read only by onFailed.
     */
    var canReturn = false

    var onShow: (() -> Unit)? = null

    fun initSdk() {
        // Every post to this event, including the one from loginSuccess, closes the auth page
        // through finish.
        LiveEventBus.get<Any>("USER_LOGIN_SUCCESS").observeForever {
            finish()
        }

        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(ret: String) {
                LogUtils.dTag(TAG, "获取token成功")
                try {
                    val tokenRet = TokenRet.fromJson(ret)
                    // Code 600001 is only logged, since the page was merely shown. Code 600000
                    // carries the token to send to the server. A parse exception is printed and
                    // swallowed, so it never reaches onFailed.
                    if ("600001" == tokenRet.code) {
                        LogUtils.dTag(TAG, "唤起授权页成功：$ret")
                    }
                    if ("600000" == tokenRet.code) {
                        LogUtils.dTag(TAG, "获取token成功")
                        loginForOneKey(tokenRet.token)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(ret: String) {
                LogUtils.dTag(TAG, "获取token失败：$ret")
                onFailed()
            }
        }
        mPhoneNumberAuthHelper =
            PhoneNumberAuthHelper.getInstance(AndroidKTX.context, mTokenResultListener)
        mPhoneNumberAuthHelper!!.reporter.setLoggerEnable(false)
        mPhoneNumberAuthHelper!!.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
        // Prefetches the login page with a 2000 ms timeout, and its results are only logged.
        mPhoneNumberAuthHelper!!.accelerateLoginPage(2000, object : PreLoginResultListener {
            override fun onTokenSuccess(ret: String?) {
                LogUtils.dTag(TAG, "accelerateLoginPage onTokenSuccess：$ret")
            }

            override fun onTokenFailed(vendor: String?, ret: String?) {
                LogUtils.dTag(TAG, "accelerateLoginPage onTokenFailed：$vendor")
            }
        })
    }

    fun startLoginPage(canReturn:Boolean = false){
        isShowFailed = false
        this.canReturn = canReturn
        //授权页面
        val baseUIConfig = BaseUIConfig.init(mPhoneNumberAuthHelper)
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(AndroidKTX.context, mTokenResultListener)
        //检测当前环境是否可用
        mPhoneNumberAuthHelper?.checkEnvAvailable()

        baseUIConfig.configAuthPage()

        //设置点击返回按钮或物理返回键时的回调
        mPhoneNumberAuthHelper?.userControlAuthPageCancel()
        //设置点击返回按钮或物理返回键时是否关闭授权页，true关闭，false不关闭
        mPhoneNumberAuthHelper?.closeAuthPageReturnBack(true)
        //控制授权页是否支持横屏
        mPhoneNumberAuthHelper?.keepAuthPageLandscapeFullSreen(true)
        //控制授权页中所有的弹窗页面是否隐藏导航栏
        mPhoneNumberAuthHelper?.keepAllPageHideNavigationBar()
        //控制授权页协议复选框扩大化
        mPhoneNumberAuthHelper?.expandAuthPageCheckedScope(true)

        // The result arrives asynchronously through the token listener from initSdk, not as a
        // return value.
        getLoginToken(2000)
    }

    /**
     * 使用token登录
     */
     fun loginForOneKey(accessToken: String) {
         // A null or unsuccessful response goes to onFailed. On success, a missing token is saved
         // as an empty string.
         GlobalScope.launch(Dispatchers.IO) {
             val response = http("user/localLogin")
                 .params(mapOf("accessToken" to accessToken), true)
                 .post<BaseResponse<UserToken>>()
                 .await()
             if (response != null && response.isSuccess()) {
                 loginSuccess(response.data?.token ?: "")
             } else {
                 onFailed()
             }
         }
     }

    private suspend fun loginSuccess(token: String) {
        // If a token was already stored, the old user is cleared and the IM token request waits
        // 3000 ms. Otherwise it runs with no wait.
        var delay = 0L
        if (clearOldAccount()) {
            delay = 3000
        }
        AccountManagerHelper.clearSwitchInfo()
        UserHelper.saveToken(token)
        LiveEventBus.get<Any>("USER_LOGIN_SUCCESS").post("")
        // The Boolean result is ignored, so the IM token is requested whether or not the profile
        // loaded.
        getInfo()

        delay(delay)
        IMHelper.getToken()
    }

    /**
     * Returns false and saves nothing when the request fails. On success it saves the user, posts
     * a refresh event and reloads labels, circles and IM user info.
     */
    suspend fun getInfo():Boolean {
        val response = http("user/info")
            .get<BaseResponse<AppUserInfo>>()
            .await()
        if (response != null && response.isSuccess()) {
            UserHelper.saveUser(response.data)
            LiveEventBus.get<Any>("USER_REFRESH_INFO").post("")
            LabelVM.getUserLabel()
            AppVM.getUserAllCircle()
            UserHelper.updateImUserInfo()
            return true
        }
        return false
    }

    private fun clearOldAccount(): Boolean {
        val oldToken = UserHelper.getToken()
        if (oldToken.isNotEmpty()) {
            UserHelper.clearUser()
           return true
        }
        return false
    }

    private fun getLoginToken(timeOut: Int) {
        mPhoneNumberAuthHelper!!.getLoginToken(AndroidKTX.context, timeOut)
    }

     fun onFailed() {
         if (!isShowFailed) {
             isShowFailed = true
             val context: Context = ActivityUtils.getTopActivity()
             val intent = Intent(context, LoginOtherActivity::class.java)
             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
             // The extra is true when startLoginPage used the default canReturn of false.
             intent.putExtras(arrayOf("FROM_ONK_KEY" to !canReturn).toBundle()!!)
             context.startActivity(intent)
         }
     }

    fun finish() {
        // Detaching the listener here stops later SDK callbacks from this helper.
        mPhoneNumberAuthHelper!!.quitLoginPage()
        mPhoneNumberAuthHelper!!.setAuthListener(null)
    }
}
