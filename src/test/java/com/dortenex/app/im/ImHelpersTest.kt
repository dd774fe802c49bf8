package com.dortenex.app.im

import android.os.Looper
import com.dortenex.app.tools.AppUserInfo
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.im.ConversationData
import com.dortenex.app.vm.FriendVM
import com.dortenex.app.vm.ServerVMTest
import com.dortenex.standin.server.Session
import com.dortenex.standin.server.User
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.messgelist.CircleArticleMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.FriendApplicationStatus
import io.rong.imlib.model.GroupMemberRole
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The im/ helpers with two users of one stand-in server, each signed in to the app and connected through IMHelper in turn. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImHelpersTest : ServerVMTest() {
    private val a: User
    private val b: User

    init {
        RongIMClient.getInstance().disconnect()
        RongIMClient.setServerInfo(server.imUrl, null)
        setUpApp()
        a = user("13800000001", "阿明")
        b = user("13800000002", "小北")
    }

    @After
    fun disconnect() = IMHelper.disconnect()

    private fun user(phone: String, nickname: String) = server.store.newUser(phone).also { it.profile["nickname"] = nickname }

    /** [u] signs in to the app; IMHelper fetches his IM token and connects */
    private fun signIn(u: User) {
        IMHelper.disconnect()
        // The session key matches the token saved next, so the server takes the app's requests as
        // this user.
        server.store.sessions["t${u.id}"] = Session(u.id, 0)
        UserHelper.saveToken("t${u.id}")
        UserHelper.saveUser(Gson().fromJson("""{"id":${u.id},"nickname":"${u.nickname}"}""", AppUserInfo::class.java))
        IMHelper.init()
        // Waits until the client reports this user as current and IMHelper flags success; the
        // other user's leftover connection doesn't satisfy it.
        await { RongIMClient.getInstance().currentUserId?.takeIf { IMHelper.isLoginSuccess && it == "${u.id}" } }
    }

    /** what a helper hands its callback */
    private fun <T : Any> got(call: ((T) -> Unit) -> Unit): T {
        var value: T? = null
        // The helper may call back at once or later; await waits for value to be set.
        call { value = it }
        return await { value }
    }

    /**
     * A pair of result code and friend flag: 0 to false means the call worked and the two are not
     * yet friends.
     */
    private fun isFriend(other: User) = got<Pair<Int, Boolean>> { cb -> IMFriendHelper.verifyFriend("${other.id}") { c, f -> cb(c to f) } }

    @Test
    fun friendRequestReachesTheOtherAndAcceptingMakesBothWayFriends() {
        signIn(a)
        val vm = FriendVM()
        vm.applyFriend("我是阿明", 0, "北北", b.id)
        assertEquals(true, await { vm.applyFriend.value })
        // Applying alone doesn't make them friends.
        assertEquals(0 to false, isFriend(b))

        // A goes offline; what B's listener hears comes from B's connect
        IMHelper.disconnect()
        var refreshed = 0
        LiveEventBus.get<Any>("IM_REFRESH_CONTACT").observeForever { refreshed++ }
        shadowOf(Looper.getMainLooper()).idle()
        // No refresh fires while A is offline and B hasn't connected.
        assertEquals(0, refreshed)
        signIn(b)
        // B's connect delivers the pending request, which the app announces as a contact refresh.
        await { refreshed.takeIf { it > 0 } }
        val applications = got { IMFriendHelper.getApplyFriends(it) }
        assertEquals(listOf(listOf("${a.id}", "阿明", "我是阿明", FriendApplicationStatus.UnHandled)),
            applications.map { listOf(it.userId, it.name, it.extra, it.applicationStatus) })

        assertEquals(0, got<Int> { IMFriendHelper.acceptFriendRequest("${a.id}", it) })
        assertEquals(FriendApplicationStatus.Accepted, got { IMFriendHelper.getApplyFriends(it) }.single().applicationStatus)
        assertEquals(0 to true, isFriend(a))
        // Checking again from A's side shows the friendship holds both ways.
        signIn(a)
        assertEquals(0 to true, isFriend(b))
    }

    private fun myRole(groupId: String) = got<Pair<Int, GroupMemberRole?>> { cb -> ImGroupHelper.getMyInfo(groupId) { c, m -> cb(c to m?.role) } }

    @Test
    fun groupCreatedJoinedManagedAndQuit() {
        signIn(a)
        val groupId = ImGroupHelper.generateGroupId()
        // An empty member list leaves A as the only member, as owner.
        assertEquals(0, got<Int> { ImGroupHelper.createGroup(mutableListOf(), groupId, "登山群", it) })
        signIn(b)
        assertEquals(0, got<Int> { ImGroupHelper.addGroup(groupId, it) })
        assertEquals(0 to GroupMemberRole.Normal, myRole(groupId))

        signIn(a)
        // Managers are added while the owner is signed in.
        assertEquals(0, got<Int> { ImGroupHelper.addGroupManagers(groupId, mutableListOf("${b.id}"), it) })
        assertEquals(listOf("${a.id}" to GroupMemberRole.Owner, "${b.id}" to GroupMemberRole.Manager),
            got { ImGroupHelper.getGroupMembers(groupId, it) }.map { it.userId to it.role })
        // the owner may not quit (he transfers or dismisses instead)
        assertEquals(RongIMClient.ErrorCode.GROUP_OWNER_CANNOT_QUIT.code, got { ImGroupHelper.quitGroup(groupId, it) })

        signIn(b)
        assertEquals(0 to GroupMemberRole.Manager, myRole(groupId))
        assertEquals(0, got<Int> { ImGroupHelper.quitGroup(groupId, it) })
        // no longer a member: his own member info is refused
        assertEquals(RongIMClient.ErrorCode.NOT_IN_GROUP.code to null, myRole(groupId))
        // Only the owner is left after B quits.
        assertEquals(listOf("${a.id}"), got { ImGroupHelper.getGroupMembers(groupId, it) }.map { it.userId })
    }

    @Test
    fun textAndCircleArticleReachTheOthersConversationsAndSearch() {
        signIn(a)
        // a text as the chat screen's input sends it, then a post shared to B
        IMCenter.getInstance().sendMessage(Message.obtain("${b.id}", ConversationType.PRIVATE, TextMessage.obtain("周末去爬山吗")), null, null, null)
        // SUCCESS is the helper's own success code, compared against the callback's first
        // argument.
        assertEquals(IMMessageHelper.SUCCESS, got { cb ->
            IMMessageHelper.sendPostShareMessage("42", "7", "山顶日出", "http://127.0.0.1/c.jpg", "1", "2", "${b.id}", "") { c, _ -> cb(c) }
        })

        signIn(b)
        val conversation = got<List<io.rong.imlib.model.Conversation>> { cb ->
            IMConversationHelper.getConversationList(arrayOf(ConversationType.PRIVATE)) { _, list -> cb(list) }
        }.single()
        // Two unread: the text and the shared post both count, and the post is the latest.
        assertEquals(listOf<Any>("${a.id}", 2), listOf(conversation.targetId, conversation.unreadMessageCount))
        val article = conversation.latestMessage as CircleArticleMessage
        // The post's fields come from sendPostShareMessage's arguments: 7 as circle id, the title
        // as content, 42 as topic id.
        assertEquals(listOf("7", "山顶日出", "42"), listOf(article.circleId, article.content, article.topicId))

        // The term matches once, in A's conversation only: the text holds it and the post's title
        // doesn't.
        val found = got { IMMessageHelper.searchMessage("爬山", it) }.single()
        assertEquals(listOf<Any>("${a.id}", 1), listOf(found.conversation.targetId, found.matchCount))
        val identifier = ConversationIdentifier(ConversationType.PRIVATE, "${a.id}")
        val rows = got { IMMessageHelper.searchIdentifierMessage(ConversationData("爬山", "阿明", "", identifier), "爬山", it) }
        // The expected row name is 阿明-1, built from the name passed in ConversationData, and the
        // row carries the matching text.
        assertEquals(listOf("阿明-1" to "周末去爬山吗"), rows.map { it.name to (it.bean.content as TextMessage).content })
    }
}
