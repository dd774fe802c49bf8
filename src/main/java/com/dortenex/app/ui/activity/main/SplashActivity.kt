/*
 * Splash screen that holds startup until the user has accepted an agreement, which is stored as a
 * flag. If the flag is already set, it initializes at once; otherwise a first-entry popup must be
 * accepted, which saves the flag and then initializes. Initialization sets up libraries and app
 * state. After two seconds it opens the main screen if the user is logged in, or starts one-key
 * login otherwise. A login-success event also opens the main screen.
 */
package com.dortenex.app.ui.activity.main

import android.content.Intent
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.base.App
import com.dortenex.app.databinding.ActivitySplashBinding
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.tools.onekeylogin.OneKeyWrapper
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.AppVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrabex.androidktx.core.doOnceIn
import com.galrabex.androidktx.core.postDelay

/**
 * 应用启动闪屏页
 */
class SplashActivity : AdapterPtActivity<ActivitySplashBinding>() {
    companion object {
        private const val PREFS_NAME = "app_prefs"
        private const val KEY_AGREE_AGREEMENT = "agree_agreement"
    }

    /**
     * Read once on first access, so a later saveAgreeAgreement call does not change it for this
     * activity.
     */
    val agree by lazy {
        agreeAgreement
    }

    /**
     * Reads fresh from private preferences each time, and is false if the flag was never saved.
     */
    val agreeAgreement:Boolean get(){
        val sharedPrefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        return sharedPrefs.getBoolean(KEY_AGREE_AGREEMENT,false)
    }

    fun saveAgreeAgreement(agree: Boolean){
        val sharedPrefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean(KEY_AGREE_AGREEMENT,agree)
        editor.apply()
    }

    override fun initData() {}
    override fun initView() {
        if (agree){
            init()
        }else{
            doOnceIn("First") {
                XpopupUtils.showFirstEnter(this){
                    saveAgreeAgreement(true)
                    init()
                }

            }
        }
    }
    fun init() {

        App.instance.thirdLibInit()
        AppVM.init()
        // Observed with this activity as lifecycle owner, so it opens MainActivity when login
        // succeeds while the splash is alive.
        LiveEventBus.get<Any>("USER_LOGIN_SUCCESS").observe(this){
            // 登录成功
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            window.setBackgroundDrawable(null)
            finish()
        }
        postDelay(2000){
            if (UserHelper.isLogin()) {
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                window.setBackgroundDrawable(null)
                finish()
            }else{
                startOneKeyLogin()
            }
        }


    }
    /**
     * 开启一键登录流程
     */
    private fun startOneKeyLogin() {
        OneKeyWrapper.startLoginPage()
    }
}
