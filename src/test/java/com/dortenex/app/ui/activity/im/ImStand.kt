package com.dortenex.app.ui.activity.im

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dortenex.app.R
import com.dortenex.app.run.AppDriver
import com.dortenex.standin.server.ImFriend
import com.dortenex.standin.server.Label
import com.dortenex.standin.server.Session
import com.dortenex.standin.server.StandInServer
import com.dortenex.standin.server.User
import io.rong.imkit.userinfo.RongUserInfoManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.shadows.ShadowToast

/** Users, friends and labels on one stand-in server for the IM jobs, and the screens' toasts. */
class ImStand {
    val driver = AppDriver(StandInServer.start())
    val store get() = driver.server.store

    init {
        // a new server reuses the user ids of the last test: the IM kit's user cache (one per app process) starts again
        RongUserInfoManager::class.java.getDeclaredField("owner").apply { isAccessible = true }.set(RongUserInfoManager.getInstance(), null)
    }

    fun user(phone: String, nickname: String): User = store.newUser(phone).also { it.profile["nickname"] = nickname }

    /** [a] and [b] on each other's friend list, [label] in [a]'s entry for [b] */
    fun befriend(a: User, b: User, label: String? = null) {
        store.im.friendsOf(a.id)[b.id] = ImFriend().also { f -> if (label != null) f.ext["ext_tag"] = label }
        store.im.friendsOf(b.id)[a.id] = ImFriend()
    }

    fun label(u: User, title: String) = Label(store.nextId(), u.id, title, store.labels.count { it.userId == u.id }).also { store.labels += it }

    /** a call to the app server's API as [u] (the other user of a job) */
    fun api(u: User, path: String, json: String = "{}"): JSONObject {
        val token = "other-${u.id}"
        store.sessions[token] = Session(u.id, System.currentTimeMillis())
        val request = Request.Builder().url(driver.server.baseUrl + path).header("Authorization", token)
            .post(json.toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /** the text of the latest toast (the app's toasts are custom views) */
    fun toast(): String? {
        val t = ShadowToast.getLatestToast() ?: return null
        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(t.view).filter { it.isNotBlank() }.joinToString().ifEmpty { ShadowToast.getTextOfLatestToast() }
    }

    fun until(text: String) = driver.until("\"$text\"") { text in texts() }

    /** a finger held on [from] until the long press, moved onto [to], lifted */
    fun drag(from: View, to: View) {
        val parent = from.parent as View
        val (a, b) = listOf(from, to).map { floatArrayOf(it.left + it.width / 2f, it.top + it.height / 2f) }
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) =
            parent.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, a[0], a[1])
        driver.run(1000)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, a[0] + (b[0] - a[0]) * i / 10, a[1] + (b[1] - a[1]) * i / 10).also { driver.run(50) }
        touch(MotionEvent.ACTION_UP, b[0], b[1])
        driver.run(300)
    }

    /** signed in as [u]: the messages tab, then 通讯录 */
    fun contacts(u: User): AppDriver {
        driver.signedIn(u.phone)
        driver.tap(R.id.tvMessage).until("the messages tab") { top.findViewById<View>(R.id.tvContact)?.isShown == true }
        return driver.tap(R.id.tvContact).until("通讯录") { top is ContactActivity }
    }
}
