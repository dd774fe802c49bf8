package com.dortenex.app.ui.activity.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dortenex.app.R
import com.dortenex.app.run.AppDriver
import com.dortenex.app.widget.squarepwd.VerificationCodeView
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.dortenex.standin.server.StandInServer
import org.robolectric.shadows.ShadowToast

/** Shared steps of the login and account job tests. */
internal object LoginKit {
    /** a first launch on a device whose number is [devicePhone]: agree to the popup, then whatever the login start opens */
    fun firstLaunch(devicePhone: String?): AppDriver {
        // the splash shows its popup through a throttle whose times outlive a test; each test's clock starts anew
        (Class.forName("com.galrabex.androidktx.core.CommonExtKt").getDeclaredField("onceTimes")
            .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val driver = AppDriver(StandInServer.start(devicePhone = devicePhone), devicePhone)
        return driver.launch().shows("Open").tap("Open")
    }

    fun AppDriver.shows(text: String) = until("\"$text\"") { text in texts() }

    /** from the one-key page, its bottom link [link] */
    fun AppDriver.fromAuthPage(link: String) = until("the one-key page") { top is LoginAuthActivity }.tap(link)

    /** types [text] into the field [id] a key at a time, at the cursor, as a keyboard does */
    fun AppDriver.keys(id: Int, text: String) = apply {
        val field = top.findViewById<EditText>(id)
        text.forEach { field.text.insert(field.selectionEnd.coerceAtLeast(0), it.toString()) }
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
