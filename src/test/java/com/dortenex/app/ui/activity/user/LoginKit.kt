package com.dortenex.app.ui.activity.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import com.dortenex.app.R
import com.dortenex.app.run.AppDriver
import com.dortenex.app.widget.squarepwd.VerificationCodeView
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.dortenex.standin.server.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.shadows.ShadowToast

/** Shared steps of the login and account job tests. */
internal object LoginKit {
    /** [path] of the stand-in server's API as another device would call it, with [token] if any; the reply's envelope */
    fun AppDriver.api(path: String, json: String, token: String? = null): JSONObject {
        val request = Request.Builder().url(server.baseUrl + path).header("Browser", "Other phone")
            .post(json.toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", token)
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /** signed in as [phone] (nickname [nickname]), from the home screen's me tab to the settings */
    fun settings(phone: String, nickname: String, devicePhone: String? = null): AppDriver {
        val driver = AppDriver(StandInServer.start(devicePhone = devicePhone), devicePhone).signedIn(phone, nickname)
        return driver.tap(R.id.tvMe).until("the me tab") { nickname in texts() }
            .tap(R.id.llSetting).until("the settings") { top.javaClass.simpleName == "SettingActivity" }
    }

    /** a first launch on a device whose number is [devicePhone]: [onPopup], agree to the popup, then whatever the login start opens */
    fun firstLaunch(devicePhone: String?, onPopup: AppDriver.() -> Unit = {}): AppDriver {
        // the splash shows its popup through a throttle whose times outlive a test; each test's clock starts anew
        (Class.forName("com.galrabex.androidktx.core.CommonExtKt").getDeclaredField("onceTimes")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val driver = AppDriver(StandInServer.start(devicePhone = devicePhone), devicePhone)
        return driver.launch().shows("Open").apply(onPopup).tap("Open")
    }

    fun AppDriver.shows(text: String) = until("\"$text\"") { text in texts() }

    /** from the one-key page, its bottom link [link] */
    fun AppDriver.fromAuthPage(link: String) = until("the one-key page") { top is LoginAuthActivity }.tap(link)

    /** types [text] into the field [id] a key at a time, at the cursor, as a keyboard does */
    fun AppDriver.keys(id: Int, text: String) = apply {
        val field = top.findViewById<EditText>(id)
        text.forEach { field.text.insert(field.selectionEnd.coerceAtLeast(0), it.toString()) }
    }.run()

    /** taps the link of the text view [id] whose text covers [text] */
    fun AppDriver.tapSpan(id: Int, text: String) = apply {
        val view = top.findViewById<TextView>(id)
        val at = view.text.indexOf(text)
        (view.text as Spanned).getSpans(at, at + text.length, ClickableSpan::class.java).first().onClick(view)
    }.run()

    fun AppDriver.enabled(id: Int) = top.findViewById<View>(id).isEnabled

    /** types [code] into the code boxes of the top screen */
    fun AppDriver.code(code: String) = apply { top.findViewById<VerificationCodeView>(R.id.code_view).editText.setText(code) }.run()

    fun prefs(driver: AppDriver) = driver.app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    /** the texts of the latest toast (the app's custom toast views included) */
    fun toast(): String {
        val view = ShadowToast.getLatestToast()?.view ?: return ShadowToast.getTextOfLatestToast().orEmpty()
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(view).joinToString(" ")
    }
}
