package com.dortenex.app.ui.activity.im

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dortenex.app.R
import com.dortenex.app.run.AppDriver
import com.dortenex.app.searchmedia.JobTest
import com.dortenex.app.searchmedia.scan
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.activity.circle.AddInfoActivity
import com.dortenex.app.ui.activity.circle.AlreadySendActivity
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.standin.server.ImGroup
import com.dortenex.standin.server.User
import io.rong.imkit.conversation.RongConversationActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** J69–J73: my nickname in a group, member search, the join password, quit and dismiss, joining by a card or a QR code. */
class GroupMemberJobsTest : JobTest() {
    private val me = world.user("13800000001", "阿山")
    private val lin = world.user("13800000002", "小林")

    /** signed in as [me], on the messages tab */
    private fun home() = driver.signedIn(me.phone).tap(R.id.tvMessage)

    /** from the messages tab: the group's chat, its title: the group's settings once the grid shows the members' names */
    private fun settings(g: ImGroup) = driver.until("the group chat in the list") { g.name in texts() }
        .tap(g.name).until("the chat") { top is RongConversationActivity }
        .tap(g.name).until("the group's settings, the members' names") {
            top is GroupInfoActivity && "群聊成员(${g.members.size})" in texts() && texts().containsAll(names(g))
        }

    /** the names the member grid shows for [g]'s members but its owner (群主) and [me] */
    private fun names(g: ImGroup) = g.members.values.filter { it.role != "Owner" && it.userId != me.id }
        .map { m -> m.nickname.ifEmpty { world.store.users[m.userId]!!.profile["nickname"].toString() } }

    /** the group [id] ([name]) of [owner] and [others], with a text of its owner so that it shows on the messages tab */
    private fun group(id: String, name: String, owner: User, vararg others: User) =
        world.group(id, name, owner, *others).also { world.text(owner, it, "周六爬山集合") }

    /** taps (types into) the view [id] of the popup on top */
    private fun tapShown(id: Int) = driver.touch(driver.views().last { it.id == id })

    private fun typeShown(id: Int, text: String) = driver.apply { views().last { it.id == id }.let { it as EditText }.setText(text) }.run()

    /** [from]'s invitation card of [g] in his chat with [to] */
    private fun card(from: User, to: User, g: ImGroup) = world.im.newMessage(from.id, "PRIVATE", "${to.id}", "RC:CircleInviteGroupMsg",
        """{"groupId":"${g.id}","groupName":"${g.name}","inviteUserId":"${from.id}"}""", setOf(from.id, to.id))

    /** from the messages tab: the chat with [from]; a tap on the invitation card of [g] there */
    private fun tapCard(from: User, g: ImGroup): AppDriver {
        val name = from.profile["nickname"].toString()
        return driver.until("the chat in the list") { name in texts() }.tap(name)
            .until("the card") { top is RongConversationActivity && "邀请你加入群聊「${g.name}」" in texts() }.tap("邀请你加入群聊「${g.name}」")
    }

    /** [u] calls the IM cloud's [path] (another user's IM client) */
    private fun imCall(u: User, path: String, json: String) = OkHttpClient().newCall(
        Request.Builder().url(driver.server.imUrl + path).header("Authorization", world.im.token(u))
            .post(json.toRequestBody("application/json".toMediaType())).build()
    ).execute().close()

    @Test
    fun myNicknameInTheGroup() {
        val club = group("g1", "爬山小分队", lin, me)
        home()
        settings(club).tap(R.id.llNickName).until("修改昵称") { top is EditGroupNickNameActivity && "保存" in texts() }
        val save = driver.top.findViewById<View>(R.id.tvRightText)
        assertFalse("an empty nickname can't be saved", save.isEnabled)
        driver.type(R.id.etNickName, "山哥")
        assertTrue(save.isEnabled)
        driver.tap("保存").until("the save") { world.toast() == "设置成功" }
        assertEquals("山哥", club.members[me.id]!!.nickname)
        // the settings show it as my nickname and in the member grid
        driver.until("the new nickname") { top is GroupInfoActivity && texts().count { it == "山哥" } == 2 }
    }

    @Test
    fun searchTheMembers() {
        val wu = world.user("13800000003", "老吴")
        val club = group("g1", "爬山小分队", lin, me, wu)
        club.members[lin.id]!!.nickname = "林队长"
        home()
        settings(club).tap(R.id.llGroupUser).until("the search") { top is SearchGroupMemberActivity }
        // by name, by group nickname; no hit gets the code's message
        driver.type(R.id.etAccount, "林").until("小林") { "小林" in texts() && "老吴" !in texts() }
        driver.type(R.id.etAccount, "队长").until("小林") { "小林" in texts() && "群昵称:林队长" in texts() }
        driver.type(R.id.etAccount, "张").until("no hit") { "没有找到“张”相关结果" in texts() && "老吴" !in texts() }
        driver.type(R.id.etAccount, "吴").until("老吴") { "老吴" in texts() }.tap("老吴")
            .until("his card") { top is NewFriendActivity && "老吴" in texts() && "来自群聊" in texts() }
    }

