package com.dortenex.app.ui.activity.circle

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortenex.app.run.AppDriver
import com.dortenex.standin.server.Session
import com.dortenex.standin.server.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.shadows.ShadowToast

/**
 * The circle jobs' setting on the stand-in server: users with the session token [AppDriver.signedIn] gives them, and
 * circles and posts made through the server's HTTP API as one of them.
 */
internal class Community(val driver: AppDriver = AppDriver(StandInServer.start())) {
    val store get() = driver.server.store

    /** the token of [phone]'s user (made when new) */
    fun user(phone: String, nickname: String): String {
        val u = store.byPhone(phone) ?: store.newUser(phone)
        u.profile["nickname"] = nickname
        return "app-${u.id}".also { store.sessions[it] = Session(u.id, 0) }
    }

    fun id(token: String) = store.sessions[token]!!.userId

    fun api(token: String, method: String, path: String, json: String? = null): JSONObject {
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(driver.server.baseUrl + path).header("Authorization", token).method(method, body)
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    fun circle(token: String, name: String): Int = api(token, "POST", "circle/createCircle", """{"name":"$name"}""").getJSONObject("data").getInt("id")

    fun join(token: String, circle: Int) = api(token, "POST", "circle/addCircle", """{"id":$circle}""")

    fun post(token: String, circle: Int, content: String, pid: Int = 0): Int =
        api(token, "POST", "topic", """{"circleIds":[$circle],"content":"$content","viewType":2,"pid":$pid}""").getInt("data")

    fun question(token: String, circle: Int, content: String): Int =
        api(token, "POST", "topic/addQuestion", """{"circleIds":[$circle],"content":"$content"}""").getInt("data")
}

/** scrolls the shown lists (not a pager's pages), row by row, until [text] shows (a list may be shorter than its rows) */
internal fun AppDriver.scrollTo(text: String): AppDriver {
    for (list in views().filterIsInstance<RecyclerView>().filter { it.parent !is androidx.viewpager2.widget.ViewPager2 }) {
        for (row in 0 until (list.adapter?.itemCount ?: 0)) {
            if (text in texts()) return this
            list.scrollToPosition(row)
            run(100)
        }
    }
    return until(text) { text in texts() }
}

/** the shown view [id], the front one when a closed popup still holds one */
internal fun AppDriver.shown(id: Int): View = views().last { it.id == id }

/** types [text] into the shown field [id] with the cursor at its end, as typing leaves it */
internal fun AppDriver.typeEnd(id: Int, text: String): AppDriver {
    (shown(id) as EditText).apply { setText(text); setSelection(length()) }
    return run()
}

/** the rows the share menu (BottomSharePopup) shows, in its order */
internal fun AppDriver.shareMenuRows(): List<String> =
    texts().filter { it in setOf("分享给好友", "复制", "特别关注", "不看他", "悄悄看他", "不让他看我", "举报", "删除") }

/** back closes the popup in front (a touch beside it would only close it) */
internal fun AppDriver.closePopup(): AppDriver {
    (top as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
    return until("the popup closed") { views().none { it is com.lxj.xpopup.core.BasePopupView } }
}

/** the text of the last toast (the app's own toast views included) */
internal fun toast(): String = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    ?: ShadowToast.getTextOfLatestToast().orEmpty()
