package com.dortenex.app.ui.activity.circle

import android.view.View
import android.widget.TextView
import com.dortenex.app.R
import com.dortenex.app.searchmedia.scan
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.activity.im.ImStand
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.standin.server.ImFriend
import io.rong.imkit.conversation.RongConversationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J38 invite friends into a circle, J39 transfer it, J41 join it from an invitation card or its QR code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class CircleInviteJobsTest {
    private val im = ImStand()
    private val driver = im.driver
    private val store get() = driver.server.store
    private val me = driver.user("13800000001", "阿山")
    private val river = driver.user("13800000002", "小河")
    private val wood = driver.user("13800000003", "小林")
    private val hills = driver.circle(me, "登山")

    @After
    fun tearDown() {
        driver.finish()
        System.clearProperty("camera.image")
    }

    /** the picker's check mark in the row of [name] */
    private fun check(name: String): View = driver.run(500).views().last { it.id == R.id.tvName && (it as TextView).text.toString() == name }
        .let { (it.parent as View).findViewById(R.id.ivCheck) }

    /** taps the picker's button ([label]), which hands its result to the info screen beneath */
    private fun pick(label: String) = driver.tap(label).until("the picker closed") { top is CircleInfoActivity }

    @Test
    fun invitesFriendsWithCards() {
        listOf(river, wood).forEach { store.im.friendsOf(me)[it] = ImFriend(); store.im.friendsOf(it)[me] = ImFriend() }
        driver.api(wood, "circle/addCircle", """{"id":$hills,"invitationUserId":$me,"messageType":2}""")
        driver.openInfo("13800000001", "登山")
        driver.tap(R.id.llInvite).until("the picker's friends") { top is SelectedMemberActivity && texts().containsAll(listOf("邀请好友", "小河", "小林")) }
        // 小林 is in the circle already: ticked and fixed; with no one new ticked the code says so
        assertTrue(check("小林").isSelected && !check("小林").isEnabled)
        driver.tap("邀请")
        assertEquals("请选择新的成员", im.toast())
        driver.tap("小河")
        assertTrue(check("小河").isSelected)
        pick("邀请")
        driver.until("the invites sent") { im.toast() == "已发送邀请" }
        val card = store.im.visible(river, "PRIVATE", "$me").single()
        assertEquals("RC:CircleInviteMsg", card.objectName)
        assertTrue(card.content.contains("\"circleId\":\"$hills\"") && card.content.contains("\"inviteUserId\":\"$me\""))
        assertTrue(store.im.visible(wood).isEmpty())
        // my own card in the chat: the invite is told as sent
        driver.top.finish()
        driver.until("home") { top is MainActivity }.tap(R.id.tvMessage).until("the chat list") { "小河" in texts() }.tap("小河")
            .until("the chat") { top is RongConversationActivity && "邀请你加入圈子「登山」" in texts() }.tap("邀请你加入圈子「登山」")
            .until("the sent invite") { top is AlreadySendActivity && texts().containsAll(listOf("该圈子邀请已发送", "登山(2)")) }
    }

    @Test
    fun transfersOwnership() {
        driver.api(river, "circle/addCircle", """{"id":$hills,"invitationUserId":$me,"messageType":2}""")
        driver.openInfo("13800000001", "登山")
        driver.tap(R.id.llTransfer).until("the members") { top is SelectedMemberActivity && texts().containsAll(listOf("选择新圈主", "阿山", "小河")) }
        // one new owner only: ticking 小河 unticks me
        driver.tap("阿山").tap("小河")
        assertTrue(check("小河").isSelected && !check("阿山").isSelected)
        pick("转让")
        driver.until("transferred") { im.toast() == "已转让" && !top.findViewById<View>(R.id.llManager).isShown }
        assertEquals(river, store.circles[hills]!!.createBy)
        assertEquals(listOf(0, 1), listOf(me, river).map { store.member(hills, it)!!.isAdmin })
        assertEquals(1, store.topics.values.count { it.type == 2 && hills in it.circleIds && it.message!!.contains("\"messageType\":3") })
        // the feed shows it once loaded again (here: the app started again)
        driver.signedIn("13800000001").scrollTo("你已将此圈子的管理权转让给“小河”")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun joinsFromCardAndQrCode() {
        store.circles[hills]!!.apply { joinType = 2; invitationCode = "8888" }
        val fishing = driver.circle(wood, "钓鱼")
        store.im.newMessage(me, "PRIVATE", "$river", "RC:CircleInviteMsg", """{"circleName":"登山","circleId":"$hills","inviteUserId":"$me"}""", setOf(me, river))
        driver.signedIn("13800000002")
        driver.tap(R.id.tvMessage).until("the chat list") { texts().containsAll(listOf("阿山", "[圈子邀请]登山")) }
        driver.tap("阿山").until("the chat") { top is RongConversationActivity && "邀请你加入圈子「登山」" in texts() }
        val chat = driver.top
        driver.tap("邀请你加入圈子「登山」").until("the join") { top is AddInfoActivity && texts().containsAll(listOf("登山(1)", "加入圈子")) }

        // the circle asks for its code: none, a wrong one, then the right one
        driver.tap("加入圈子").until("the code asked") { views().any { it.id == R.id.etCode } }
        driver.touch(driver.shown(R.id.tvConfirm))
        assertEquals("请输入邀请码", im.toast())
        driver.typeEnd(R.id.etCode, "1234").run { touch(shown(R.id.tvConfirm)) }
        driver.until("the wrong code") { im.toast() == "邀请码错误" }
        assertEquals(null, store.member(hills, river))
        driver.tap("加入圈子").until("the code asked") { views().any { it.id == R.id.etCode } }
        driver.typeEnd(R.id.etCode, "8888").run { touch(shown(R.id.tvConfirm)) }
        // the circles tab scrolls to the circle joined and selects it again 1.5 s later (MainFragment)
        driver.until("joined, back home on 登山") { top is MainActivity && "“阿山”邀请你加入了本圈子" in texts() }.run(2000)
        assertEquals(listOf(me, BusinessTools.JoinSource.INVITE.source), store.member(hills, river)!!.let { listOf(it.invitedBy, it.joinSource) })
        assertFalse(chat in driver.activities)
        // the card again: already accepted
        driver.tap(R.id.tvMessage).until("the chat list") { "阿山" in texts() }.tap("阿山").until("the chat") { top is RongConversationActivity && "邀请你加入圈子「登山」" in texts() }
            .tap("邀请你加入圈子「登山」").until("the join") { top is AddInfoActivity && "你已接受该邀请" in texts() }
        assertFalse(driver.top.findViewById<View>(R.id.tvFinish).isEnabled)
        driver.tap(R.id.ivClose).top.finish()
        driver.until("home") { top is MainActivity }.tap(R.id.tvCircle)

        // 小林's QR code of 钓鱼, scanned from the messages tab's "+" (the code carries its sharer); in ten circles already, the
        // join is refused with the code's message until one is left
        val own = (1..9).map { driver.circle(river, "圈$it") }
        driver.tap(R.id.tvMessage).scan(BusinessTools.generateCircleQrString(fishing).first.replace("inviter=$river", "inviter=$wood"))
        driver.until("the join") { top is AddInfoActivity && texts().containsAll(listOf("钓鱼(1)", "加入圈子")) }.tap("加入圈子")
            .until("the limit") { "最多只能加入10个圈子" in texts() }
        driver.api(river, "circle/quitCircle", """{"id":${own[0]}}""")
        driver.tap("确定").tap("加入圈子")
        driver.until("joined 钓鱼") { top is MainActivity && "你通过“小林”分享的二维码加入了本圈子" in texts() }
        assertEquals(BusinessTools.JoinSource.SCAN.source, store.member(fishing, river)!!.joinSource)
    }
}
