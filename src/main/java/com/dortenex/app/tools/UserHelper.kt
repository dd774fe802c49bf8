/*
 * Manages the signed-in user's local state: the token, the user JSON and the emoji history are
 * kept in shared preferences through sp(), and login status is derived only from whether a token
 * is stored. Logout goes through the server call first, then removes the saved account, wipes the
 * stored token and user, ends one-key login, broadcasts USER_LOGIN_OUT and disconnects IM.
 * saveUser works with AccountManagerHelper.isChangeAccount so that a newly switched account is
 * recorded once.
 */
package com.dortenex.app.tools

import com.blankj.utilcode.util.AppUtils
import com.dortenex.app.im.IMHelper
import com.dortenex.app.im.IMUserHelper
import com.dortenex.app.tools.onekeylogin.OneKeyWrapper
import com.dortenex.app.vm.AppVM
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.core.clear
import com.galrabex.androidktx.core.putString
import com.galrabex.androidktx.core.sp
import com.galrabex.androidktx.core.toJson

object UserHelper {


    const val TOKEN = "Token"
    const val HISTORYEMOJI = "HISTORYEMOJI"
    const val USER_INFO = "USER_INFO"
    const val TOKEN_KEY = "Authorization"
    const val SWITCH_ID = "SWITCH_ID"

    private fun getAllGender(): MutableList<UserGender> {
        return mutableListOf(
            UserGender.Man, UserGender.Woman, UserGender.Secret
        )
    }

    fun getGender(gender: Int?): UserGender {
        // Only 1, 2 and 0 map to a value; any other code, including null, makes the !! throw.
        return getAllGender().firstOrNull { it.gender == gender }!!
    }


    /**
     * 获取用户性别
     */
    enum class UserGender(val gender: Int) {
        Man(1), Woman(2),Secret(0)
    }


    /**
     * 协议链接
     */
    enum class UserPrivacyPolicy(val type: String) {
        Agreement("http://h5.portal.example/pages/page?type=agreement"),//用户注册协议链接
        Privacy("http://h5.portal.example/pages/page?type=privacy"),//隐私政策链接
        Convention("http://h5.portal.example/pages/page?type=convention"),//公序良俗链接
        Certificate("http://h5.portal.example/pages/page?type=certificate"),//用户第三方共享SDK个人信息清单
        Logoff("http://h5.portal.example/pages/page?type=logoff"),//注销账号链接
        Authentication("http://h5.portal.example/pages/page?type=authentication"),//实名真人认证链接
    }

    /**
     * 当前的账号是否登录
     * 通过判断是否有token
     */
    fun isLogin(): Boolean {
        return getToken().isNotEmpty()
    }

    /**
     * 设置IM用户信息
     */
    fun updateImUserInfo(){
        getUser()?.apply {
            // Nothing is sent when no user is stored; a missing nickname or avatar is passed as an
            // empty string.
            IMUserHelper.setCurrentUserInfo(id.toString(),nickname?:"",avatar?:"")
        }
    }

    /**
     * 是否已设置密码
     */
    fun isSettingPwd(): Boolean {
        val user = getUser()
        return user != null && user.isSettingPwd()
    }


    /**
     * [isChangeAccount] 判断是否切换账号
     */
    fun saveToken(token:String, isChangeAccount:Boolean = false) {
        sp().putString(TOKEN,token)
        // Relaunching after a switch lets the app start again under the token just written, so the
        // write must come first.
        if (isChangeAccount){
            AppUtils.relaunchApp(true)
        }
    }

    /**
     * 获取token
     */
    fun getToken(): String {
        return sp().getString(TOKEN, "")?:""
    }

    fun saveHistoryEmoji(historyEmoji:String) {
        sp().putString(HISTORYEMOJI,historyEmoji)
    }

    fun getHistoryEmoji(): String {
        return sp().getString(HISTORYEMOJI,"")?:""
    }


    fun loginOut(success:()->Unit) {
        // Local cleanup and success run only inside the callback that AppVM.userLogout invokes.
        AppVM.userLogout {
            AccountManagerHelper.removeSelf()
            clearUser()
            success()
        }
    }
    fun clearUser() {
        sp().clear(TOKEN)
        sp().clear(USER_INFO)
        OneKeyWrapper.finish()
        // The event is posted after the token is cleared, so listeners that check isLogin already
        // see false.
        LiveEventBus.get<Any>("USER_LOGIN_OUT").post("")
        IMHelper.disconnect()
    }

    fun getUser(): AppUserInfo? {
        // Parses the stored JSON with Gson using the yyyy-MM-dd HH:mm:ss date format, building a
        // new Gson on every call.
        return sp().getString(USER_INFO,"")?.run {
            GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss") // 日期格式配置
                .create()
                .fromJson(this,object : TypeToken<AppUserInfo>(){}.type)
        }
    }


    fun getUserId(): String {
        return getUser()?.id.toString()
    }

    fun saveUser(userInfo: AppUserInfo?) {
        if (userInfo != null) {
            sp().putString(USER_INFO,userInfo.toJson())
            // The flag is reset before the account is saved, so later saveUser calls only
            // overwrite USER_INFO.
            if (AccountManagerHelper.isChangeAccount) {
                    AccountManagerHelper.isChangeAccount = false
                    AccountManagerHelper.saveAccount(userInfo)
            }
        }
    }
}
