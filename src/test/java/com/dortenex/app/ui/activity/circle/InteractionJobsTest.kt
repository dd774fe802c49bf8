package com.dortenex.app.ui.activity.circle

import android.view.View
import android.widget.TextView
import com.dortenex.app.R
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.activity.setting.ReportActivity
import com.dortenex.standin.server.VISIT_HOME
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J53, J54, J56, J57: like and collect a post, report it, my relationship flags with its author. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-h2000dp")
class InteractionJobsTest {
    private val c = Community()
    private val driver = c.driver
    private val me = c.user("13800000053", "阿赞")
    private val bei = c.user("13800000054", "小北")
    private val river = c.circle(bei, "河边").also { c.join(me, it) }
    private val post = c.post(bei, river, "钓到一条鱼")

    @After
    fun tearDown() = driver.finish()

    private fun feed() = driver.signedIn("13800000053").until("the circle feed") { "河边" in texts() }.scrollTo("钓到一条鱼")
    private fun detail() = driver.tap("钓到一条鱼").until("the detail page") { top is PostDetailActivity && "小北" in texts() }
    private fun count(id: Int) = driver.top.findViewById<TextView>(id).text.toString()
    private fun menu() = driver.tap(R.id.ivRightImage).until("the share menu") { top.findViewById<View>(R.id.llShareFriends)?.isShown == true }

    @Test
    fun likeAndCollectThenUndo() {
        feed()
        detail().tap(R.id.llLike).tap(R.id.llCollect).until("liked and collected") { c.store.likes.size == 1 && c.store.collects.size == 1 }
        driver.until("the counts") { count(R.id.tvLike) == "1" && count(R.id.tvCollect) == "1" }
        driver.tap(R.id.llLike).tap(R.id.llCollect).until("both undone") { c.store.likes.isEmpty() && c.store.collects.isEmpty() }
        driver.until("the counts") { count(R.id.tvLike) == "0" && count(R.id.tvCollect) == "0" }
    }

    @Test
    fun reportPostWithReason() {
        feed()
        detail()
        menu().tap(R.id.Report).until("the report screen") { top is ReportActivity && "诈骗信息" in texts() }
        driver.tap("诈骗信息").type(R.id.etContent, "假的鱼").tap(R.id.tvFinish).until("reported") { top is PostDetailActivity }
        assertEquals("举报已提交", toast())
        val report = c.store.reports.single()
        assertEquals(listOf("诈骗信息", "假的鱼", post, BusinessTools.ReportType.Posts.type),
            listOf(report["reportType"], report["reportContent"], report["toDataId"], report["type"]))
    }

    @Test
    fun relationshipFlagsFollowFeedAndVisits() {
        feed()
        detail()
        menu().tap(R.id.llQuietlyWatchHim).tap(R.id.llSpecialAttention)
        driver.until("flags saved") { c.store.config(c.id(me), c.id(bei)) == mapOf("follow" to 2, "lookFlag" to 1, "quietFlag" to 2, "toLookFlag" to 1) }
        driver.tap(R.id.llNotLookHim).until("his posts hidden") { c.store.config(c.id(me), c.id(bei))["lookFlag"] == 2 }
        assertFalse(c.api(me, "GET", "topic/list?circleId=$river").toString().contains("钓到一条鱼"))
        // watched quietly: a visit to his page now is a silent one
        driver.top.findViewById<View>(R.id.ivAvatar).performClick()
        driver.until("a silent visit") { c.store.visits.any { it.type == VISIT_HOME && it.silent } }
    }
}
