package com.dortenex.app.ui.activity.circle

import android.os.SystemClock
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.dortenex.app.R
import com.dortenex.app.run.AppDriver
import com.galrabex.androidktx.core.CLICK_INTERVAL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J50, J51: commenting on a post (a mention, a reply) and acting on comments. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-h2000dp")
class CommentJobsTest {
    private val c = Community()
    private val driver = c.driver
    private val me = c.user("13800000050", "阿评")
    private val bei = c.user("13800000051", "小北")
    private val river = c.circle(bei, "河边").also { c.join(me, it) }
    private val post = c.post(bei, river, "钓到一条鱼")

    @After
    fun tearDown() = driver.finish()

    private fun detail() = driver.signedIn("13800000050").until("the circle feed") { "河边" in texts() }
        .scrollTo("钓到一条鱼").tap("钓到一条鱼").until("the detail page") { top is PostDetailActivity && "钓到一条鱼" in texts() }

    @Test
    fun commentOnPost() {
        detail().tap(R.id.tvSendComment).until("the comment box") { top.findViewById<TextView>(R.id.tvSend)?.isShown == true }
        // "@" lists the circle's other members; the picked one becomes a mention
        driver.typeEnd(R.id.etComment, "@").until("the members") { (shown(R.id.recyclerView) as RecyclerView).childCount == 1 }
        driver.touch((driver.shown(R.id.recyclerView) as RecyclerView).getChildAt(0))
        (driver.shown(R.id.etComment) as EditText).append(" 恭喜")
        driver.tap(R.id.tvSend).until("my comment") { c.store.comments.isNotEmpty() && "@小北 恭喜" in texts() }
        val first = c.store.comments.values.single()
        assertEquals(listOf("<a data-userId=${c.id(bei)}>@小北</a> 恭喜", "[${c.id(bei)}]"), listOf(first.content, first.eitsUser))
        assertEquals("1", driver.top.findViewById<TextView>(R.id.tvComment).text.toString())
        // a reply: the row's tap opens the box for the comment
        driver.tap("@小北 恭喜").until("the reply box") { "回复 阿评:" in texts() }
        driver.typeEnd(R.id.etComment, "谢谢").tap(R.id.tvSend).until("my reply") { c.store.comments.size == 2 }
        val reply = c.store.comments.values.last()
        assertEquals(listOf("谢谢", first.id), listOf(reply.content, reply.parentId))
        driver.until("the reply shown") { "谢谢" in texts() }
    }

    /** my comment "沙发" with 12 replies by 小北, and 小北's "不错" */
    @Test
    fun likeCopyDeleteAndExpandComments() {
        val mine = c.api(me, "POST", "topic/addComment", """{"topicId":$post,"parentId":0,"content":"沙发"}""").getJSONObject("data").getInt("id")
        for (i in 1..12) c.api(bei, "POST", "topic/addComment", """{"topicId":$post,"parentId":$mine,"content":"回复$i"}""")
        val good = c.api(bei, "POST", "topic/addComment", """{"topicId":$post,"parentId":0,"content":"不错"}""").getJSONObject("data").getInt("id")
        detail().until("the comments") { texts().containsAll(listOf("沙发", "不错", "回复1", "共12条回复 >")) }
        // a page of replies (10 besides the one shown), then the rest
        driver.tap("共12条回复 >").until("a page of replies") { "回复11" in texts() && "更多回复 >" in texts() }
        assertFalse("回复12" in driver.texts())
        driver.pause().tap("更多回复 >")
        driver.until("all replies", 20000) { "回复12" in texts() }
        // like and unlike 小北's comment
        driver.touch(driver.inRow("不错", R.id.llLike))
        driver.until("liked") { c.store.commentLikes == setOf(good to c.id(me)) && (inRow("不错", R.id.tvLike) as TextView).text == "1" }
        driver.pause().run { touch(inRow("不错", R.id.llLike)) }
        driver.until("unliked") { c.store.commentLikes.isEmpty() && (inRow("不错", R.id.tvLike) as TextView).text == "0" }
        // his comment: copy, no delete
        driver.views().last { it is TextView && it.text.toString() == "不错" }.performLongClick()
        driver.until("the comment menu") { "Copy" in texts() }
        assertFalse("Delete" in driver.texts())
        driver.tap("Copy").until("copied") { toast() == "已复制" }
        // my comment: deleted
        driver.views().last { it is TextView && it.text.toString() == "沙发" }.performLongClick()
        driver.until("the comment menu") { "Delete" in texts() }.tap("Delete")
        driver.until("deleted") { c.store.comments[mine]!!.delFlag == 1 && "沙发" !in texts() && "不错" in texts() }
    }

    /** lets a user's pause pass: the app's click guard takes taps on one view closer than 300 ms as one */
    private fun AppDriver.pause(): AppDriver {
        val from = SystemClock.uptimeMillis()
        return until("a pause") { SystemClock.uptimeMillis() - from > CLICK_INTERVAL }
    }

    /** the view [id] of the comment row showing [text] */
    private fun AppDriver.inRow(text: String, id: Int): View {
        var row: View = views().last { it is TextView && it.text.toString() == text }
        while (row.id != R.id.clRoot) row = row.parent as View
        return row.findViewById(id)
    }
}
