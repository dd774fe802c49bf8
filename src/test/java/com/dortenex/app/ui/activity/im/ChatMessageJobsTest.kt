/*
 * Runs chat flows in the IM conversation screen for three users on one local server: sending
 * contact cards, @-mentions and clearing in a group, forwarding to several chats, and opening each
 * kind of card a chat can hold. Messages are seeded either through im.store.im.newMessage or
 * through JobWorld. Results are checked in two places: the screen texts, and held(), which turns
 * what one user's side of a chat keeps on the server into objectName+content strings. Each test
 * signs in as me, waits for a RongConversationActivity with chat(), acts, and compares held lists
 * with exact expected strings. tearDown resets the static IM client because JobWorld changes its
 * server info.
 */
package com.dortenex.app.ui.activity.im

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dortenex.app.R
import android.text.Spanned
import android.text.style.ClickableSpan
import com.dortenex.app.searchmedia.JobWorld
import com.dortenex.app.ui.activity.circle.AddInfoActivity
import com.dortenex.app.ui.activity.circle.PostDetailActivity
import com.dortenex.app.ui.activity.circle.QuestionActivity
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.standin.server.User
import io.rong.imkit.conversation.RongConversationActivity
import io.rong.imlib.RongIMClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J74–J79 from inside a chat: contact cards, @-mentions, forwarding, a group's title, clearing the history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class ChatMessageJobsTest {
    private val im = ImStand()
    private val driver = im.driver
    /**
     * JobWorld shares this driver; its group() and text() seed groups and messages for the users
     * below.
     */
    private val world = JobWorld(driver)
    /**
     * All three users are created for each test instance before any test body runs, so their ids
     * can go into held() calls and expected JSON.
     */
    private val me = im.user("13800000001", "阿明")
    private val bob = im.user("13800000002", "Bob")
    private val cat = im.user("13800000003", "Cat")

    @After
    fun tearDown() {
        driver.finish()
        // JobWorld pointed the (static) IM client at this server: later tests follow their own -Dapp.imUrl again
        RongIMClient.setServerInfo(null, null)
    }

    /** what [u]'s side of the chat [target] holds on the server */
    private fun held(u: User, type: String, target: String) = im.store.im.visible(u.id, type, target).map { it.objectName + it.content }

    /**
     * Returns the driver so callers can chain more waits. The title check tells which conversation
     * is open when several chats have been opened in turn.
     */
    private fun chat(title: String) = driver.until("$title's chat") { top is RongConversationActivity && title in texts() }

    @Test
    fun contactCardFromTheChatAndFromFriendInfo() {
        im.befriend(me, bob)
        // Befriending Cat gives the card picker a friend other than Bob.
        im.befriend(me, cat)
        im.contacts(me).until("Bob") { "Bob" in texts() }.tap("Bob").until("资料设置") { top is FriendInfoActivity }
        // tvSend on the friend info screen opens the private chat with Bob.
        driver.tap(R.id.tvSend)
        chat("Bob")
        // the plugin 名片: every friend but the one the chat is with; 发送 waits for a pick
        driver.tap(io.rong.imkit.R.id.input_panel_add_btn).tap("名片").until("the picker") { top is SelectedMemberActivity && "Cat" in texts() }
        // Bob, the chat partner, is left out of the picker, and its confirm button tvRightText
        // stays disabled until a pick is made.
        assertFalse("Bob" in driver.texts())
        assertFalse(driver.top.findViewById<View>(R.id.tvRightText).isEnabled)
        driver.tap("Cat").tap("发送")
        assertEquals("已发送", im.toast())
        chat("Bob").until("the card") { "Cat" in texts() }
        // The expected string is the objectName followed directly by the card JSON, with empty
        // extra and portraitUri and the sender fields taken from me.
        val card = """RC:CardMsg{"extra":"","userId":"${cat.id}","name":"Cat","portraitUri":"","sendUserId":"${me.id}","sendUserName":"阿明"}"""
        // Comparing with a one-element list also proves that the card is the only message on Bob's
        // side of the chat.
        driver.until("the card on the server") { held(bob, "PRIVATE", "${me.id}") == listOf(card) }
        // the card opens Cat; from his settings his card goes to Bob
        driver.tap("Cat").until("Cat's settings") { top is FriendInfoActivity && "Cat" in texts() }
        // llSendCard on Cat's settings sends Cat's own card, so this time the picker leaves Cat
        // out.
        driver.tap(R.id.llSendCard).until("the picker") { top is SelectedMemberActivity && "Bob" in texts() }
        assertFalse("Cat" in driver.texts())
        // Both sends store identical content, so Bob's side holds the same string twice.
        driver.tap("Bob").tap("发送").until("the second card") { held(bob, "PRIVATE", "${me.id}") == listOf(card, card) }
    }

    @Test
    fun mentionTitleAndClearInAGroup() {
        // Group g1 holds all three users. Bob's text makes the list row read "Bob: 大家好".
        val g = world.group("g1", "周末群", me, bob, cat)
        world.text(bob, g, "大家好")
        driver.signedIn(me.phone).tap(R.id.tvMessage).until("the chat list") { "Bob: 大家好" in texts() }.tap("周末群")
        val chat = chat("周末群").top
        // "@" opens the members but me; the one picked is put in the input
        val edit = chat.findViewById<EditText>(io.rong.imkit.R.id.edit_btn)
        // Appending to the field directly, without typing, is enough to bring up the member list.
        edit.append("@")
        driver.until("the members") { texts().containsAll(listOf("@群成员", "Bob", "Cat")) }
        assertFalse("阿明" in driver.texts())
        // The picked name followed by a space replaces the "@" in the input.
        driver.tap("Bob").tap("确认").until("the mention") { edit.text.toString() == "@Bob " }
        edit.append("周末见")
        driver.tap(io.rong.imkit.R.id.input_panel_send_btn).until("sent") { "@Bob 周末见" in texts() }
        // The mention reaches Bob's side as plain text, with "@Bob " literally inside content.
        driver.until("the server") { """RC:TxtMsg{"content":"@Bob 周末见"}""" in held(bob, "GROUP", "g1") }
        // the title opens the group's settings (J78); 清空聊天记录 there empties my side only (J79)
        driver.tap("周末群").until("the group settings") { top is GroupInfoActivity && "群聊成员(3)" in texts() }
        // 群聊成员(3) counts all three members; 确定 confirms the clear.
        driver.tap(R.id.llClear).until("the question") { "清空聊天记录？" in texts() }.tap("确定")
        driver.until("cleared") { held(me, "GROUP", "g1").isEmpty() }
        // Clearing touches only my side: Bob still holds both messages, 大家好 and @Bob 周末见.
        assertEquals(2, held(bob, "GROUP", "g1").size)
        driver.top.finish()
        // The same chat instance is back on top with both texts gone.
        driver.until("the empty chat") { top === chat && "大家好" !in texts() && "@Bob 周末见" !in texts() }
    }

    @Test
    fun forwardAMessageToAFriendAndAGroupThenClearTheChat() {
        im.befriend(me, bob)
        im.befriend(me, cat)
        world.text(bob, me, "看这个")
        world.text(cat, me, "在吗")
        // g3 holds only me and Bob, so Bob's side of it is checked below.
        val g = world.group("g3", "项目组", me, bob)
        Thread.sleep(5)    // the group's message is the newest: its chat comes first among the recent ones
        world.text(bob, g, "开会了")
        // Bob's chat row is found by its last text, 看这个.
        driver.signedIn(me.phone).tap(R.id.tvMessage).until("the chat list") { "看这个" in texts() }.tap("看这个")
        chat("Bob")
        var bubble: View? = driver.views().filterIsInstance<TextView>().last { it.text.toString() == "看这个" }
        // The text view itself need not be long-clickable, so the loop climbs parents until one is
        // and long-clicks that one to open the message menu.
        while (!bubble!!.isLongClickable) bubble = bubble.parent as View
        bubble.performLongClick()
        // 转发 lists the recent chats; both chosen get the message, and the most recent of them opens
        driver.until("the menu") { "转发" in texts() }.tap("转发").until("the chats") { top is SelectedMemberActivity && texts().containsAll(listOf("选择会话", "Cat", "项目组")) }
        // Both Cat and 项目组 are chosen; a single 发送 sends to both.
        driver.tap("Cat").tap("项目组").tap("发送")
        assertEquals("已发送", im.toast())
        // 项目组 opens because it is the most recent of the two chosen chats; the forwarded text and
        // the input must both show.
        chat("项目组").until("forwarded, with the input") { "看这个" in texts() && top.findViewById<View>(io.rong.imkit.R.id.edit_btn).isShown }
        val forwarded = """RC:TxtMsg{"content":"看这个"}"""
        // last() on each side: the forwarded text is the newest message in Cat's private chat and
        // in g3.
        driver.until("the server") { held(cat, "PRIVATE", "${me.id}").last() == forwarded && held(bob, "GROUP", "g3").last() == forwarded }
        // the forward closed the other chats: back on the messages tab, Bob's chat, his settings: 清空聊天记录 (J79)
        driver.top.finish()
        driver.until("the chat list") { top is MainActivity }.tap("Bob")
        chat("Bob").tap("Bob").until("Bob's settings") { top is FriendInfoActivity }
        // tvClear on Bob's settings asks first; 确定 confirms.
        driver.tap(R.id.tvClear).until("the question") { "清空聊天记录？" in texts() }.tap("确定")
        driver.until("清空成功") { im.toast() == "清空成功" }
        assertTrue(held(me, "PRIVATE", "${bob.id}").isEmpty())
        // Bob keeps his single message, 看这个, while my side is empty.
        assertEquals(1, held(bob, "PRIVATE", "${me.id}").size)
    }

    @Test
    fun tapTheCardsInAChat() {
        im.befriend(me, bob)
        // Bob creates 河边 through im.api and me joins it, so its post and question open for me.
        val river = im.api(bob, "circle/createCircle", """{"name":"河边","joinType":1}""").getJSONObject("data").getInt("id")
        im.api(me, "circle/addCircle", """{"id":$river}""")
        val post = im.api(bob, "topic", """{"circleIds":[$river],"content":"钓到一条鱼","viewType":2,"pid":0}""").getInt("data")
        val quest = im.api(bob, "topic/addQuestion", """{"circleIds":[$river],"content":"哪里钓鱼好"}""").getInt("data")
        // g2 holds only Bob, so its invitation screen below shows 钓友群(1).
        world.group("g2", "钓友群", bob)
        // Writes a message from Bob straight into the store, visible to both users, without going
        // through a screen.
        fun card(tag: String, json: String) = im.store.im.newMessage(bob.id, "PRIVATE", "${me.id}", tag, json, setOf(me.id, bob.id))
        // topicType is passed as given: 1 for the post and 3 for the question below.
        fun share(topicType: Int, id: Int, text: String) = card("RC:CircleArticleMsg",
            """{"circleId":"$river","content":"$text","coverUrl":"","topicType":"$topicType","type":"2","duration":"","topicId":"$id"}""")
        share(1, post, "钓到一条鱼")
        share(3, quest, "哪里钓鱼好")
        card("RC:CircleInviteMsg", """{"circleName":"河边","circleId":"$river","circleBgLink":"","inviteUserId":"${bob.id}","inviteName":"Bob"}""")
        card("RC:CircleInviteGroupMsg", """{"groupId":"g2","groupName":"钓友群","groupAvatar":"","inviteUserId":"${bob.id}"}""")
        card("RC:InfoNtf", """{"message":"对方已与你解除好友关系，发送朋友验证[${bob.id}]"}""")
        driver.signedIn(me.phone).tap(R.id.tvMessage).until("the chat list") { "Bob" in texts() }.tap("Bob")
        // The notice is the last card seeded, so seeing it means all the cards are loaded; on
        // screen it appears without the bracketed id.
        val chat = chat("Bob").until("the cards") { "对方已与你解除好友关系，发送朋友验证" in texts() }.top
        // Taps, waits for an instance of the screen class showing the given texts, finishes it,
        // and waits for the same chat instance to be on top again.
        fun opens(tap: () -> Unit, screen: Class<*>, vararg shows: String) {
            tap()
            driver.until(screen.simpleName) { screen.isInstance(top) && texts().containsAll(shows.toList()) }.top.finish()
            driver.until("back in the chat") { top === chat }
        }
        driver.tap("钓到一条鱼").until("the post") { top is PostDetailActivity && texts().containsAll(listOf("钓到一条鱼", "Bob")) }
        driver.tap(R.id.ivRightImage).until("the share menu") { top.findViewById<View>(R.id.llShareFriends)?.isShown == true }
        // shared back to Bob from the post (IMMessageHelper.sendPostShareMessage on a worker thread): a new card in his chat
        driver.tap(R.id.llShareFriends).until("the friends") { top is SelectedMemberActivity && "Bob" in texts() }
        driver.tap("Bob").tap("分享").until("分享成功") { im.toast() == "分享成功" }
        // The newest message on Bob's side must be the new share, carrying the post's content and
        // topicId.
        val shared = held(bob, "PRIVATE", "${me.id}").last()
        assertTrue(shared, shared.startsWith("RC:CircleArticleMsg") && """"content":"钓到一条鱼"""" in shared && """"topicId":"$post"""" in shared)
        driver.top.finish()
        // lastIndexOf is greater than indexOf: the new card sits after the notice in the chat's
        // text order.
        driver.until("my card under the notice") { top === chat && texts().lastIndexOf("钓到一条鱼") > texts().indexOf("对方已与你解除好友关系，发送朋友验证") }
        // The question card opens QuestionActivity, showing no answers yet.
        opens({ driver.tap("哪里钓鱼好") }, QuestionActivity::class.java, "哪里钓鱼好", "已有0人参与了讨论")
        // the invitations only open here (J41, J73 follow them)
        opens({ driver.tap("邀请你加入圈子「河边」") }, AddInfoActivity::class.java, "河边(2)")
        opens({ driver.tap("邀请你加入群聊「钓友群」") }, AddInfoActivity::class.java, "钓友群(1)", "加入群聊")
        // the link in the notice: a new friend request to him
        val notice = driver.views().filterIsInstance<TextView>().last { it.text.startsWith("对方已与你解除好友关系") }
        (notice.text as Spanned).getSpans(0, notice.text.length, ClickableSpan::class.java).single().onClick(notice)
        // The notice holds exactly one ClickableSpan, and onClick is called on it directly. The
        // request screen then carries Bob's id as CIRCLE_USER_ID in its intent.
        driver.until("the friend request to Bob") { top is ApplyFriendActivity && top.intent.getIntExtra("CIRCLE_USER_ID", 0) == bob.id }
    }
}
