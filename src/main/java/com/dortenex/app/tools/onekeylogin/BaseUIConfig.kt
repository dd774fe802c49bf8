/*
 * Base for setting up the one-tap auth page: holds the auth helper, a context, and screen sizes in
 * dp that subclasses read in configAuthPage.
 */
package com.dortenex.app.tools.onekeylogin

import android.content.Context
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.galrabex.androidktx.AndroidKTX

abstract class BaseUIConfig(
    var mAuthHelper: PhoneNumberAuthHelper
) {
    var mContext: Context = AndroidKTX.context

    //用于适配动态布局
    var mScreenHeightDp = 0
    var mScreenWidthDp = 0

    /**
     * 动态配置授权页
     */
    abstract fun configAuthPage()

    companion object {
        // Always builds a CustomViewConfig, whatever helper is passed.
        fun init(authHelper: PhoneNumberAuthHelper): BaseUIConfig {
            return CustomViewConfig(authHelper)
        }
    }
}