    @Test
    fun joinPasswordOnRefreshOff() {
        val club = group("g1", "爬山小分队", me, lin)
        home()
        settings(club).tap(R.id.switchInvite).until("on") { club.ext["ext_needInviteCode"] == "1" }
        val code = club.ext["ext_inviteCode"]!!
        assertTrue(code.isNotEmpty() && code in driver.texts())
        driver.tap(R.id.ivRefresh).until("the question") { "是否要更新群口令" in texts() }.tap("确认")
            .until("a new password") { club.ext["ext_inviteCode"] != code }
        assertTrue(club.ext["ext_inviteCode"] in driver.texts())
        // off keeps the password for the next time it is on
        driver.tap(R.id.switchInvite).until("off") { club.ext["ext_needInviteCode"] == "0" }
        assertEquals(driver.top.findViewById<TextView>(R.id.tvInviteCode).text.toString(), club.ext["ext_inviteCode"])
    }

    @Test
    fun joiningByCardAsksForThePassword() {
        val club = world.group("g1", "爬山小分队", lin)
        club.ext["ext_needInviteCode"] = "1"
        club.ext["ext_inviteCode"] = "AB12CD"
        card(lin, me, club)
        home()
        tapCard(lin, club).until("the join") { top is AddInfoActivity && "爬山小分队(1)" in texts() }.tap("加入群聊")
            .until("the password") { "请输入口令" in texts() }
        tapShown(R.id.tvConfirm).until("the empty password") { world.toast() == "请输入口令" }
        typeShown(R.id.etCode, "XY34ZW")
        tapShown(R.id.tvConfirm).until("the wrong password") { world.toast() == "群口令错误" }
        assertFalse(me.id in club.members)
        driver.tap("加入群聊").until("the password") { "请输入口令" in texts() }
        typeShown(R.id.etCode, "AB12CD")
        tapShown(R.id.tvConfirm).until("the group's settings") { top is GroupInfoActivity && world.toast() == "加入成功" }
        assertEquals("Normal", club.members[me.id]?.role)
    }

    @Test
    fun joinFromACard() {
        val club = world.group("g1", "爬山小分队", lin)
        val mine = world.group("g2", "读书会", me)
        card(lin, me, club)
        card(me, lin, mine)
        home()
        tapCard(lin, club).until("the join") { top is AddInfoActivity && "爬山小分队(1)" in texts() }.tap("加入群聊")
            .until("the group chat") { top is RongConversationActivity && "爬山小分队" in texts() }
        assertEquals("加入成功", world.toast())
        assertEquals("Normal", club.members[me.id]?.role)
        assertTrue(world.im.visible(lin.id, "GROUP", "g1").any { it.content.contains("[${lin.id}]邀请[${me.id}]加入了群聊") })
        // the card again: already joined; my own card: already sent
        driver.top.finish()
        tapCard(lin, club).until("joined") { top is AddInfoActivity && "你已接受该邀请" in texts() }
        assertFalse(driver.top.findViewById<View>(R.id.tvFinish).isEnabled)
        driver.top.finish()
        driver.until("the chat") { top is RongConversationActivity }.tap("邀请你加入群聊「读书会」")
            .until("sent") { top is AlreadySendActivity && "该群聊邀请已发送" in texts() }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun joinFromAGroupQrCode() {
        val club = world.group("g1", "爬山小分队", lin)
        home()
        // 小林's code of the group, as his phone shows it
        val code = BusinessTools.generateGroupQrString("g1").first.replace("inviter=${me.id}", "inviter=${lin.id}")
        try {
            driver.scan(code)
        } finally {
            System.clearProperty("camera.image")
        }
        driver.until("the join") { top is AddInfoActivity && "爬山小分队(1)" in texts() }.tap("加入群聊")
            .until("the group chat") { top is RongConversationActivity && "爬山小分队" in texts() }
        assertEquals("Normal", club.members[me.id]?.role)
        assertTrue(world.im.visible(lin.id, "GROUP", "g1").any { it.content.contains("[${me.id}]通过[${lin.id}]分享的二维码加入了群聊") })
    }

    @Test
    fun quitKeepingTheHistoryOrNot() {
        val club = group("g1", "爬山小分队", lin, me)
        val books = group("g2", "读书会", lin, me)
        home()
        settings(club).tap(R.id.tvExit).until("the question") { "即将退出群聊“爬山小分队”" in texts() }
        tapShown(R.id.llRecord)
        tapShown(R.id.tvConfirm).until("the messages tab") { top is MainActivity && world.toast() == "已成功退出群聊" }
        assertFalse(me.id in club.members)
        // the kept chat takes no more messages
        driver.until("the kept chat") { "爬山小分队" in texts() }.tap("爬山小分队").until("the exit panel") { "无法在已退出的群聊中发送信息" in texts() }
        driver.top.finish()
        driver.until("the messages tab") { top is MainActivity }
        settings(books).tap(R.id.tvExit).until("the question") { "即将退出群聊“读书会”" in texts() }
        tapShown(R.id.tvConfirm).until("the chat gone") { top is MainActivity && world.toast() == "已成功退出群聊" && "读书会" !in texts() }
        assertFalse(me.id in books.members)
    }

    @Test
    fun dismissAndTheOthersSeeItGone() {
        val club = group("g1", "爬山小分队", me, lin)
        val books = group("g2", "读书会", lin, me)
        home()
        settings(club).tap(R.id.tvDismiss).run(500)
        tapShown(R.id.tvDismiss).until("the messages tab") { top is MainActivity && world.toast() == "已解散" }
        assertTrue(club.dismissed)
        driver.until("the notice in the list") { texts().any { it.endsWith("你解散了该群聊") } }
        // the owner of the other group dismisses it: its chat takes no more messages
        imCall(lin, "group/dismiss", """{"groupId":"g2"}""")
        driver.tap("读书会").until("the exit panel") { top is RongConversationActivity && "无法在已解散的群聊中发送信息" in texts() }
    }
}
