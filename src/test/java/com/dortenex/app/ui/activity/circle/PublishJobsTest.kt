/*
 * Signs in as the member of two circles, opens the publish menu from the me tab, publishes a post
 * or asks a question, and then checks the toast and the topic the server stored. open() does the
 * shared setup and returns both circle ids, so a test can compare a stored topic's circleIds
 * against them.
 */
package com.dortenex.app.ui.activity.circle

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.dortenex.app.R
import com.dortenex.app.ui.activity.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J42, J43: publishing a post and asking a question from the "me" tab's publish menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-h2000dp")
class PublishJobsTest {
    private val c = Community()
    private val driver = c.driver

    @After
    fun tearDown() = driver.finish()

    /** signed in as a member of 登山 and 读书, the publish menu's [item] opened */
    private fun open(item: Int): Pair<Int, Int> {
        // Users are created inside open(), so each test creates its user once, on its own server.
        val me = c.user("13800000042", "阿发")
        // Both circles are created by me, so both show among my circles after sign-in.
        val circles = c.circle(me, "登山") to c.circle(me, "读书")
        driver.signedIn("13800000042").until("my circles") { texts().containsAll(listOf("登山", "读书")) }
        // Returns true only when the view exists on the top activity and is shown; a missing view
        // counts as not shown.
        fun shown(id: Int) = driver.top.findViewById<View>(id)?.isShown == true
        driver.tap(R.id.tvMe).until("the me tab") { shown(R.id.flPublish) }
        driver.tap(R.id.flPublish).until("the publish menu") { shown(item) }
        // The publish screen is recognised by leaving MainActivity and showing 登山 in its circle
        // list.
        driver.tap(item).until("the publish screen") { top !is MainActivity && "登山" in texts() }
        return circles
    }

    @Test
    fun publishPostToChosenCircles() {
        val (hill, _) = open(R.id.viewPublish)
        val publish = driver.top.findViewById<TextView>(R.id.tvPublish)
        // The publish button stays disabled until etInput holds text.
        assertFalse(publish.isEnabled)
        driver.type(R.id.etInput, "山顶看日出")
        assertTrue(publish.isEnabled)
        // only in the chosen circles, and none chosen
        driver.tap(R.id.switchOnly).tap("登山").tap("读书").tap(R.id.tvPublish)
        // Both circles start out chosen, so the two taps leave none. Publishing is refused with
        // this toast and the screen stays open.
        assertEquals("请选择要同步的圈子", toast())
        // Choosing 登山 again leaves one circle chosen; success returns to MainActivity.
        driver.tap("登山").tap(R.id.tvPublish).until("published") { top is MainActivity }
        assertEquals("发布成功", toast())
        val post = c.store.topics.values.single { it.content == "山顶看日出" }
        // Only hill's id is stored, with isOut 0 while switchOnly is on.
        assertEquals(listOf(hill) to 0, post.circleIds to post.isOut)
        driver.tap(R.id.tvCircle).until("the circle feed") { "山顶看日出" in texts() }
    }

    @Test
    fun askQuestionGetsQuestionMark() {
        open(R.id.viewQuestion)
        driver.type(R.id.etInput, "哪条路线最好走").tap(R.id.tvPublish, 0)
        // The question has no final question mark; the app adds the full-width one and reports it
        // in a toast.
        assertEquals("已为您自动添加问号", toast())
        // tapped again just before the first tap's delayed publish (2 s, the tap 50 ms back): one question still
        val tapped = SystemClock.uptimeMillis() - 50
        // tapped is set 50 ms before now, so the wait lasts until about 1850 ms later. The second
        // tap then lands about 100 ms before the first tap's 2 s delay ends.
        driver.until("nearly 2 s") { SystemClock.uptimeMillis() - tapped >= 1900 }.tap(R.id.tvPublish, 0)
        driver.until("asked") { top is MainActivity }.run()
        assertEquals("发布成功", toast())
        // single fails if the two taps produced two type-3 topics.
        val q = c.store.topics.values.single { it.type == 3 }
        assertEquals("哪条路线最好走？", q.content)
        // No circle was chosen, yet the question is stored in both circles created in open().
        assertEquals(2, q.circleIds.size)
    }
}
