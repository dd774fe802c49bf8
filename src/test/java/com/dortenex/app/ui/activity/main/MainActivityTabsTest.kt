package com.dortenex.app.ui.activity.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dortenex.app.R
import com.dortenex.app.tools.AppUserInfo
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.im.AddFriendActivity
import com.dortenex.app.ui.activity.im.ContactActivity
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.fragment.MainFragment
import com.dortenex.app.ui.fragment.MeFragment
import com.dortenex.app.ui.fragment.MessageFragment
import com.dortenex.app.ui.fragment.OutsideCircleFragment
import com.dortenex.standin.server.Session
import com.dortenex.standin.server.StandInServer
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** From the launcher with a signed-in user to the home screen, its four tabs and the messages "+" menu. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTabsTest {
    private val server = StandInServer.start()

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.baseUrl")
    }

    private fun api(path: String, json: String? = null): JSONObject {
        val request = Request.Builder().url(server.baseUrl + path).header("Authorization", "app-1")
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    private fun texts(v: View?): List<String> = when {
        v == null || !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun signedInStartShowsEachTab() {
        val me = server.store.newUser("13800000001").apply { profile["nickname"] = "阿山" }
        server.store.sessions["app-1"] = Session(me.id, System.currentTimeMillis())
        val circleId = api("circle/createCircle", """{"name":"登山"}""").getJSONObject("data").getInt("id")
        api("topic", """{"circleIds":[$circleId],"content":"周末去爬山","viewType":2}""")
        System.setProperty("app.baseUrl", server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("agree_agreement", true).commit()
        UserHelper.saveToken("app-1")
        UserHelper.saveUser(Gson().fromJson(api("user/info").getJSONObject("data").toString(), AppUserInfo::class.java))

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var started: Intent? = null
        until("the home screen") { shadowOf(splash).nextStartedActivity?.also { started = it } != null }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        fun shown(): Fragment = main.supportFragmentManager.fragments.single { it.isResumed }
        fun tab(id: Int) = main.findViewById<View>(id).performClick()

        // opens on the circles tab: the user's circle and its post
        until("the circles tab") { shown() is MainFragment && texts(shown().view).containsAll(listOf("登山", "周末去爬山")) }
        tab(R.id.tvOutside)
        until("the public feed") { shown() is OutsideCircleFragment && "周末去爬山" in texts(shown().view) }
        tab(R.id.tvMe)
        until("the me tab") { shown() is MeFragment && "阿山" in texts(shown().view) }
        tab(R.id.tvMessage)
        until("the messages tab") { shown() is MessageFragment }
        val list = shown().childFragmentManager.findFragmentById(R.id.fl_conversation)
        assertEquals(MessageFragment.CONVERSATION_LIST, list!!.javaClass.name)

        // the "+" menu and the contacts entry open their screens
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val opened = mutableListOf<String?>()
        for (item in listOf(R.id.tvAddFriend, R.id.tvCreatGroup, R.id.tvScan)) {
            main.findViewById<View>(R.id.ivAdd).performClick()
            until("the + menu") { main.findViewById<View>(item)?.isShown == true }
            main.findViewById<View>(item).performClick()
            until("the screen of $item") { shadowOf(main).nextStartedActivity?.also { opened += it.component?.className } != null }
        }
        main.findViewById<View>(R.id.tvContact).performClick()
        opened += shadowOf(main).nextStartedActivity?.component?.className
        assertEquals(AddFriendActivity::class.java.name, opened[0])
        assertEquals(SelectedMemberActivity::class.java.name, opened[1])
        assertTrue(opened[2]!!.endsWith("WeChatQRCodeActivity"))
        assertEquals(ContactActivity::class.java.name, opened[3])
    }
}
