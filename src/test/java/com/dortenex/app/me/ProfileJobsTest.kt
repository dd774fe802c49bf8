/*
 * Drives the app's "me" tab and the screens it opens through AppDriver, against a server started
 * per test. Data is seeded by users acting over the server's HTTP API with session tokens. Most
 * tests start from visitedPost: the signed-in user (PHONE) gets one circle and one post, and a
 * second user joins on his invitation, visits him, and likes, comments on and collects that post.
 * Each test then taps through the UI and checks the screen and the server's store. Every step
 * waits through until or shows, so each screen must be in front before the next tap touches it.
 */
package com.dortenex.app.me

import android.graphics.BitmapFactory
import android.view.View
import com.dortenex.app.ui.activity.circle.closePopup
import com.dortenex.app.ui.activity.circle.shareMenuRows
import com.dortenex.app.ui.activity.circle.PostDetailActivity
import com.dortenex.app.ui.activity.circle.typeEnd
import com.dortenex.app.R
import com.dortenex.app.run.AppDriver
import com.dortenex.app.searchmedia.Gallery
import com.dortenex.app.searchmedia.newImage
import androidx.recyclerview.widget.RecyclerView
import com.dortenex.app.ui.activity.im.ApplyFriendActivity
import com.dortenex.app.ui.activity.user.EditInfoActivity
import com.dortenex.app.ui.activity.user.ImageBlackActivity
import com.dortenex.app.ui.activity.user.InteractiveActivity
import com.dortenex.app.ui.activity.user.MyCollectActivity
import com.dortenex.app.ui.activity.user.UserDetailsActivity
import com.dortenex.app.ui.activity.user.VisitorActivity
import io.rong.imkit.conversation.RongConversationActivity
import com.dortenex.standin.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 15: the "me" tab and the screens it opens (J14–J16, J19–J22). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class ProfileJobsTest {
    /**
     * A new server and driver for each test instance; onMeTab signs the driver in against this
     * server.
     */
    private val driver = AppDriver(StandInServer.start())
    private val server = driver.server

    @After
    fun tearDown() = driver.finish()

    /** my circle and post, and a second user who joins on my invitation, visits me and likes, comments, collects my post */
    private fun visitedPost(): Other {
        // Other looks the user up by phone first, so this acts as the same user the driver signs
        // in as.
        val mine = Other(server, PHONE, "阿山")
        val circle = mine.post("circle/createCircle", """{"name":"登山"}""").getJSONObject("data").getInt("id")
        val post = mine.post("topic", """{"circleIds":[$circle],"content":"周末去爬山","viewType":2}""")
        // The reply to the post above is not read; the new topic id is taken as the store's last
        // topic key.
        val topic = server.store.topics.keys.last()
        val other = Other(server, "13800000002", "小北")
        other.post("circle/addCircle", """{"id":$circle,"invitationUserId":${mine.user.id}}""")
        // This visit has visitorType 1; a later test adds a type 2 visit and expects two.
        other.post("visitor", """{"toUserId":${mine.user.id},"visitorType":1}""")
        other.post("like", """{"toTopicId":$topic,"circleId":$circle}""")
        other.post("topic/addComment", """{"topicId":$topic,"content":"同去"}""")
        // One like and one comment, checked as 2 on the tab's interaction counter, and one
        // collect, checked as 1 on its collect counter.
        other.post("collect", """{"toTopicId":$topic,"circleId":$circle}""")
        return other
    }

    @Test
    fun meTabShowsNameCountersAndBadges() {
        visitedPost()
        // Waits for the "+3" text before reading the screen, so the counts loaded from the server
        // are present.
        driver.onMeTab().shows("+3")
        val texts = driver.texts()
        // The text list is the failure message, so a failed assert shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("阿山", "圈号：${driver.me.id}", "+1", "+3")))
        val top = driver.top
        assertEquals("1", top.findViewById<android.widget.TextView>(R.id.tvVisitor).text)
        assertEquals("2", top.findViewById<android.widget.TextView>(R.id.tvAction).text)
        assertEquals("1", top.findViewById<android.widget.TextView>(R.id.tvCollect).text)
        assertEquals(View.VISIBLE, top.findViewById<View>(R.id.tvWallet).visibility)
    }

    /** the me tab's list has a header row: my comment from its detail page counts on my post's own row */
    @Test
    fun myCommentCountsOnMyPostsRow() {
        visitedPost()
        // Both are lambdas, so the list and the row at position 1 (after the header row at 0) are
        // looked up again at each use, after navigation has changed the screen.
        val list = { driver.views().first { it.id == R.id.llHeader }.parent as RecyclerView }
        val row = { list().findViewHolderForAdapterPosition(1)?.itemView }
        // Scrolling inside the wait lets row 1 get bound and shown before its comment button is
        // touched.
        driver.onMeTab().until("my post") { list().scrollToPosition(1); row()?.isShown == true }.touch(row()!!.findViewById(R.id.llComment))
        driver.until("the detail page") { top is PostDetailActivity }.tap(R.id.tvSendComment)
            .until("the comment box") { top.findViewById<android.widget.TextView>(R.id.tvSend)?.isShown == true }
        // Two comments in the store: the second user's from visitedPost plus this one.
        driver.typeEnd(R.id.etComment, "出发").tap(R.id.tvSend).until("my comment") { server.store.comments.size == 2 }
        // Going back must refresh the row's comment count from 1 to 2.
        driver.back().until("two comments on its row") { row()!!.findViewById<android.widget.TextView>(R.id.tvComment).text == "2" }
    }

    @Test
    fun editProfileSavesAndShowsAgain() {
        driver.onMeTab().openFromMe(R.id.tvEdit, EditInfoActivity::class.java).shows("编辑资料")
        val confirm = driver.top.findViewById<View>(R.id.tvRightText)
        // Confirm starts disabled and is enabled once fields are edited.
        assertFalse(confirm.isEnabled)
        driver.type(R.id.etNickName, "山风").type(R.id.etSchool, "一中").type(R.id.etDescribe, "爱爬山")
        assertTrue(confirm.isEnabled)
        // Character counters matching the typed lengths: 2 of a limit of 10, and 3 of a limit of
        // 50.
        assertTrue(driver.texts().containsAll(listOf("2/10", "3/50")))
        driver.tap(R.id.llGender).run()
        // Choosing position 1 in the first picker column and confirming is what saves gender 2, as
        // asserted below.
        driver.touch(driver.picker().apply { picker.pickerViews[0].setSelectedPosition(1) }.binding.btnConfirm)
        driver.tap(R.id.tvRightText).until("back on the me tab") { top !is EditInfoActivity }.shows("山风")
        val saved = driver.me.profile
        assertEquals(listOf("山风", "一中", "爱爬山", 2), listOf(saved["nickname"], saved["school"], saved["profile"], saved["gender"]))
        assertTrue(driver.texts().contains("爱爬山"))
    }

    /** issue 45: only the MBTI "show" switch flipped, confirmed at once: the edit can still be saved */
    @Test
    fun editProfileSavesTheShowSwitchAlone() {
        // The signed-in user gets an avatar URL under the server's object endpoint before the edit
        // screen opens.
        Other(server, PHONE, "阿山").user.profile["avatar"] = server.ossEndpoint + "/me.png"
        driver.onMeTab().openFromMe(R.id.tvEdit, EditInfoActivity::class.java).shows("编辑资料")
        driver.tap(R.id.llMbti, 0).until("the picker") { views().any { it is com.dortenex.app.ui.picker.PickerDialog } }
        // Only the picker's show switch is flipped before confirming; no text field is changed.
        driver.touch(driver.picker().binding.switchPicker, 0).touch(driver.picker().binding.btnConfirm)
        driver.tap(R.id.tvRightText).until("back on the me tab") { top !is EditInfoActivity }
        // The flipped switch is stored as showMbti 2.
        assertEquals(2, driver.me.profile["showMbti"])
    }

    @Test
    fun visitorsShowGroupedAndTheBadgeClears() {
        val other = visitedPost()
        // A second visit, of type 2, raises the visitor badge to "+2" and the screen's total to 2.
        other.post("visitor", """{"toUserId":${driver.me.id},"visitorType":2}""")
        driver.onMeTab().shows("+2").openFromMe(R.id.llVisitor, VisitorActivity::class.java).shows("访问过你的主页")
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("小北", "今天")))
        assertTrue(driver.texts().any { it.startsWith("查看了你发的圈") })
        driver.until("the visitor count") { top.findViewById<android.widget.TextView>(R.id.tvTotalVisitor).text == "2" }
        // Opening the visitors screen resets the server's unread visitor count to 0.
        assertEquals(0, driver.me.unread["visitor"])
    }

    @Test
    fun interactionsListLikesCommentsAndCollects() {
        visitedPost()
        driver.onMeTab().openFromMe(R.id.llAction, InteractiveActivity::class.java).shows("小北")
        // Each tab clears its own unread count: like when the screen opens, comment and collect
        // when their tabs are chosen.
        assertEquals(0, driver.me.unread["like"])
        driver.tap("评论").shows("同去")
        assertEquals(0, driver.me.unread["comment"])
        driver.tap("收藏").until("the collect tab") { me.unread["collect"] == 0 }
    }

    /** issue 47: a row's post preview, once its post is deleted, shows the grey placeholder and not the picture it showed before */
    @Test
    fun aCommentOnADeletedPostShowsThePlaceholderAlone() {
        val mine = Other(server, PHONE, "阿山")
        val other = Other(server, "13800000002", "小北")
        // Stores a 48x32 PNG as an object, posts a topic whose fileList is the quoted JSON string
        // of that image, and has the second user comment on it; returns the topic id.
        fun picturePost(text: String): Int {
            val url = server.putObject("topic/$text.png", Gallery.png(48, 32), "image/png")
            val fileList = org.json.JSONObject.quote("""{"imageList":[{"type":1,"linkUrl":"$url","width":48,"height":32}]}""")
            mine.post("topic", """{"circleIds":[],"content":"$text","fileList":$fileList,"viewType":2}""")
            return server.store.topics.keys.last().also { other.post("topic/addComment", """{"topicId":$it,"content":"评$text"}""") }
        }
        val first = picturePost("山")
        driver.onMeTab().openFromMe(R.id.llAction, InteractiveActivity::class.java).tap("评论").shows("评山")
        val list = driver.views().filterIsInstance<RecyclerView>().single { it.id == R.id.recyclerView }
        fun preview() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(R.id.ivImage)
        // Waits until the first row's preview has loaded the post's picture.
        driver.until("the picture") { preview().drawable != null }
        mine.call("DELETE", "topic/$first")
        // After the post is deleted, dragging down reloads the list; the preview must show its
        // background placeholder and, a second later, still no picture.
        driver.drag(list, up = false).until("the placeholder") { preview().background != null }.run(1000)
        assertEquals(null, preview().drawable)
        picturePost("水")
        // The new post's comment takes the first row after another reload, and its preview must
        // not keep the placeholder background.
        driver.drag(list, up = false).shows("评水").run(1000)
        assertEquals(null, preview().background)
    }

    @Test
    fun favouritesListAndUncollect() {
        val other = visitedPost()
        val mine = Other(server, PHONE, "阿山")
        other.post("topic", """{"circleIds":[${server.store.circles.keys.first()}],"content":"山顶日出","viewType":2}""")
        // The signed-in user's only collect; visitedPost's collect was made by the second user.
        mine.post("collect", """{"toTopicId":${server.store.topics.keys.last()}}""")
        driver.onMeTab().openFromMe(R.id.llCollect, MyCollectActivity::class.java).shows("山顶日出")
        // Touching the first row's collect button uncollects it, which leaves the signed-in user
        // with no collects on the server.
        driver.touch(driver.top.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById(R.id.llCollect))
        driver.until("the uncollect") { server.store.collects.none { it.userId == me.id } }
    }

    /** issue 28: 45 favourites, ten a page: dragging the list up loads page after page until its last row shows */
    @Test
    fun favouritesPageInByDraggingTheList() {
        val other = visitedPost()
        val mine = Other(server, PHONE, "阿山")
        for (n in 1..45) {
            other.post("topic", """{"circleIds":[${server.store.circles.keys.first()}],"content":"旧帖$n","viewType":2}""")
            // 45 topics by the second user, each collected by the signed-in user, so his list
            // holds exactly 45 rows.
            mine.post("collect", """{"toTopicId":${server.store.topics.keys.last()}}""")
        }
        driver.onMeTab().openFromMe(R.id.llCollect, MyCollectActivity::class.java).shows("旧帖")
        val list = driver.top.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds 10 rows.
        assertEquals(10, list.adapter!!.itemCount)
        // At most 30 drags; pages of ten take the list from 10 to 20, 30, 40 and then 45, and no
        // more drags happen once row 44 is shown.
        repeat(30) { if (list.findViewHolderForAdapterPosition(44)?.itemView?.isShown != true) driver.drag(list) }
        assertEquals(45, list.adapter!!.itemCount)
        assertTrue(list.findViewHolderForAdapterPosition(44)!!.itemView.isShown)
        list.scrollToPosition(0)
        // From the top, dragging down reloads, which leaves the list with only its first page of
        // 10.
        driver.run().drag(list, up = false).until("the first page again") { list.adapter!!.itemCount == 10 }
    }

    @Test
    fun otherUsersProfileAddFriendAndMessage() {
        val other = visitedPost()
        other.post("topic", """{"circleIds":[${server.store.circles.keys.first()}],"content":"山顶日出","viewType":2}""")
        // The IM connection is made before the visitors screen; the test ends by opening a
        // conversation.
        driver.onMeTab().imOnline().openFromMe(R.id.llVisitor, VisitorActivity::class.java).shows("小北")
        driver.touch(driver.top.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById(R.id.ivAvatar))
        driver.until("his profile") { top is UserDetailsActivity }.run(500).scrollToEnd(R.id.recyclerView).shows("山顶日出")
        // Opening his profile stored a visit from the signed-in user to him.
        assertTrue(server.store.visits.any { it.fromUserId == driver.me.id && it.toUserId == other.user.id })
        // his menu: the options about him and the report, nothing to share or copy; back closes it
        driver.tap(R.id.ivMore).until("his menu") { "举报" in texts() }
        assertEquals(listOf("特别关注", "不看他", "悄悄看他", "不让他看我", "举报"), driver.shareMenuRows())
        driver.closePopup()
        // Opening the add-friend screen and going back does not make them friends; the two calls
        // below do.
        driver.open(R.id.imageAddFriends, ApplyFriendActivity::class.java).back(UserDetailsActivity::class.java)
        // once friends, the profile offers a message instead
        Other(server, PHONE, "阿山").post("friend/apply", """{"userId":${other.user.id}}""")
        other.post("friend/accept", """{"userId":${driver.me.id}}""")
        driver.back(VisitorActivity::class.java)
        driver.touch(driver.top.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById(R.id.ivAvatar))
        // His profile is opened again so it shows the friendship; the wait ends when the message
        // button exists.
        driver.until("the message button") { top is UserDetailsActivity && views().any { it.id == R.id.imageMessage } }
        driver.open(R.id.imageMessage, RongConversationActivity::class.java).shows("小北")
    }

    @Test
    fun newAvatarIsUploadedAndShown() {
        // A 48x32 image in the gallery, to be picked as the new avatar.
        Gallery.install().add("me.jpg", bytes = Gallery.png(48, 32))
        driver.onMeTab().openFromMe(R.id.ivAvatar, ImageBlackActivity::class.java).shows("更换头像")
        driver.newImage("更换头像").toast("修改成功")
        val avatar = driver.me.avatar!!
        assertTrue(avatar, avatar.startsWith(server.ossEndpoint))
        val uploaded = server.store.objects[avatar.removePrefix(server.ossEndpoint + "/")]!!.data
        // A 48x32 picture becomes a 32x32 square, set by its shorter side.
        assertEquals(32 to 32, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size).let { it.width to it.height })    // cropped square
        // The locally saved user holds the same URL as the server.
        assertEquals(avatar, com.dortenex.app.tools.UserHelper.getUser()!!.avatar)
    }
}
