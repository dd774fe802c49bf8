package com.dortenex.app.me

import android.app.Activity
import android.view.ViewGroup
import com.dortenex.app.R
import com.dortenex.app.run.AppDriver
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.app.ui.picker.PickerDialog
import com.dortenex.standin.server.Session
import com.dortenex.standin.server.StandInServer
import com.dortenex.standin.server.User
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.shadows.ShadowToast

/** Another user of the same stand-in server, acting through its HTTP API with a session token. */
class Other(private val server: StandInServer, phone: String, nickname: String) {
    val user: User = (server.store.byPhone(phone) ?: server.store.newUser(phone)).also { it.profile["nickname"] = nickname }
    private val token = "other-${user.id}".also { server.store.sessions[it] = Session(user.id, 0) }

    fun call(method: String, path: String, json: String? = null): JSONObject {
        val body = json?.toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(server.baseUrl + path).header("Authorization", token).method(method, body)
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }
    fun post(path: String, json: String) = call("POST", path, json)
}

/** the signed-in user's stored row on the server */
val AppDriver.me: User get() = server.store.users.values.single { it.phone == PHONE }

const val PHONE = "13800000001"

/** signed in as [PHONE] ("阿山"), on the "me" tab */
fun AppDriver.onMeTab(): AppDriver = signedIn(PHONE, "阿山").tap(R.id.tvMe).until("the me tab") { "阿山" in texts() }

/** taps [id] and runs until a screen of [type] is in front */
fun AppDriver.open(id: Int, type: Class<out Activity>): AppDriver = tap(id).until(type.simpleName) { type.isInstance(top) }

fun AppDriver.openText(text: String, type: Class<out Activity>): AppDriver = tap(text).until(type.simpleName) { type.isInstance(top) }

/**
 * connected to the IM cloud, as the app connects a saved login when it starts (App.onCreate:
 * IMHelper.init), which ran before the driver saved the login
 */
fun AppDriver.imOnline(): AppDriver {
    io.rong.imlib.RongIMClient.setServerInfo(server.imUrl, null)    // other tests may have pointed the IM client elsewhere
    com.dortenex.app.im.IMHelper.disconnect()
    com.dortenex.app.im.IMHelper.getToken()
    return until("the IM connection", 20_000) { com.dortenex.app.im.IMHelper.isLoginSuccess }
}

/** scrolls the list [id] of the top screen to its end, so its last rows are bound */
fun AppDriver.scrollToEnd(id: Int): AppDriver {
    val list = top.findViewById<androidx.recyclerview.widget.RecyclerView>(id)
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    return run()
}

/** a finger drags [view] up (or down) by most of its height and lets go */
fun AppDriver.drag(view: android.view.View, up: Boolean = true): AppDriver {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val start = android.os.SystemClock.uptimeMillis()
    fun touch(action: Int, part: Float) = android.view.MotionEvent.obtain(start, android.os.SystemClock.uptimeMillis(), action,
        at[0] + view.width / 2f, at[1] + view.height * (if (up) 1 - part else part), 0).also { top.window.decorView.dispatchTouchEvent(it); it.recycle() }
    touch(android.view.MotionEvent.ACTION_DOWN, 0.05f)
    for (step in 1..5) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        touch(android.view.MotionEvent.ACTION_MOVE, 0.05f + 0.18f * step)
    }
    touch(android.view.MotionEvent.ACTION_UP, 0.95f)
    return run(500)
}

/** runs until [text] is shown */
fun AppDriver.shows(text: String): AppDriver = until("\"$text\"", 20_000) { texts().any { it.contains(text) } }

/** runs until the latest toast reads [text] */
fun AppDriver.toast(text: String): AppDriver = until("the toast \"$text\"") { toastText() == text }

fun toastText(): String? = ShadowToast.getTextOfLatestToast()
    ?: ShadowToast.getLatestToast()?.view?.let { v -> allTexts(v).joinToString("") }

private fun allTexts(v: android.view.View): List<String> = when (v) {
    is android.widget.TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) }
    else -> emptyList()
}

/** finishes the top screen and runs until [type] is in front again */
fun AppDriver.back(type: Class<out Activity> = MainActivity::class.java): AppDriver {
    top.finish()
    return until("back to ${type.simpleName}") { type.isInstance(top) }
}

/** taps [id] in the "me" tab's header and runs until a screen of [type] is in front */
fun AppDriver.openFromMe(id: Int, type: Class<out Activity>): AppDriver {
    val me = (top as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.single { it is com.dortenex.app.ui.fragment.MeFragment }
    touch(me.requireView().findViewById(id))
    return until(type.simpleName) { type.isInstance(top) }
}

/** the bottom picker shown on the top screen */
fun AppDriver.picker(): PickerDialog = views().filterIsInstance<PickerDialog>().last()

/** types [digits] on the visible code view of the top screen (its popups included), as the number keypad does */
fun AppDriver.keypad(digits: String): AppDriver {
    val code = views().filterIsInstance<com.dortenex.app.widget.squarepwd.VerificationCodeView>().last()
    digits.forEach { code.editText.append(it.toString()) }
    return run()
}

/** [PHONE]'s user with [coins] from invite rewards: each of [coins]/100 new users joins [PHONE]'s circle on his invitation */
fun StandInServer.invited(coins: Int): Other {
    val mine = Other(this, PHONE, "阿山")
    val circle = mine.post("circle/createCircle", """{"name":"登山"}""").getJSONObject("data").getInt("id")
    repeat(coins / 100) { Other(this, "1390000000$it", "新人$it").post("circle/addCircle", """{"id":$circle,"invitationUserId":${mine.user.id}}""") }
    return mine
}
