package com.dortenex.app.ui.activity.im

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.dortenex.app.R
import com.dortenex.app.vm.LabelVM
import com.dortenex.app.widget.ContactLabelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J58–J63: contacts and friends, two or three users on one stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class ContactJobsTest {
    private val im = ImStand()
    private val driver = im.driver

    @After
    fun tearDown() = driver.finish()

    @Test
    fun contactsShowFriendsRequestsAndLabels() {
        val me = im.user("13800000001", "阿明")
        val bob = im.user("13800000002", "Bob")
        val cat = im.user("13800000003", "Cat")
        im.befriend(me, bob, label = "同学")
        im.befriend(me, cat)
        im.label(me, "同学")
        im.api(im.user("13800000004", "Dan"), "friend/apply", """{"userId":${me.id},"describe":"我是Dan"}""")
        im.contacts(me)
        driver.until("the contacts") { texts().containsAll(listOf("新朋友（1）", "群聊（0）", "Bob", "Cat", "全部", "同学")) }
        // the label bar keeps the friends of one label; 全部 brings all back
        driver.tap("同学").until("Bob alone") { "Bob" in texts() && "Cat" !in texts() }
        driver.tap("全部").until("all friends") { texts().containsAll(listOf("Bob", "Cat")) }
    }

    @Test
    fun findUserAndSendFriendRequest() {
        val me = im.user("13800000001", "阿明")
        val bob = im.user("13800000002", "Bob").apply { profile["searchByPhone"] = 0 }
        driver.signedIn(me.phone)
        driver.tap(R.id.tvMessage).tap(R.id.ivAdd).tap(R.id.tvAddFriend).until("添加朋友") { top is AddFriendActivity }
        driver.tap(R.id.ivSearch)
        assertEquals("请输入内容", im.toast())
        // Bob can't be found by phone (his switch is off), by his id he can
        driver.type(R.id.etAccount, bob.phone).tap(R.id.ivSearch).until("not found") { top.findViewById<android.view.View>(R.id.llEmpty).isShown }
        driver.type(R.id.etAccount, "${bob.id}").tap(R.id.ivSearch).until("Bob's card") { "Add" in texts() }
        driver.tap(R.id.llAdd).until("the request form") { top is ApplyFriendActivity }
        driver.type(R.id.etDescribe, "我是阿明").type(R.id.etRemark, "小B").tap(R.id.tvSend).until("sent") { top is AddFriendActivity }
        assertEquals("发送成功", im.toast())
        val sent = im.store.im.applications.single()
        assertEquals(listOf(me.id, bob.id, "我是阿明", "小B"), listOf(sent.from, sent.to, sent.extra, sent.remark))
        // myself: no add; the 21st request of a day gets the daily limit
        driver.type(R.id.etAccount, me.phone).tap(R.id.ivSearch).until("my card") { "阿明" in texts() }.tap(R.id.llUser)
        assertEquals("不能添加自己为好友", im.toast())
        repeat(19) { im.store.im.applications += com.dortenex.standin.server.ImApplication(me.id, im.user("1390000000$it", "u$it").id) }
        driver.type(R.id.etAccount, "${bob.id}").tap(R.id.ivSearch).until("Bob's card") { "Add" in texts() }.tap(R.id.llAdd).run(1000)
        assertEquals("今日添加好友上限为20个", im.toast())
    }

    @Test
    fun addAfterTwoSearchesOnNewFriends() {
        val me = im.user("13800000001", "阿明")
        val bob = im.user("13800000002", "Bob")
        val cat = im.user("13800000003", "Cat")
        im.contacts(me).until("新朋友（0）") { "新朋友（0）" in texts() }
        driver.tap(R.id.llNewFriend).until("新朋友") { top is ApplyListFriendActivity }
        driver.type(R.id.etAccount, "${bob.id}").tap(R.id.ivSearch).until("Bob's card") { "Bob" in texts() }
        driver.type(R.id.etAccount, "${cat.id}").tap(R.id.ivSearch).until("Cat's card") { "Cat" in texts() }
        // one request form, for the user found last
        driver.tap(R.id.llAdd).until("the request form") { top is ApplyFriendActivity }.run(500)
        assertEquals(listOf(cat.id), driver.activities.filterIsInstance<ApplyFriendActivity>().map { it.intent.getIntExtra("CIRCLE_USER_ID", 0) })
    }

    @Test
    fun acceptIncomingRequests() {
        val me = im.user("13800000001", "阿明")
        val dan = im.user("13800000004", "Dan")
        val eve = im.user("13800000005", "Eve")
        im.api(dan, "friend/apply", """{"userId":${me.id},"describe":"我是Dan"}""")
        im.api(eve, "friend/apply", """{"userId":${me.id},"describe":"我是Eve"}""")
        im.contacts(me).until("two requests") { "新朋友（2）" in texts() }
        driver.tap(R.id.llNewFriend).until("新朋友") { top is ApplyListFriendActivity && texts().containsAll(listOf("Dan", "我是Dan", "通过")) }
        // the row opens the accept screen: accept with a remark
        driver.tap("我是Dan").until("the accept screen") { top is AcceptFriendActivity }
        driver.type(R.id.etRemark, "阿丹").tap(R.id.tvAccept).until("accepted") { top is ApplyListFriendActivity && "已通过" in texts() }
        assertEquals("已同意请求", im.toast())
        assertEquals("阿丹", im.store.im.friendsOf(me.id)[dan.id]!!.remark)
        assertEquals("BothWay", im.store.im.relation(me.id, dan.id))
        // the row's button accepts at once
        driver.tap("通过").until("both accepted") { texts().count { it == "已通过" } == 2 }
        assertEquals("BothWay", im.store.im.relation(me.id, eve.id))
        driver.top.finish()
        driver.until("the contacts updated") { top is ContactActivity && texts().containsAll(listOf("新朋友（0）", "Dan（阿丹）", "Eve")) }
    }

    @Test
    fun friendSettings() {
        val me = im.user("13800000001", "阿明")
        val bob = im.user("13800000002", "Bob")
        im.befriend(me, bob)
        im.label(me, "同学")
        im.store.im.newMessage(bob.id, "PRIVATE", "${me.id}", "RC:TxtMsg", """{"content":"在吗"}""", setOf(me.id, bob.id))
        im.contacts(me).until("Bob") { "Bob" in texts() }
        driver.tap("Bob").until("资料设置") { top is FriendInfoActivity && "消息提醒" in texts() }
        val mine = { im.store.im.friendsOf(me.id)[bob.id] }
        // remark
        val info = driver.top
        driver.tap(R.id.llRemark).until("修改备注") { top !== info }
        driver.type(R.id.etNickName, "小B").tap(R.id.tvSave).until("the remark") { top === info && "小B" in texts() }
        assertEquals("更新成功", im.toast())
        // a label from the popup, then removed again by a long press on it
        driver.tap(R.id.ivAdd).tap("同学").tap(R.id.tvConfirm).until("the label") { mine()!!.ext["ext_tag"] == "同学" && "同学" in texts() }
        assertEquals("添加成功", im.toast())
        driver.top.findViewById<android.view.View>(R.id.tvLabel).performLongClick()
        driver.tap(R.id.ivClose).until("no label") { mine()!!.ext["ext_tag"] == "" }
        assertEquals("移除成功", im.toast())
        assertEquals("小B", mine()!!.remark)
        // mute and pin
        driver.tap(R.id.ivMessageNotify).until("muted") { "消息免打扰" in texts() }
        driver.tap(R.id.ivMessageTop).until("pinned") { "取消置顶" in texts() }
        val conv = im.store.im.conv(me.id, "PRIVATE", "${bob.id}")
        assertTrue(conv.dnd && conv.top)
        // clear the history, then delete the friend on both sides
        driver.tap(R.id.tvClear).tap("确定").until("cleared") { im.store.im.visible(me.id).isEmpty() }
        assertEquals("清空成功", im.toast())
        assertEquals(1, im.store.im.visible(bob.id).size)
        driver.tap(R.id.tvDelete).tap("确定").until("back to the contacts") { top is ContactActivity && "Bob" !in texts() }
        assertEquals("删除成功", im.toast())
        assertEquals("None", im.store.im.relation(me.id, bob.id))
    }

    @Test
    fun contactLabels() {
        val me = im.user("13800000001", "阿明")
        im.befriend(me, im.user("13800000002", "Bob"), label = "同学")
        im.label(me, "同学")
        im.label(me, "同事")
        im.contacts(me).until("the labels") { texts().containsAll(listOf("全部", "同学", "同事")) }
        val bar = driver.top.findViewById<ContactLabelView>(R.id.LabelView).findViewById<RecyclerView>(R.id.recyclerView)
        // the add chip: save stays off while the field is empty
        val contacts = driver.top
        driver.touch(bar.getChildAt(bar.childCount - 1))
        driver.until("标签") { top is AddLabelActivity }
        assertFalse(driver.views().filterIsInstance<android.widget.TextView>().single { it.text == "保存" }.isEnabled)
        driver.type(R.id.etLabel, "家人").tap("保存").until("the new label") { top === contacts && "家人" in texts() }
        assertEquals("添加成功", im.toast())
        val titles = { im.store.labels.filter { it.userId == me.id }.sortedBy { it.orderIndex }.map { it.title } }
        assertEquals(listOf("同学", "同事", "家人"), titles())
        // a long press starts the drag (edit mode): 家人 dragged above 同事 is saved in that order
        im.drag(bar.getChildAt(3), bar.getChildAt(2))
        driver.until("the order saved") { titles() == listOf("同学", "家人", "同事") }
        // the label list reloaded after the sort (LabelVM's, the bar's source) lands first: a reload landing after a
        // delete would bring the deleted chip back; it also leaves the chips without close icons while the bar stays in
        // edit mode, so leaving edit mode and a long press enter it again
        driver.until("the labels reloaded") { LabelVM.userLabels.value?.map { it.title } == titles() }
        val labels = driver.top.findViewById<ContactLabelView>(R.id.LabelView)
        labels.exitEdit() // what the screen's touch listener does for a touch outside the bar
        driver.until("edit mode left") { !labels.isJoinEdit }
        val chip = (0 until bar.childCount).map { bar.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvLabel).text == "同事" }
        im.drag(chip, chip)
        driver.until("the close icon") { chip.findViewById<View>(R.id.ivClose).isShown }
        driver.touch(chip.findViewById(R.id.ivClose))
        driver.until("同事 deleted") { titles() == listOf("同学", "家人") && "同事" !in texts() }
    }
}
