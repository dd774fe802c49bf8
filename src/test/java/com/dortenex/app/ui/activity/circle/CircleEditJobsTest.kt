/*
 * Runs circle journeys through AppDriver against a StandInServer. Each test seeds users,
 * friendships and circles either directly in the server's store or through its HTTP API, then
 * signs in and taps through the screens. Every step waits on an until condition before the test
 * asserts on the visible texts and on the stored circle and member records. The driver, server and
 * users are fields, so JUnit builds a fresh set for each test, and tearDown finishes the driver.
 */
package com.dortenex.app.ui.activity.circle

import android.graphics.BitmapFactory
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortenex.app.R
import com.dortenex.app.me.back
import com.dortenex.app.me.imOnline
import com.dortenex.app.me.shows
import com.dortenex.app.run.AppDriver
import com.dortenex.app.searchmedia.Gallery
import com.dortenex.app.searchmedia.newImage
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.standin.server.ImFriend
import com.dortenex.standin.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J32 create a circle, J34 edit its name and intro, J35 its background, J36 my nickname in it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class CircleEditJobsTest {
    private val driver = AppDriver(StandInServer.start())
    private val me = driver.user("13800000001", "阿山")
    private val other = driver.user("13800000002", "小河")
    /**
     * The getter reads the store from the driver's server each time it is used.
     */
    private val store get() = driver.server.store

    @After
    fun tearDown() = driver.finish()

    /** taps the part [word] of [id]'s text (a clickable span) */
    private fun AppDriver.tapSpan(id: Int, word: String): AppDriver {
        val view = top.findViewById<TextView>(id)
        val text = view.text as Spanned
        // single fails unless exactly one clickable span covers exactly the text of word.
        text.getSpans(0, text.length, ClickableSpan::class.java).single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == word }.onClick(view)
        // run() lets the work started by the click go ahead before the caller's next step.
        return run()
    }

    private fun enabled(id: Int) = driver.top.findViewById<View>(id).isEnabled

    @Test
    fun createFromTheEmptyTabWithAFriend() {
        // The friendship is stored both ways so that each user finds the other among his friends.
        store.im.friendsOf(me)[other] = ImFriend()
        store.im.friendsOf(other)[me] = ImFriend()
        driver.signedIn("13800000001").imOnline()
        driver.until("the empty tab") { top.findViewById<View>(R.id.tvAddOrCreate).isShown }
        driver.tapSpan(R.id.tvAddOrCreate, "创建").until("the form") { top is CreateCircleActivity && "创建圈子" in texts() }
        assertFalse(enabled(R.id.tvCreate))                                  // no name, no create
        driver.type(R.id.etCircleName, "登山")
        assertTrue(enabled(R.id.tvCreate))
        // The two characters of 登山 make the name counter read 2/9.
        assertTrue("2/9" in driver.texts())

        // the member picker: my friend, ticked, handed back to the form
        val tiles = driver.top.findViewById<RecyclerView>(R.id.recyclerView)
        // The first tile of the member grid opens the member picker.
        driver.touch(tiles.findViewHolderForAdapterPosition(0)!!.itemView)
        driver.until("the picker") { top is SelectedMemberActivity && "小河" in texts() }
        driver.tap("小河").tap(R.id.tvRightText).until("the member") { top is CreateCircleActivity && "小河" in texts() }

        // joining needs the code the form shows
        driver.touch(driver.top.findViewById(R.id.switchInvite))
        val code = driver.top.findViewById<TextView>(R.id.tvInviteCode).text.toString()
        // A 15-second limit is used for the create call and the screen change that follows it.
        driver.tap(R.id.tvCreate).until("the new circle", 15_000) { top is CircleInfoActivity && "登山" in texts() }
        val circle = store.circles.values.single()
        // The creator is the circle's createBy, and his member record has isAdmin equal to 1.
        assertEquals(listOf("登山", me, 1), listOf(circle.name, circle.createBy, store.member(circle.id, me)!!.isAdmin))
        // joinType 2 is the code-required mode, and the code saved is the one the form showed.
        assertEquals(listOf(2, code), listOf(circle.joinType, circle.invitationCode))
        driver.until("the invite") {
            // The invite's target is the friend's id as a string, and its content carries the new
            // circle's id.
            store.im.messages.any { it.objectName == "RC:CircleInviteMsg" && it.from == me && it.target == "$other" && "${circle.id}" in it.content }
        }
        driver.back().until("its tab") { "登山" in texts() && !top.findViewById<View>(R.id.tvAddOrCreate).isShown }
    }

    @Test
    fun theTenthCircleIsTheLast() {
        // Ten circles are created over the API before sign-in, so the in-app create is the
        // eleventh attempt.
        for (i in 1..10) driver.circle(me, "圈$i")
        driver.signedIn("13800000001").until("my circles") { "圈1" in texts() }
        driver.tap(R.id.flManager).until("the manager panel") { "创建圈子" in texts() }
        driver.tap("创建圈子").until("the form") { top is CreateCircleActivity }
        driver.type(R.id.etCircleName, "登山").tap(R.id.tvCreate).until("the limit") { "最多只能加入10个圈子" in texts() }
        // The refused attempt leaves exactly the ten seeded circles in the store.
        assertEquals(10, store.circles.size)
    }

    @Test
    fun managerEditsNameAndIntro() {
        driver.circle(me, "登山")
        driver.openInfo("13800000001", "登山").tap(R.id.llTop).until("the editor") { top is EditCircleActivity && "保存" in texts() }
        // Typing an empty name clears the field, which should disable the save button.
        driver.type(R.id.etCircleName, "")
        assertFalse(enabled(R.id.tvRightText))                               // no name, no save
        driver.type(R.id.etCircleName, "爬山").type(R.id.etDescribe, "周末一起爬山")
        driver.tap(R.id.tvRightText).until("saved") { top is CircleInfoActivity && texts().containsAll(listOf("爬山", "周末一起爬山")) }
        assertEquals("修改成功", toast())
        val circle = store.circles.values.single()
        assertEquals(listOf("爬山", "周末一起爬山"), listOf(circle.name, circle.profile))
    }

    @Test
    fun managerChangesTheBackground() {
        Gallery.install().add("bg.jpg", bytes = Gallery.png(48, 32))
        driver.circle(me, "登山")
        driver.openInfo("13800000001", "登山").tap(R.id.ivBg).until("the background screen") { "更换背景图" in texts() }
        driver.newImage("更换背景图").until("saved", 15_000) { store.circles.values.single().circleBg != null && toast() == "修改成功" }
        // circleBg holds the endpoint, a slash and the object key, so stripping the prefix gives
        // the key for store.objects.
        val bg = store.objects[store.circles.values.single().circleBg!!.removePrefix(driver.server.ossEndpoint + "/")]!!.data
        // The gallery image is 48 by 32, and the saved background decodes at 32 by 32.
        assertEquals(32 to 32, BitmapFactory.decodeByteArray(bg, 0, bg.size).let { it.width to it.height })    // cropped square
    }

    @Test
    fun memberSetsHisNicknameOnly() {
        val hills = driver.circle(me, "登山")
        // The other user joins over the API as an ordinary member, not a manager.
        driver.api(other, "circle/addCircle", """{"id":$hills,"invitationUserId":$me,"messageType":2}""")
        driver.openInfo("13800000002", "登山")
        // not a manager: the name row and the background open nothing
        driver.tap(R.id.llTop).tap(R.id.ivBg)
        // Neither tap may open a new screen, so the info screen is still on top.
        assertTrue(driver.top is CircleInfoActivity)

        // The nickname screen first shows the user's current nickname, 小河.
        driver.tap(R.id.llNickName).until("the nickname screen") { top is EditNickNameActivity && "小河" in texts() }
        assertFalse(enabled(R.id.tvRightText))                               // empty: no save
        driver.type(R.id.etNickName, "河哥").tap(R.id.tvRightText).until("saved") { top is CircleInfoActivity && "河哥" in texts() }
        assertEquals("修改成功", toast())
        // The nickname is stored on his member record for this circle only.
        assertEquals("河哥", store.member(hills, other)!!.userNickname)
    }
}
