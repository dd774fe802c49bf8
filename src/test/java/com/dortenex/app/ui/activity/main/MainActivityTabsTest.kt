package com.dortenex.app.ui.activity.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dortenex.app.R
import com.dortenex.app.run.AppDriver
import com.dortenex.app.ui.activity.im.AddFriendActivity
import com.dortenex.app.ui.activity.im.ContactActivity
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.fragment.MainFragment
import com.dortenex.app.ui.fragment.MeFragment
import com.dortenex.app.ui.fragment.MessageFragment
import com.dortenex.app.ui.fragment.OutsideCircleFragment
import com.dortenex.standin.server.Session
import com.dortenex.standin.server.StandInServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the launcher with a signed-in user to the home screen, its four tabs and the messages "+" menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class MainActivityTabsTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, which
     * tearDown finishes through the driver.
     */
    private val driver = AppDriver(StandInServer.start())

    @After
    fun tearDown() = driver.finish()

    /**
     * Posts as the token app-1; the reply is parsed only, not checked, so a missing body or a
     * non-JSON reply still fails the test.
     */
    private fun api(path: String, json: String) {
        val request = Request.Builder().url(driver.server.baseUrl + path).header("Authorization", "app-1")
            .post(json.toRequestBody("application/json".toMediaType()))
        OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    @Test
    fun signedInStartShowsEachTab() {
        // The token must be registered for the new user before either API call, or neither post
        // would be made as that user.
        driver.server.store.sessions["app-1"] = Session(driver.server.store.newUser("13800000001").id, 0)
        api("circle/createCircle", """{"name":"登山"}""")
        // Takes the first key of the store's circles as the id of the circle just created.
        api("topic", """{"circleIds":[${driver.server.store.circles.keys.first()}],"content":"周末去爬山","viewType":2}""")
        driver.signedIn("13800000001", "阿山")
        val main = driver.top as FragmentActivity
        // The single resumed fragment counts as the shown tab; single fails if none or several are
        // resumed.
        fun shown(): Fragment = main.supportFragmentManager.fragments.single { it.isResumed }

        // opens on the circles tab: the user's circle and its post
        driver.until("the circles tab") { shown() is MainFragment && texts().containsAll(listOf("登山", "周末去爬山")) }
        // Each wait checks the fragment type and also text from the seeded data, so a tab that
        // opens before its content loads does not pass.
        driver.tap(R.id.tvOutside).until("the public feed") { shown() is OutsideCircleFragment && "周末去爬山" in texts() }
        driver.tap(R.id.tvMe).until("the me tab") { shown() is MeFragment && "阿山" in texts() }
        driver.tap(R.id.tvMessage).until("the messages tab") { shown() is MessageFragment }
        // The conversation list is found by container id among the messages tab's child fragments
        // and compared by class name with MessageFragment.CONVERSATION_LIST.
        val list = shown().childFragmentManager.findFragmentById(R.id.fl_conversation)
        assertEquals(MessageFragment.CONVERSATION_LIST, list!!.javaClass.name)

        // the "+" menu and the contacts entry open their screens
        val opened = mutableListOf<String>()
        // tvContact comes last and is tapped straight from the messages tab; the other three first
        // open the + menu.
        for (item in listOf(R.id.tvAddFriend, R.id.tvCreatGroup, R.id.tvScan, R.id.tvContact)) {
            if (item != R.id.tvContact) driver.tap(R.id.ivAdd).until("the + menu") { main.findViewById<android.view.View>(item)?.isShown == true }
            // Either leaving home or a 权限请求 prompt on it ends the wait; the scanner item stops at
            // that prompt first.
            driver.tap(item).until("the screen of $item") { top !== main || "权限请求" in texts() }
            // the scanner: the app's reason for the camera first (the system's dialog: AppDriver allows)
            if (item == R.id.tvScan) driver.tap("确认").until("the scanner") { top.javaClass.simpleName == "WeChatQRCodeActivity" }
            // Names are recorded by loop position, so opened[2] is the scanner, which is checked
            // only by its wait above.
            opened += driver.top.javaClass.name
            driver.top.finish()
            // Waiting until home is on top again keeps the next tap from reaching the screen being
            // finished.
            driver.until("back home") { top === main }
        }
        assertEquals(AddFriendActivity::class.java.name, opened[0])
        assertEquals(SelectedMemberActivity::class.java.name, opened[1])
        assertEquals(ContactActivity::class.java.name, opened[3])
    }
}
