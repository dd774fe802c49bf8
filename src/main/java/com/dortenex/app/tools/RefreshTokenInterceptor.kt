/*
 * Handles every request that passes through this OkHttp interceptor. It attaches the stored token
 * as the Authorization header, forwards the request, then reads a copy of the response body as a
 * BaseResponse to decide on side effects. A body code of "401" clears stored accounts and the user
 * unless the IM login succeeded. A non-200 HTTP status, or a 200 reply whose body code is not
 * "200", raises a toast with the server message or a fallback text. The response itself is
 * returned untouched.
 */
package com.dortenex.app.tools

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.dortenex.app.R
import com.dortenex.app.im.IMHelper
import com.dortenex.app.tools.Tool.toastCircle
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.core.string
import com.galrabex.androidktx.okhttp.BaseResponse

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

class RefreshTokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The offline check only warns, and the request is still sent. An IOException thrown by
        // proceed is not caught here.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(AndroidKTX.context.string(R.string.network_disconnected_please_check))
        }
        val token = UserHelper.getToken()
        var request = chain.request()
        // An empty token sends no header. Otherwise the raw token is the whole header value, with
        // no scheme prefix.
        if (token.isNotEmpty()) {
            request =
                request.newBuilder().addHeader("Authorization", token).build()
        }
        var response = chain.proceed(request)
        // The body is buffered in full with request(Long.MAX_VALUE) and read from a clone of the
        // buffer, so the caller can still read the original. tsp is null only when the response
        // has no body.
        val itp: BaseResponse<Any>?
        val tsp =
            response.body?.source()?.run { request(Long.MAX_VALUE); buffer().clone().readString(Charset.forName("UTF-8")) }

        // A body that is not valid JSON yields null here. An empty body yields null.
        itp = if(tsp != null){
            try {
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                    .fromJson<BaseResponse<Any>>(
                        tsp,
                        object : TypeToken<BaseResponse<Any>>() {}.type
                    )
            } catch (e: JsonParseException) {
                // JsonParseException also covers Gson's syntax errors. A malformed body therefore
                // leaves itp null and falls through to the HTTP status checks.
                e.printStackTrace()
                null
            }
        }else
            null
        // 登录失效
        if (itp?.code == "401") {
            // When the IM login has succeeded, a 401 body is ignored. Otherwise both account lists
            // and the user are cleared. No toast is shown in either case, and only the body code
            // is checked, not the HTTP status.
            if (!IMHelper.isLoginSuccess) {
                AccountManagerHelper.removeSelf()
                AccountManagerHelper.removeSwitch()
                UserHelper.clearUser()
            }
        } else {
            if (response.code != 200) {
                // The body is parsed a second time, and a parse failure jumps to the catch with no
                // toast. An empty body parses to null, so a 500 with no content shows the fallback
                // text ending in (500).
                try {
                    var info: BaseResponse<Any>? = null
                    if (tsp != null)
                        info =
                            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                .fromJson(
                                    tsp,
                                    object : TypeToken<BaseResponse<Any>>() {}.type
                                )
                    toastCircle(
                        info?.msg ?: "Network connection failed, please check your network or try again later (" + response.code + ")",
                        Tool.ToastStyle.pureWhite,
                        false,
                        BusinessTools.circleHeight
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // An HTTP 200 whose body did not parse shows nothing.
                if (itp != null) {
                    if (itp.code != "200") {
                        // The URL branches are checked before the code filter below, so these
                        // endpoints toast even for codes 1002, 1003, 1006, 1007 or 2001. Each
                        // branch passes its own last argument to toastCircle.
                        if (response.request.url.toString().endsWith("api/ydmFriendGroup")) {
                            // tsp is non-null here because itp was parsed from it, so this parse
                            // yields the same message as itp.
                            val info = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                .fromJson<BaseResponse<Any>>(
                                    tsp,
                                    object : TypeToken<BaseResponse<Any>>() {}.type
                                )
                            toastCircle(
                                info?.msg ?: "Network connection failed, please check your network or try again later (" + response.code + ")",
                                Tool.ToastStyle.pureWhite,
                                false,
                                -300
                            )
                        }else if (response.request.url.toString().endsWith("user/authPwd")) {
                            val info = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                .fromJson<BaseResponse<Any>>(
                                    tsp,
                                    object : TypeToken<BaseResponse<Any>>() {}.type
                                )
                            toastCircle(
                                info?.msg ?: "Network connection failed, please check your network or try again later (" + response.code + ")",
                                Tool.ToastStyle.pureWhite,
                                false,
                                -300
                            )
                        } else if (response.request.url.toString().endsWith("user/codeLogin")) {
                            val info = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                .fromJson<BaseResponse<Any>>(
                                    tsp,
                                    object : TypeToken<BaseResponse<Any>>() {}.type
                                )
                            toastCircle(
                                info?.msg ?: "Network connection failed, please check your network or try again later (" + response.code + ")",
                                Tool.ToastStyle.pureWhite,
                                false,
                                100
                            )
                        } else if (response.request.url.toString().endsWith("user/editWalletPwd")) {
                            val info = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                .fromJson<BaseResponse<Any>>(
                                    tsp,
                                    object : TypeToken<BaseResponse<Any>>() {}.type
                                )
                            toastCircle(
                                info?.msg ?: "Network connection failed, please check your network or try again later (" + response.code + ")",
                                Tool.ToastStyle.pureWhite,
                                false,
                                50
                            )
                        } else if (response.request.url.toString().endsWith("ydmWithdraw")) {
                            // Unlike the other suffixes, this one has no leading slash, so any URL
                            // ending in ydmWithdraw matches.
                            val info = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                                .fromJson<BaseResponse<Any>>(
                                    tsp,
                                    object : TypeToken<BaseResponse<Any>>() {}.type
                                )
                            toastCircle(
                                info?.msg ?: "Network connection failed, please check your network or try again later (" + response.code + ")",
                                Tool.ToastStyle.pureWhite,
                                false,
                                200
                            )
                        } else if (itp.code != "1002" && itp.code != "1003" && itp.code != "1006" && itp.code != "1007" && itp.code != "2001") {
                            // Any code other than the five excluded ones toasts the body message
                            // with a null style, unlike the pureWhite style used above.
                            toastCircle(
                                itp.msg ?: "Network connection failed, please check your network or try again later (" + response.code + ")",
                                null,
                                false,
                                BusinessTools.circleHeight
                            )
                        }
                    }
                }
            }
        }
        // The body is still unread here, because only a clone of its buffer was consumed.
        return response
    }
}
