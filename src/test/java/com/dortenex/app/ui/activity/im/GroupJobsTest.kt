/*
 * Robolectric tests, run in the zh-rCN locale, that drive group-chat screens through the driver
 * and then check both the screens and the stand's store: the group list, creating a group, the
 * settings, members and managers, and editing a group. Each test builds its groups from the three
 * users made below, then goes through the helpers at the end. `settings` seeds a message so that
 * the group shows on the messages tab, then opens the chat and its settings. `tile` opens a member
 * picker, `picker` waits for it, and `pick` and `tapRow` tick its rows and confirm.
 */
package com.dortenex.app.ui.activity.im

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dortenex.app.R
import com.dortenex.app.searchmedia.Gallery
import com.dortenex.app.searchmedia.newImage
import com.dortenex.app.ui.activity.user.ImageBlackActivity
import com.dortenex.app.widget.AddUserSelector
import com.dortenex.standin.server.ImGroup
import com.dortenex.standin.server.ImMember
import com.dortenex.standin.server.User
import io.rong.imkit.conversation.RongConversationActivity
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J64–J68: group chats, two or three users on one stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class GroupJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with its own stand and its own
     * three users.
     */
    private val im = ImStand()
    private val driver = im.driver
    private val me = im.user("13800000001", "阿明")
    private val bob = im.user("13800000002", "Bob")
    private val cat = im.user("13800000003", "Cat")

    /**
     * Finishing the driver after each test keeps one test's screens from leaking into the next.
     */
    @After
    fun tearDown() = driver.finish()

    @Test
    fun myGroupChats() {
        // g3 holds only Bob, so me is in two groups, which the contacts screen shows as 群聊（2）.
        im.group("g1", "爬山小分队", me, bob)
        im.group("g2", "读书会", bob, me, cat)
        im.group("g3", "别人的群", bob)
        im.contacts(me).until("群聊（2）") { "群聊（2）" in texts() }
        // The number in parentheses is the member count (2 for g1, 3 for g2), and 2个群聊 counts only
        // my groups.
        driver.tap(R.id.llGroupInfo).until("群聊") { top is GroupListActivity && texts().containsAll(listOf("爬山小分队（2）", "读书会（3）", "2个群聊")) }
        driver.type(R.id.etAccount, "读书").until("one hit") { "读书会（3）" in texts() && "爬山小分队（2）" !in texts() }
        driver.type(R.id.etAccount, "足球").until("no hit") { "没有找到“足球”相关群聊" in texts() }
        // The search icon tapped after a failed search brings back the full list and its count.
        driver.tap(R.id.ivSearch).until("all again") { texts().containsAll(listOf("爬山小分队（2）", "读书会（3）", "2个群聊")) }
        driver.tap("爬山小分队（2）").until("the group chat") { top is RongConversationActivity && "爬山小分队" in texts() }
    }

    @Test
    fun createGroupInvitesThePickedFriends() {
        im.befriend(me, bob)
        im.befriend(me, cat)
        driver.signedIn(me.phone)
        driver.tap(R.id.tvMessage).tap(R.id.ivAdd).tap(R.id.tvCreatGroup)
        picker("发起群聊", "Bob", "Cat")
        // a tick stays when a user's info arrives and the list is loaded again
        pick("Bob")
        // Refreshing Cat's cached info reloads the picker list, and run(1000) lets that land
        // before Bob's tick is checked.
        RongUserInfoManager.getInstance().refreshUserInfoCache(UserInfo("${cat.id}", "Cat", null))
        driver.run(1000)
        assertTrue((driver.top as SelectedMemberActivity).listData.single { it.user?.nickname == "Bob" }.isSelected)
        pick("Bob", "Cat", confirm = "完成")
        driver.until("the new group's chat") { top is RongConversationActivity && "阿明、Bob、Cat" in texts() }
        val g = im.store.im.groups.values.single()
        // The new group's id starts with the creator's id and an underscore.
        assertTrue(g.id.startsWith("${me.id}_"))
        // Right after creation only me is a member, as Owner; Bob and Cat are invited by cards,
        // not added. The name joins the three nicknames with 、.
        assertEquals("阿明、Bob、Cat" to mapOf(me.id to "Owner"), g.name to g.members.mapValues { it.value.role })
        // the picked friends get an invitation card each
        driver.until("two invitation cards") { cards(g).size == 2 }
        assertEquals(setOf("${bob.id}", "${cat.id}"), cards(g).map { it.target }.toSet())
        assertTrue(cards(g).all { "\"inviteUserId\":\"${me.id}\"" in it.content && "阿明、Bob、Cat" in it.content })
    }

    @Test
    fun groupSettings() {
        val g = im.group("g1", "爬山小分队", me, bob, cat).apply { notice = "周六早上八点集合" }
        // The group nickname 明哥 replaces me's own name in the settings grid.
        g.members[me.id]!!.nickname = "明哥"
        settings(g)
        driver.until("the settings") { texts().containsAll(listOf("群聊成员(3)", "明哥", "Bob", "Cat", "爬山小分队", "周六早上八点集合")) }
        // The owner sees dismiss and not exit; this flips after the transfer below.
        assertTrue(driver.top.findViewById<View>(R.id.tvDismiss).isShown && !driver.top.findViewById<View>(R.id.tvExit).isShown)
        // mute and pin
        driver.tap(R.id.ivMessageNotify).until("muted") { "消息免打扰" in texts() }
        driver.tap(R.id.ivMessageTop).until("pinned") { "取消置顶" in texts() }
        // The per-user conversation record holds the mute (dnd) and pin (top) flags that the two
        // taps set.
        val conv = im.store.im.conv(me.id, "GROUP", "g1")
        assertTrue(conv.dnd && conv.top)
        // clear the history: mine only
        driver.tap(R.id.llClear).until("the question") { "清空聊天记录？" in texts() }.tap("确定")
            .until("cleared") { im.store.im.visible(me.id, "GROUP", "g1").isEmpty() }
        // Bob still sees his one message, so clearing hides the history for me only.
        assertEquals(1, im.store.im.visible(bob.id, "GROUP", "g1").size)
    }

    @Test
    fun membersManagersAndOwner() {
        val dan = im.user("13800000004", "Dan")
        im.befriend(me, dan)
        im.befriend(me, bob)
        val g = im.group("g1", "爬山小分队", me, bob, cat, im.user("13800000005", "Eve"))
        (1..4).forEach { im.user("1380000010$it", "M$it").also { u -> g.members[u.id] = ImMember(u.id, "Manager") } }
        settings(g).until("the members") { texts().containsAll(listOf("群聊成员(8)", "M4")) }
        // add: friends already in the group can't be picked; Dan gets an invitation card
        tile(R.id.addUserMember, 2)
        picker("添加群成员", "Bob", "Dan")
        pick("Dan", confirm = "完成")
        // The invitation is a card message to Dan; it does not make him a member.
        driver.until("invited") { im.store.im.messages.any { it.objectName == "RC:CircleInviteGroupMsg" && it.target == "${dan.id}" } }
        driver.until("已发送邀请") { im.toast() == "已发送邀请" }
        // remove Cat
        tile(R.id.addUserMember, 1)
        picker("移除群成员", "Cat")
        pick("Cat", confirm = "移除")
        driver.until("Cat gone") { "群聊成员(7)" in texts() }
        assertEquals("移除成功", im.toast())
        assertFalse(cat.id in g.members)
        // managers: at most five, one place is left (four helpers manage already)
        tile(R.id.addUserMemberManager, 2)
        val managers = picker("添加管理员", "Bob", "Eve")
        // M1 is already a manager, so the manager picker leaves him out.
        assertFalse("M1" in (managers as SelectedMemberActivity).listData.map { it.user?.nickname })
        pick("Bob")
        tapRow("Eve")
        // Bob already takes the one free place, so ticking Eve too is refused with this toast.
        assertEquals("最多选择1人", im.toast())
        pick("Bob", confirm = "完成")
        driver.until("Bob a manager") { g.members[bob.id]!!.role == "Manager" }
        assertEquals("添加成功", im.toast())
        tile(R.id.addUserMemberManager, 1)
        picker("移除管理员", "Bob")
        pick("Bob", confirm = "移除")
        driver.until("Bob plain again") { g.members[bob.id]!!.role == "Normal" }
        // transfer the group to Bob: I am a plain member now, the owner's rows go
        driver.tap(R.id.llManagerTransfer)
        picker("选择新群主", "Bob")
        pick("Bob", confirm = "确定")
        driver.until("my role shown") { top.findViewById<View>(R.id.tvExit).isShown && !top.findViewById<View>(R.id.tvDismiss).isShown }
        assertEquals("转让成功", im.toast())
        assertEquals(listOf("Owner", "Normal"), listOf(g.members[bob.id]!!.role, g.members[me.id]!!.role))
        // a plain member's notice row opens nothing
        driver.tap(R.id.llNotice).run(500)
        assertTrue(driver.top is GroupInfoActivity)
    }

    /** only the owner removes a manager: a manager's try fails and says no success */
    @Test
    fun aManagerCannotRemoveAnotherManager() {
        // Bob is the owner; me and Cat are both managers, so me tries to remove an equal.
        val g = im.group("g1", "爬山小分队", bob, me, cat)
        g.members[me.id]!!.role = "Manager"
        g.members[cat.id]!!.role = "Manager"
        settings(g).until("the members") { "群聊成员(3)" in texts() }
        tile(R.id.addUserMember, 1)
        picker("移除群成员", "Cat")
        pick("Cat", confirm = "移除")
        // A fixed wait is used because a refused removal leaves no state to wait for.
        driver.run(2000)
        assertTrue(cat.id in g.members)
        assertFalse(im.toast() == "移除成功")
    }

    @Test
    fun editNameAvatarAndNotice() {
        val g = im.group("g1", "爬山小分队", me, bob)
        val info = settings(g).until("the settings") { "爬山小分队" in texts() }.top
        driver.tap(R.id.ivEdit).until("修改群聊名称") { top is EditGroupActivity }
        // A lambda because the save button has to be looked up again on whatever screen is on top
        // at each call.
        val save = { driver.top.findViewById<View>(R.id.layoutTitle).findViewById<View>(R.id.tvRightText) }
        assertFalse(save().isEnabled)
        // a new avatar from the phone's gallery, uploaded to OSS
        Gallery.install().add("group.jpg", bytes = Gallery.png(48, 32))
        // Picking the image goes through the image screen and upload; saving becomes enabled once
        // the edit screen is back.
        driver.tap(R.id.ivAvatar).until("the image screen") { top is ImageBlackActivity }.newImage("更换头像").until("uploaded") { top is EditGroupActivity && save().isEnabled }
        // the avatar alone keeps the save button on: an empty name gets its message
        driver.type(R.id.etGroupName, "").tap(save().id)
        assertEquals("群组名称不能为空", im.toast())
        driver.type(R.id.etGroupName, "登山队").tap(save().id).until("saved") { top === info }
        assertEquals("修改成功", im.toast())
        assertEquals("登山队", g.name)
        // The portrait URL without the OSS endpoint and its slash is the object key in the stand's
        // store.
        val avatar = im.store.objects[g.portrait!!.removePrefix(driver.server.ossEndpoint + "/")]!!.data
        // The 48×32 upload comes back as 32×32, a square on its shorter side.
        assertEquals(32 to 32, BitmapFactory.decodeByteArray(avatar, 0, avatar.size).let { it.width to it.height })    // cropped square
        // Each change posts an RC:InfoNtf message, one for the avatar and one for the name.
        val notices = im.store.im.messages.filter { it.objectName == "RC:InfoNtf" }.map { it.content }
        assertTrue(notices.toString(), notices.any { "修改了头像" in it } && notices.any { "修改了群名" in it })
        driver.until("the new name") { "登山队" in texts() }
        // the notice: at most 500 characters
        driver.tap(R.id.llNotice).until("群公告") { top is EditGroupNoticeActivity }
        // 520 characters typed are cut to 500, and the counter shows 500/500.
        driver.type(R.id.etGroupNotice, "公".repeat(520)).until("cut") { "500/500" in texts() }
        driver.type(R.id.etGroupNotice, "周六早上八点集合").tap(save().id).until("saved") { top === info }
        assertEquals("更新成功", im.toast())
        assertEquals("周六早上八点集合", g.notice)
        driver.until("the notice shown") { "周六早上八点集合" in texts() }
    }

    /** the invitation cards sent for [g] */
    private fun cards(g: ImGroup) = im.store.im.messages.filter { it.objectName == "RC:CircleInviteGroupMsg" && "\"groupId\":\"${g.id}\"" in it.content }

    /** signed in as me: the messages tab, the group's chat ([g] has a message from Bob), its title: 群聊设置 */
    private fun settings(g: ImGroup) = driver.also { im.store.im.newMessage(bob.id, "GROUP", g.id, "RC:TxtMsg", """{"content":"大家好"}""", g.members.keys.toSet()) }
        .signedIn(me.phone).tap(R.id.tvMessage).until("the group chat in the list") { g.name in texts() }
        .tap(g.name).until("the chat") { top is RongConversationActivity }
        .tap(g.name).until("群聊设置") { top is GroupInfoActivity && "群聊设置" in texts() }

    /** the member picker titled [title], once its list holds [names] */
    private fun picker(title: String, vararg names: String): Activity = driver.until(title) {
        (top as? SelectedMemberActivity)?.takeIf { title in texts() }?.listData?.map { it.user?.nickname }?.containsAll(names.toList()) == true
    }.top

    /** in the member picker: taps the row of [name] (scrolled to) */
    private fun tapRow(name: String) {
        val list = (driver.top as SelectedMemberActivity).listData
        val rows = driver.top.findViewById<RecyclerView>(R.id.recyclerContact)
        val i = list.indexOfFirst { it.user?.nickname == name }
        // Scrolling first means the row has a view holder. If the name is missing, i is -1 and the
        // !! fails the test.
        rows.scrollToPosition(i)
        // run() lets the scroll lay out the rows before the touch.
        driver.run().touch(rows.findViewHolderForAdapterPosition(i)!!.itemView)
    }

    /** in the member picker: ticks [names] (again, any a tap missed), confirms */
    private fun pick(vararg names: String, confirm: String? = null) {
        val list = (driver.top as SelectedMemberActivity).listData
        val ticked = { n: String -> list.any { it.user?.nickname == n && it.isSelected } }
        // Each pass taps only the names not yet ticked, then runs 500 ms, and it stops once all
        // are ticked or 20000 ms have passed, so a ticked row is never tapped twice.
        driver.until("$names ticked", 20000) { names.filterNot(ticked).forEach { tapRow(it) }; run(500); names.all(ticked) }
        // Confirming is checked by waiting for the picker to leave the top.
        if (confirm != null) driver.tap(confirm).until("the picker closed") { top !is SelectedMemberActivity }
    }

    /** taps the tile [fromEnd] places from the end of a member grid (the add tile, then the remove tile) */
    private fun tile(selector: Int, fromEnd: Int) {
        val list = driver.top.findViewById<AddUserSelector>(selector).findViewById<RecyclerView>(R.id.recyclerView)
        // The position is itemCount minus fromEnd: with 10 tiles, fromEnd 2 touches position 8.
        driver.touch(list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - fromEnd)!!.itemView)
        // run() lets the touched tile open its screen before the caller waits on it.
        driver.run()
    }
}
