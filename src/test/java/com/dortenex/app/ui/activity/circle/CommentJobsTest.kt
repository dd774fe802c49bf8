package com.dortenex.app.ui.activity.circle

import android.widget.TextView
import com.dortenex.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J50: commenting on a post. */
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
        driver.typeEnd(R.id.etComment, "恭喜").tap(R.id.tvSend).until("my comment") { c.store.comments.isNotEmpty() && "恭喜" in texts() }
        val first = c.store.comments.values.single()
        assertEquals("恭喜", first.content)
        assertEquals("1", driver.top.findViewById<TextView>(R.id.tvComment).text.toString())
    }
}
