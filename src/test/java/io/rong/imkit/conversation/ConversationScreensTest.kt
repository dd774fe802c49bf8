/*
 * Runs RongConversationActivity and ConversationListFragment against a StandInServer. It gets two
 * users whose IM tokens come from the server's user/imToken endpoint over OkHttp. Each test
 * connects RongIMClient as one or both users, opens a private chat through RouteUtils and builds
 * the activity the app last asked to start. IM callbacks arrive asynchronously, so until polls a
 * condition while idling the main looper. recordHooks swaps IMManager's provider for a logging
 * proxy, and tearDown clears that provider, disconnects and stops the server.
 */
package io.rong.imkit.conversation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dortenex.standin.server.Session
import com.dortenex.standin.server.StandInServer
import io.rong.imkit.IMCenter
import io.rong.imkit.R
import io.rong.imkit.conversation.messgelist.CircleArticleMessage
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.manager.IMManager
import io.rong.imkit.manager.ManagerProvider
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The kit's chat screen and conversation list between two users of one stand-in server, and the app's hooks they call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationScreensTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server, and the IM client is
     * pointed at its imUrl before any token is fetched.
     */
    private val server = StandInServer.start().also { RongIMClient.setServerInfo(it.imUrl, null) }
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both tokens are fetched while the instance is built, so every test starts with two new users
     * on a fresh store.
     */
    private val tokenA = imToken("13800000001")
    private val tokenB = imToken("13800000002")

    @After
    fun tearDown() {
        // The provider field on the IMManager object is reached by reflection and set to null, so
        // one test's recording proxy does not reach the next test.
        IMManager::class.java.getDeclaredField("provider").apply { isAccessible = true }.set(IMManager, null)
        RongIMClient.getInstance().disconnect()
        server.stop()
    }

    private fun imToken(phone: String): String {
        val u = server.store.newUser(phone)
        // The session is written into the store directly, so the request can authenticate with the
        // header app-<phone> without a login call.
        server.store.sessions["app-$phone"] = Session(u.id, System.currentTimeMillis())
        val request = Request.Builder().url(server.baseUrl + "user/imToken").header("Authorization", "app-$phone").build()
        // The token is read from data.token of the JSON reply; a missing body throws
        // NullPointerException.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONObject("data").getString("token") }
    }

    private fun until(what: String, done: () -> Boolean) {
        // Waits at most 5000 ms, after which check throws IllegalStateException naming the step.
        // Each round idles the main looper so callbacks posted there run, then sleeps 10 ms.
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun connect(token: String): String {
        var me: String? = null
        // onSuccess stores the user id returned for this token, and onError fails the test at
        // once.
        RongIMClient.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) { me = userId }
            override fun onError(errorCode: RongIMClient.ErrorCode) = error("connect: $errorCode")
        })
        until("connect") { me != null }
        return me!!
    }

    /** the screen the app started last, built and shown */
    private fun startedChat(): RongConversationActivity =
        Robolectric.buildActivity(RongConversationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

    /**
     * Collects the text of shown TextViews depth first; EditText is a TextView, so field contents
     * count too.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** every call the app's hooks (IMManager's provider) get, as "name[args]" */
    private fun recordHooks(): List<String> {
        val calls = mutableListOf<String>()
        // Each ManagerProvider call is logged as the method name joined to its argument list, so
        // clickPostShare with 7 and 42 becomes clickPostShare[7, 42]; the handler returns null for
        // every method.
        IMManager.registerAccountProvider(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ManagerProvider::class.java)) { _, m, args ->
            calls += m.name + args.orEmpty().toList()
            null
        } as ManagerProvider)
        // The returned list is the one the proxy appends to, so calls made later show up in it.
        return calls
    }

    @Test
    fun aSentTextShowsInTheOtherUsersListWithAnUnreadCountAndInHisChat() {
        // B is connected only to learn B's id; the later connect(tokenA) is the session the chat
        // below is opened with.
        val b = connect(tokenB)
        connect(tokenA)
        RouteUtils.routeToConversationActivity(app, ConversationType.PRIVATE, b)
        val chatA = startedChat()
        chatA.findViewById<EditText>(R.id.edit_btn).setText("周末去爬山吗")
        chatA.findViewById<View>(R.id.input_panel_send_btn).performClick()
        // Both conditions must hold: the server has stored exactly one message, and its text shows
        // in A's message list.
        until("A's message sent") { server.store.im.messages.size == 1 && "周末去爬山吗" in texts(chatA.findViewById(R.id.rc_message_list)) }

        // Connecting with B's token again makes B the user for the conversation list that follows.
        connect(tokenB)
        // A plain themed AppCompatActivity hosts the fragment; commitNow attaches it before the
        // list view is looked up.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(com.dortenex.app.R.style.AppTheme) }.setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ConversationListFragment()).commitNow()
        val list = host.findViewById<ViewGroup>(R.id.rc_conversation_list)
        until("B's list") { "周末去爬山吗" in texts(list) }
        // Child 0 is taken as A's conversation, since A's message is the only one sent to B.
        val row = list.getChildAt(0)
        assertEquals("1", row.findViewById<TextView>(R.id.rc_conversation_unread_count).text.toString())
        assertTrue(row.findViewById<View>(R.id.rc_conversation_unread).isShown)

        // The tap starts the chat activity, which startedChat then builds from the recorded
        // intent.
        row.performClick()
        val chatB = startedChat()
        until("B's chat") { "周末去爬山吗" in texts(chatB.findViewById(R.id.rc_message_list)) }
        // The last wait passes once any conversation stored on the server has a read value above
        // 0.
        until("read") { server.store.im.convs.values.any { it.read > 0 } }
    }

    @Test
    fun aCircleArticleCardTapReachesTheAppsPostHook() {
        val calls = recordHooks()
        val b = connect(tokenB)
        connect(tokenA)
        RouteUtils.routeToConversationActivity(app, ConversationType.PRIVATE, b)
        val chat = startedChat()
        // The card is sent through IMCenter rather than the input panel; the two strings are the
        // push content and push data.
        IMCenter.getInstance().sendMessage(Message.obtain(b, ConversationType.PRIVATE,
            CircleArticleMessage.obtain("7", "新路线分享", "", "1", "2", "", "42")), "[圈子分享]", "[圈子分享]", null)
        until("the card") { "新路线分享" in texts(chat.findViewById(R.id.rc_message_list)) }
        chat.findViewById<View>(R.id.rcLayout).performClick()
        // The one expected call carries the first and last values given to
        // CircleArticleMessage.obtain.
        assertEquals(listOf("clickPostShare[7, 42]"), calls)
    }

    @Test
    fun theTitleTapReachesTheAppsConversationHook() {
        val calls = recordHooks()
        val b = connect(tokenB)
        connect(tokenA)
        RouteUtils.routeToConversationActivity(app, ConversationType.PRIVATE, b)
        val title = startedChat().findViewById<TextView>(R.id.tool_bar_middle)
        title.performClick()
        // the title is his id until his public profile's name arrives
        assertEquals(listOf("clickConversationTop[1, $b, ${title.text}, null]"), calls)
    }
}
