/*
 * Checks the search screens: the message search over contacts, groups and chats, the friend
 * search, the favourites search, and the keyword filters of the new-group member picker and the
 * group-member search. Each test seeds friends, groups, messages or posts through JobWorld before
 * signing in, then types a keyword and waits on the texts shown. Opening a hit is checked by the
 * screen that comes up and, for people, by the USER_ID extra it was given. Screens are closed with
 * finish and the next step waits for the screen below to return.
 */
package com.dortenex.app.searchmedia

import com.dortenex.app.R
import com.dortenex.app.ui.activity.im.ContactActivity
import com.dortenex.app.ui.activity.im.FriendInfoActivity
import com.dortenex.app.ui.activity.im.SearchCollectActivity
import com.dortenex.app.ui.activity.im.SearchContactActivity
import com.dortenex.app.ui.activity.im.SearchMessageActivity
import com.dortenex.app.ui.activity.im.SearchMessageStep2Activity
import com.dortenex.app.ui.activity.im.SearchGroupMemberActivity
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.activity.im.GroupInfoActivity
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.app.ui.activity.user.MyCollectActivity
import io.rong.imkit.conversation.RongConversationActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J80–J83: the searches of messages, contacts, groups, favourites and the in-list searches. */
class SearchJobsTest : JobTest() {
    @Test
    fun searchMessagesContactsAndGroups() {
        val me = world.user("13800000001", "阿山")
        val lin = world.user("13800000002", "小林")
        world.friends(me, lin)
        val club = world.group("g1", "爬山小分队", me, lin)
        // Three of the four messages contain the keyword typed later: two in the private chat and
        // one in the group; the last one contains none.
        world.text(lin, me, "明天去爬山吗")
        world.text(me, lin, "爬山要带水")
        world.text(lin, club, "周六爬山集合")
        world.text(lin, me, "晚饭吃什么")

        // The 800 ms run lets the search screen settle before typing.
        driver.signedIn(me.phone, "阿山").tap(R.id.tvMessage).until("the chats") { "小林" in texts() }.tap(R.id.ivSearch)
            .until("the search screen") { top is SearchMessageActivity }.run(800)
        // A name search finds the contact, shown with its id.
        driver.type(R.id.etSearch, "小林").until("the contact hit") { "圈号:${lin.id}" in texts() }
        driver.type(R.id.etSearch, "爬山").until("the group and the two chats") {
            // The group shows with its member count of two, and the private chat shows as the
            // sender's name with two related records.
            texts().containsAll(listOf("爬山小分队（2）", "2条相关记录", "小林"))
        }
        // a chat with one hit opens at that message, one with more lists them first
        driver.tap("周六爬山集合").until("the group chat") { top is RongConversationActivity && "周六爬山集合" in texts() }
        driver.top.finish()
        // The record count opens the second step, which lists only the matching messages of that
        // chat.
        driver.until("back on the search") { top is SearchMessageActivity }.tap("2条相关记录")
            .until("the chat's hits") { top is SearchMessageStep2Activity && texts().containsAll(listOf("明天去爬山吗", "爬山要带水")) }
        assertTrue("晚饭吃什么" !in driver.texts())
        driver.tap("爬山要带水").until("the private chat") { top is RongConversationActivity && "爬山要带水" in texts() }
        driver.top.finish()
        // The hits screen is closed so the search screen returns for the empty-keyword check.
        driver.until("back on the hits") { top is SearchMessageStep2Activity }.top.finish()
        // an empty keyword hides every section
        driver.until("back on the search") { top is SearchMessageActivity }.type(R.id.etSearch, "").run(500)
        val sections = listOf(R.id.recyclerViewMsg, R.id.recyclerViewContact, R.id.recyclerViewGroup)
        // Messages, contacts and groups are all hidden.
        assertEquals(listOf(false, false, false), sections.map { driver.top.findViewById<android.view.View>(it).isShown })
    }

