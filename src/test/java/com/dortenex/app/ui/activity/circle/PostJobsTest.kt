/*
 * Drives the app under Robolectric against a local server seeded through Community. Each test
 * creates posts over HTTP as 小北 or me, signs in as 阿读, goes from the circle feed to a post's
 * screen, and then checks both the screen texts and the server's store. Field initializers run in
 * order for each test instance, so both users exist before the circle is created and joined. The
 * three tests cover a detail page and the visit it records, two posts opening together, and delete
 * being offered only on the poster's own menu.
 */
package com.dortenex.app.ui.activity.circle

import android.view.View
import com.dortenex.app.R
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.standin.server.VISIT_POST
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J47–J49: a post's detail page, a combined set of posts, deleting my own (from its menu). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-h2000dp")
class PostJobsTest {
    /**
     * Each Community calls StandInServer.start() for its driver, so every test instance has its
     * own store and no state carries over between tests.
     */
    private val c = Community()
    private val driver = c.driver
    private val me = c.user("13800000047", "阿读")
    private val bei = c.user("13800000048", "小北")
    /**
     * 小北 creates the circle and me joins it, so the feed shown after sign-in lists 河边.
     */
    private val river = c.circle(bei, "河边").also { c.join(me, it) }

    @After
    fun tearDown() = driver.finish()

    /**
     * Waiting for the circle name means the feed has loaded before any scrolling starts.
     */
    private fun home() = driver.signedIn("13800000047").until("the circle feed") { "河边" in texts() }

    @Test
    fun postDetailShowsContentAndCommentsAndRecordsTheVisit() {
        val post = c.post(bei, river, "钓到一条鱼")
        // The comment by me gives the detail page a third text, 真大, to wait for beside the content
        // and the author.
        c.api(me, "POST", "topic/addComment", """{"topicId":$post,"content":"真大"}""")
        home().scrollTo("钓到一条鱼").tap("钓到一条鱼")
            .until("the detail page") { top is PostDetailActivity && texts().containsAll(listOf("钓到一条鱼", "小北", "真大")) }
        // Only visits to 小北 are kept, and exactly one must remain: from me, of type VISIT_POST,
        // made by opening the detail page.
        assertEquals(listOf(c.id(me) to VISIT_POST), c.store.visits.filter { it.toUserId == c.id(bei) }.map { it.fromUserId to it.type })
    }

    @Test
    fun combinedPostsOpenTogether() {
        c.post(bei, river, "第一段")
        c.post(bei, river, "第二段")
        // Two posts by one user in one circle appear in the feed as a single row reading 发布了2条内容,
        // and that row opens CircleCombineActivity.
        home().scrollTo("发布了2条内容").tap("发布了2条内容")
            .until("the combined posts") { top is CircleCombineActivity && texts().containsAll(listOf("第一段", "第二段")) }
    }

    @Test
    fun deleteMyPostButNotOthers() {
        val mine = c.post(me, river, "我的旧帖")
        val his = c.post(bei, river, "他的帖子")
        // others can't delete mine: the server refuses, and his post's menu has no delete
        assertEquals("只能删除自己发布的内容", c.api(bei, "DELETE", "topic/$mine").getString("msg"))
        home().scrollTo("他的帖子").tap("他的帖子").until("his post") { top is PostDetailActivity && "他的帖子" in texts() }
        // A local helper, so both posts' menus are opened and awaited the same way; the menu
        // counts as open once its share row is shown.
        fun menu() = driver.tap(R.id.ivRightImage).until("the share menu") { top.findViewById<View>(R.id.llShareFriends)?.isShown == true }
        menu()
        // The bottom delete row is in the layout but stays hidden on another user's post.
        assertFalse(driver.top.findViewById<View>(R.id.llBottomDelete).isShown)
        // The detail page is finished directly, without closing the menu first; the next step
        // waits for MainActivity to be on top.
        driver.top.finish()
        // mine, from its menu: the page closes
        driver.until("home") { top is MainActivity }.scrollTo("我的旧帖").tap("我的旧帖").until("my post") { top is PostDetailActivity && "我的旧帖" in texts() }
        // my post's menu: the share row and delete, none of the options about its poster
        assertEquals(listOf("分享给好友", "复制", "删除"), menu().shareMenuRows())
        // The wait covers both the return to MainActivity and the stored delFlag, so the asserts
        // below read the settled state.
        driver.tap(R.id.llDelete).until("deleted") { top is MainActivity && c.store.topics[mine]!!.delFlag == 1 }
        // Deleting only sets a flag: my topic stays in the store with delFlag 1, and 小北's keeps 0.
        assertEquals(1, c.store.topics[mine]!!.delFlag)
        assertEquals(0, c.store.topics[his]!!.delFlag)
    }
}
