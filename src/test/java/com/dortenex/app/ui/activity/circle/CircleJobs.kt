package com.dortenex.app.ui.activity.circle

import com.dortenex.app.run.AppDriver
import com.dortenex.standin.server.Session
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Another user of the same server: made with a session token, so the tests can act as him over HTTP. */
internal fun AppDriver.user(phone: String, nickname: String): Int {
    val u = server.store.byPhone(phone) ?: server.store.newUser(phone)
    u.profile["nickname"] = nickname
    server.store.sessions["app-${u.id}"] = Session(u.id, 0)
    return u.id
}

/** [userId]'s call of the app server's [path] (a JSON body POSTed, or a GET without one) */
internal fun AppDriver.api(userId: Int, path: String, json: String? = null): JSONObject {
    val request = Request.Builder().url(server.baseUrl + path).header("Authorization", "app-$userId")
    if (json != null) request.post(json.toRequestBody("application/json".toMediaType()))
    return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
}

/** [owner]'s new circle, as the app's create call makes it; its id */
internal fun AppDriver.circle(owner: Int, name: String, code: String? = null): Int =
    api(owner, "circle/createCircle", if (code == null) """{"name":"$name","joinType":1}""" else """{"name":"$name","joinType":2,"invitationCode":"$code"}""")
        .getJSONObject("data").getInt("id")

/** signed in as [phone], the circles tab's manager panel, and [circle]'s card tapped: its info screen */
internal fun AppDriver.openInfo(phone: String, circle: String): AppDriver {
    signedIn(phone).until("my circles") { circle in texts() }
    tap(com.dortenex.app.R.id.flManager).until("the manager panel") { "创建圈子" in texts() }
    return tap(circle).until("$circle's info") { top is CircleInfoActivity && texts().any { it.endsWith("条圈子") } }
}