    @Test
    fun searchMyFriends() {
        val me = world.user("13800000001", "阿山")
        val lin = world.user("13800000002", "小林")
        world.friends(me, lin)
        // The friend search opens from the contacts screen's right icon; the 500 ms run lets it
        // settle.
        driver.signedIn(me.phone).tap(R.id.tvMessage).tap(R.id.tvContact).until("the contacts") { top is ContactActivity }
            .tap(R.id.ivRightImage).until("the friend search") { top is SearchContactActivity }.run(500)
        // An unknown name gets the no-hit text quoting the keyword.
        driver.type(R.id.etAccount, "老王").until("no hit") { "没有找到“老王”相关好友" in texts() }
        // Part of a name is enough to find the friend.
        driver.type(R.id.etAccount, "林").until("the friend") { "小林" in texts() }
        driver.tap("小林").until("the friend's page") { top is FriendInfoActivity }
        // The friend's page receives the id as a string extra.
        assertEquals("${lin.id}", driver.top.intent.getStringExtra("USER_ID"))
    }

    @Test
    fun searchMyFavourites() {
        val me = world.user("13800000001", "阿山")
        val lin = world.user("13800000002", "小林")
        val circle = world.api(lin, "circle/createCircle", """{"name":"登山"}""") as JSONObject
        for (text in listOf("周末去爬山", "周日看电影")) {
            // The topic's API reply data is its id, which the collect call then uses.
            val id = world.api(lin, "topic", """{"circleIds":[${circle.getInt("id")}],"content":"$text","viewType":2}""")
            world.api(me, "collect", """{"toTopicId":$id}""")
        }
        driver.signedIn(me.phone).tap(R.id.tvMe).tap(R.id.llCollect).until("my favourites") { top is MyCollectActivity }
            .tap(R.id.ivRightImage).until("the favourites search, all at first") { top is SearchCollectActivity && "周日看电影" in texts() }.run(1500)
        driver.type(R.id.etAccount, "爬山").until("the favourite") { "周末去爬山" in texts() && "周日看电影" !in texts() }
        // a whitespace-only keyword asks nothing: the list stays
        driver.type(R.id.etAccount, "  ").run(1000)
        // The list keeps the earlier result: the first favourite shown, the second still hidden.
        assertEquals(listOf(true, false), listOf("周末去爬山", "周日看电影").map { it in driver.texts() })
    }

    @Test
    fun inListSearchesOfTheMemberPickerAndTheGroupMembers() {
        val me = world.user("13800000001", "阿山")
        val lin = world.user("13800000002", "小林")
        val wang = world.user("13800000003", "大王")
        world.friends(me, lin)
        world.friends(me, wang)
        // The group holds all three users, and its message puts it in the chat list.
        val club = world.group("g1", "爬山小分队", me, lin, wang)
        world.text(lin, club, "周六爬山集合")
        // the member picker of a new group: the friends, then the keyword filters them
        driver.signedIn(me.phone).tap(R.id.tvMessage).until("the chats") { "爬山小分队" in texts() }.tap(R.id.ivAdd)
            .tap(R.id.tvCreatGroup).until("the picker's friends") { top is SelectedMemberActivity && texts().containsAll(listOf("小林", "大王")) }
        driver.type(R.id.etSearch, "老李").until("no hit") { "没有找到“老李”相关结果" in texts() }
        // The hit replaces the earlier no-hit text.
        driver.type(R.id.etSearch, "林").until("the hit") { "小林" in texts() && "大王" !in texts() && "没有找到“老李”相关结果" !in texts() }
        driver.top.finish()
        // the group's members: 群成员 search on the group's settings
        driver.until("home") { top is MainActivity }.tap("爬山小分队").until("the chat") { top is RongConversationActivity }
            .tap("爬山小分队").until("the group's settings") { top is GroupInfoActivity }.run(500)
            .tap(R.id.llGroupUser).until("the member search") { top is SearchGroupMemberActivity }
        driver.type(R.id.etAccount, "老李").until("no member") { "没有找到“老李”相关结果" in texts() }
        driver.type(R.id.etAccount, "王").until("the member") { "大王" in texts() && "小林" !in texts() }
        // The wait ends as soon as the search screen is no longer on top; the member's page gets
        // the id as a string extra.
        driver.tap("大王").until("the member's page") { top !is SearchGroupMemberActivity }
        assertEquals("${wang.id}", driver.top.intent.getStringExtra("USER_ID"))
    }
}
