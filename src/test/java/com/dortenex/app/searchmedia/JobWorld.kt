package com.dortenex.app.searchmedia

import com.dortenex.app.run.AppDriver
import com.dortenex.standin.server.ImFriend
import com.dortenex.standin.server.ImGroup
import com.dortenex.standin.server.ImMember
import com.dortenex.standin.server.Session
import com.dortenex.standin.server.StandInServer
import com.dortenex.standin.server.User
import io.rong.imlib.RongIMClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.shadows.ShadowToast

/** The server-side world of the search, QR and media jobs: users, friends, groups and chat messages. */
class JobWorld(val driver: AppDriver = AppDriver(StandInServer.start())) {
    init {
        // the IM client is static: an earlier test's connection would poll this server with its old token, and
        // its server setting would stand
        RongIMClient.getInstance().disconnect()
        RongIMClient.setServerInfo(driver.server.imUrl, null)
        // the app's start-up language switch settles before a screen opens (it recreates the screens open then)
        driver.run(600)
    }

    fun finish() {
        RongIMClient.getInstance().disconnect()
        // the next test class may leave the IM cloud to -Dapp.imUrl
        RongIMClient.setServerInfo(null, null)
        driver.finish()
    }

    val store get() = driver.server.store
    val im get() = store.im

    fun user(phone: String, nickname: String): User = store.newUser(phone).also { it.profile["nickname"] = nickname }

    fun friends(a: User, b: User) {
        im.friendsOf(a.id)[b.id] = ImFriend()
        im.friendsOf(b.id)[a.id] = ImFriend()
    }

    fun group(id: String, name: String, owner: User, vararg others: User): ImGroup = ImGroup(id).also { g ->
        g.name = name
        g.members[owner.id] = ImMember(owner.id, "Owner")
        others.forEach { g.members[it.id] = ImMember(it.id, "Normal") }
        im.groups[id] = g
    }

    fun text(from: User, to: User, text: String) =
        im.newMessage(from.id, "PRIVATE", "${to.id}", "RC:TxtMsg", """{"content":"$text"}""", setOf(from.id, to.id))

    fun text(from: User, g: ImGroup, text: String) =
        im.newMessage(from.id, "GROUP", g.id, "RC:TxtMsg", """{"content":"$text"}""", g.members.keys.toSet())

    /** [user] posts [json] to the app server's [path]; the reply's `data` */
    fun api(user: User, path: String, json: String): Any? {
        val token = "api-${user.id}".also { store.sessions[it] = Session(user.id, 0) }
        val request = Request.Builder().url(driver.server.baseUrl + path).header("Authorization", token)
            .post(json.toRequestBody("application/json".toMediaType()))
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()).opt("data") }
    }

    /** the text of the latest toast (a custom toast view's message) */
    fun toast(): String? = ShadowToast.getLatestToast()?.let { t ->
        t.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }
}
