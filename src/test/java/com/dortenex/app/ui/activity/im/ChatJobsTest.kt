package com.dortenex.app.ui.activity.im

import com.dortenex.app.R
import io.rong.imkit.conversation.RongConversationActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J63, J74–J79: chats and messages, two or three users on one stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class ChatJobsTest {
    private val im = ImStand()
    private val driver = im.driver

    @After
    fun tearDown() = driver.finish()

    @Test
    fun chatTextAndTitleRoutes() {
        val me = im.user("13800000001", "阿明")
        val bob = im.user("13800000002", "Bob")
        val cat = im.user("13800000003", "Cat")
        im.befriend(me, bob)
        im.store.im.newMessage(cat.id, "PRIVATE", "${me.id}", "RC:TxtMsg", """{"content":"你好呀"}""", setOf(me.id, cat.id))
        driver.signedIn(me.phone)
        // the conversation list: a stranger's chat; its title opens the stranger's card (J63 / J78)
        driver.tap(R.id.tvMessage).until("the chat list") { "你好呀" in texts() }.tap("你好呀")
        val chat = driver.until("the chat") { top is RongConversationActivity && "Cat" in texts() }.top
        driver.tap("Cat").until("the stranger's card") { top is NewFriendActivity && "Cat" in texts() }
        driver.top.finish()
        driver.until("the chat") { top === chat }
        chat.finish()
        // a friend's chat from his settings: send a text; the title opens his settings
        im.contacts(me).until("Bob") { "Bob" in texts() }.tap("Bob").until("资料设置") { top is FriendInfoActivity }
        driver.tap(R.id.tvSend).until("Bob's chat") { top is RongConversationActivity && "Bob" in texts() }
        driver.type(io.rong.imkit.R.id.edit_btn, "周末见").tap(io.rong.imkit.R.id.input_panel_send_btn).until("sent") { "周末见" in texts() }
        assertTrue(im.store.im.visible(bob.id, "PRIVATE", "${me.id}").any { it.content.contains("周末见") })
        driver.tap("Bob").until("Bob's settings") { top is FriendInfoActivity }
    }
}
