/*
 * Sends three custom message types from one user to another through the shared IM client, pointed
 * at a server started for this test, then reconnects the recipient and checks that each message
 * arrives decoded into its own class with its fields intact. Each user gets an IM token by seeding
 * a user row and a session in the server's store and calling `user/imToken` over HTTP, with that
 * session key as the Authorization header. The client is one shared instance, so B connects first
 * and A second, and A then sends. Reconnecting B afterwards delivers the waiting messages to a
 * listener. Every wait goes through `until`, which idles the Robolectric main looper so queued
 * callbacks run.
 */
package com.dortenex.app.im

import android.net.Uri
import android.os.Looper
import com.dortenex.standin.server.Session
import com.dortenex.standin.server.StandInServer
import io.rong.imkit.conversation.messgelist.CircleArticleMessage
import io.rong.imkit.conversation.messgelist.InviteGroupMessage
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The tree's own message types (@MessageTag, encode, byte[] constructor) between two users of one stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImMessageTypesTest {
    /**
     * A new server is started for each test instance, and the IM client is pointed at it before
     * any connect; tearDown disconnects the client first and then stops this server.
     */
    private val server = StandInServer.start().also { RongIMClient.setServerInfo(it.imUrl, null) }

    @After
    fun tearDown() {
        RongIMClient.getInstance().disconnect()
        server.stop()
    }

    /** a user signed in to the app server; returns his IM token from `user/imToken` */
    private fun imToken(phone: String): String {
        val u = server.store.newUser(phone)
        // The session key `app-<phone>` is the same value sent below as the Authorization header,
        // which ties the request to this user.
        server.store.sessions["app-$phone"] = Session(u.id, System.currentTimeMillis())
        val request = Request.Builder().url(server.baseUrl + "user/imToken").header("Authorization", "app-$phone").build()
        // The token is read from data.token in the JSON reply; a missing body fails at `!!`, and a
        // missing key makes getJSONObject or getString throw.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONObject("data").getString("token") }
    }

    /**
     * Polls done() for up to 5000 ms, idling the main looper and sleeping 10 ms between checks;
     * when time runs out, check throws IllegalStateException naming what was awaited.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun connect(token: String): String {
        var me: String? = null
        RongIMClient.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) { me = userId }
            // A failed connect throws with the error code instead of setting me.
            override fun onError(errorCode: RongIMClient.ErrorCode) = error("connect: $errorCode")
        })
        until("connect") { me != null }
        // me is non-null once until returns.
        return me!!
    }

    @Test
    fun customMessagesArriveDecodedInTheirOwnClasses() {
        val tokenA = imToken("13800000001")
        val tokenB = imToken("13800000002")
        // Registration happens before either connect, so received messages can be decoded into
        // these three classes.
        RongIMClient.registerMessageType(listOf(CircleArticleMessage::class.java, InviteGroupMessage::class.java, VideoMessage::class.java))
        val b = connect(tokenB)
        // A connects last, so A is the sending user for the messages below, all addressed to B's
        // id.
        val a = connect(tokenA)

        val steps = mutableListOf<String>()
        // Each send adds two entries to steps: one on attach, and one on success or error.
        fun send(content: io.rong.imlib.model.MessageContent) = RongIMClient.getInstance().sendMessage(
            Message.obtain(b, Conversation.ConversationType.PRIVATE, content), "[圈子分享]", null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) { steps += "attached" }
                override fun onSuccess(message: Message) { steps += "sent ${message.messageId > 0}" }
                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) { steps += "error $errorCode" }
            })
        send(CircleArticleMessage.obtain("7", "周末去爬山", "http://127.0.0.1/c.jpg", "1", "2", "", "42"))
        send(InviteGroupMessage.obtain("${a}_ABCDEF", "登山群", "", a))
        send(VideoMessage.obtain(Uri.parse("file:///v.mp4"), Uri.parse("file:///v.jpg"), 12))
        // Three sends give six entries, whether the sends succeed or fail; the assert below tells
        // the two apart.
        until("three sends") { steps.size == 6 }
        // Expects all three attaches before the three successes, and a positive messageId on each
        // sent message.
        assertEquals(List(3) { "attached" } + List(3) { "sent true" }, steps)

        // B was offline: his next connect hands him the three messages through his listener
        val received = mutableListOf<Message>()
        // received keeps arrival order, and the index lookups below expect it to match the order
        // of the sends.
        val listener = RongIMClient.OnReceiveMessageListener { m, _ -> received += m; true }
        RongIMClient.addOnReceiveMessageListener(listener)
        try {
            connect(tokenB)
            until("three messages") { received.size == 3 }
        } finally {
            // The listener is removed even when the wait times out, so it does not stay on the
            // shared client.
            RongIMClient.removeOnReceiveMessageListener(listener)
        }
        // A is the only sender, so all three target ids are A.
        assertEquals(listOf(a, a, a), received.map { it.targetId })
        val article = received[0].content as CircleArticleMessage
        // The empty string passed as duration comes back as null; the picture URL argument is not
        // checked.
        assertEquals(listOf("7", "周末去爬山", "1", "2", null, "42"),
            listOf(article.circleId, article.content, article.topicType, article.type, article.duration, article.topicId))
        val invite = received[1].content as InviteGroupMessage
        // The group id is built from A's user id, and A is also the inviter.
        assertEquals(listOf("${a}_ABCDEF", "登山群", a), listOf(invite.groupId, invite.groupName, invite.inviteUserId))
        // Only the video's local path is compared; the thumbnail and the length of 12 are not.
        assertEquals(Uri.parse("file:///v.mp4"), (received[2].content as VideoMessage).localPath)
    }
}
