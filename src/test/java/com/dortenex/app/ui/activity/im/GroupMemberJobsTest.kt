package com.dortenex.app.ui.activity.im

import com.dortenex.app.R
import com.dortenex.app.searchmedia.JobTest
import com.dortenex.standin.server.ImGroup
import com.dortenex.standin.server.User
import io.rong.imkit.conversation.RongConversationActivity
import org.junit.Test
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.view.View

/** J69–J73: my nickname in a group, member search, the join password, quit and dismiss, joining. */
class GroupMemberJobsTest : JobTest() {
    /** signed in as [me]: the messages tab, the group's chat, its title: the group's settings */
    private fun settings(me: User, g: ImGroup) = driver.signedIn(me.phone).tap(R.id.tvMessage)
        .until("the group chat in the list") { g.name in texts() }
        .tap(g.name).until("the chat") { top is RongConversationActivity }
        .tap(g.name).until("the group's settings, the members' names") {
            top is GroupInfoActivity && "群聊成员(${g.members.size})" in texts() && texts().containsAll(names(g, me))
        }

    /** the names the member grid shows for [g]'s members but its owner (群主) and [me] */
    private fun names(g: ImGroup, me: User) = g.members.values.filter { it.role != "Owner" && it.userId != me.id }
        .map { m -> m.nickname.ifEmpty { world.store.users[m.userId]!!.profile["nickname"].toString() } }

    @Test
    fun myNicknameInTheGroup() {
        val me = world.user("13800000001", "阿山")
        val lin = world.user("13800000002", "小林")
        val club = world.group("g1", "爬山小分队", lin, me)
        world.text(lin, club, "周六爬山集合")
        settings(me, club).tap(R.id.llNickName).until("修改昵称") { top is EditGroupNickNameActivity && "保存" in texts() }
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
        val me = world.user("13800000001", "阿山")
        val lin = world.user("13800000002", "小林")
        val wu = world.user("13800000003", "老吴")
        val club = world.group("g1", "爬山小分队", lin, me, wu)
        club.members[lin.id]!!.nickname = "林队长"
        world.text(lin, club, "周六爬山集合")
        settings(me, club).tap(R.id.llGroupUser).until("the search") { top is SearchGroupMemberActivity }
        // by name, by group nickname; no hit gets the code's message
        driver.type(R.id.etAccount, "林").until("小林") { "小林" in texts() && "老吴" !in texts() }
        driver.type(R.id.etAccount, "队长").until("小林") { "小林" in texts() && "群昵称:林队长" in texts() }
        driver.type(R.id.etAccount, "张").until("no hit") { "没有找到“张”相关结果" in texts() && "老吴" !in texts() }
        driver.type(R.id.etAccount, "吴").until("老吴") { "老吴" in texts() }.tap("老吴")
            .until("his card") { top is NewFriendActivity && "老吴" in texts() && "来自群聊" in texts() }
    }
}
