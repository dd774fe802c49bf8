package com.dortenex.app.ui.activity.circle

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dortenex.app.R
import com.dortenex.app.me.back
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.activity.im.SelectedMemberActivity
import com.dortenex.app.ui.activity.setting.ReportActivity
import com.dortenex.app.vm.ShareVM
import com.dortenex.standin.server.ImFriend
import com.galrabex.statelayout.State
import com.lxj.xpopup.core.BasePopupView
import com.dortenex.standin.server.VISIT_HOME
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J53–J57: like and collect a post (detail page, feed row), share it to a friend, report it, my relationship flags with its author. */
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
    /** the share menu fully shown: its flags are those the server gave (a tap before would be overwritten by them) */
    private fun menu() = driver.until("the share menu") {
        views().any { it is BasePopupView && it.lifecycle.currentState == Lifecycle.State.RESUMED } &&
            ViewModelProvider(top as ViewModelStoreOwner)[ShareVM::class.java].getUserConfig.state.value == State.Content
    }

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
        driver.tap(R.id.ivRightImage)
        menu().tap(R.id.Report).until("the report screen") { top is ReportActivity && "诈骗信息" in texts() }
        driver.tap("诈骗信息").type(R.id.etContent, "假的鱼").tap(R.id.tvFinish).until("reported") { top is PostDetailActivity }
        assertEquals("举报已提交", toast())
        val report = c.store.reports.single()
        assertEquals(listOf("诈骗信息", "假的鱼", post, BusinessTools.ReportType.Posts.type),
            listOf(report["reportType"], report["reportContent"], report["toDataId"], report["type"]))
    }

    @Test
    fun relationshipFlagsFollowFeedAndVisits() {
        // from the feed row's menu
        feed().run { touch(views().first { it.id == R.id.ivRightImage }) }
        // his post: the share row, the options about him and the report; no delete
        menu().run { assertEquals(listOf("分享给好友", "复制", "特别关注", "不看他", "悄悄看他", "不让他看我", "举报"), shareMenuRows()) }
        // each tap sends all four flags: the next waits for the last one's answer, as a user waits for its icon
        val flags = { c.store.config(c.id(me), c.id(bei)) }
        driver.tap(R.id.llQuietlyWatchHim).until("quiet saved") { flags()["quietFlag"] == 2 }
        driver.tap(R.id.llSpecialAttention).until("flags saved") { flags() == mapOf("follow" to 2, "lookFlag" to 1, "quietFlag" to 2, "toLookFlag" to 1) }
        // the menu stays open: back closes it
        driver.closePopup()
        // from the detail page's menu
        detail().tap(R.id.ivRightImage)
        menu().tap(R.id.llNotLookHim).until("his posts hidden") { flags()["lookFlag"] == 2 }
        assertFalse(c.api(me, "GET", "topic/list?circleId=$river").toString().contains("钓到一条鱼"))
        // watched quietly: a visit to his page now is a silent one
        driver.closePopup()
        driver.tap(R.id.ivAvatar)
        driver.until("a silent visit") { c.store.visits.any { it.type == VISIT_HOME && it.silent } }
    }

    @Test
    fun likeAndCollectFromFeedRow() {
        feed()
        val row = { id: Int -> driver.views().first { it.id == id } as? TextView }
        driver.touch(driver.views().first { it.id == R.id.llLike })
        driver.touch(driver.views().first { it.id == R.id.llCollect })
        driver.until("liked and collected") { c.store.likes.size == 1 && c.store.collects.size == 1 }
        driver.until("the row counts") { row(R.id.tvLike)?.text == "1" && row(R.id.tvCollect)?.text == "1" }
        // the detail page undoes the like; back on the feed, the row follows
        detail().until("the counts") { count(R.id.tvLike) == "1" && count(R.id.tvCollect) == "1" }
        driver.tap(R.id.llLike).until("unliked") { c.store.likes.isEmpty() && count(R.id.tvLike) == "0" }
        driver.back().until("the row counts") { row(R.id.tvLike)?.text == "0" && row(R.id.tvCollect)?.text == "1" }
        detail().until("the counts") { count(R.id.tvLike) == "0" && count(R.id.tvCollect) == "1" }
    }

    @Test
    fun sharePostToFriend() {
        for ((a, b) in listOf(me to bei, bei to me)) c.store.im.friendsOf(c.id(a))[c.id(b)] = ImFriend()
        feed()
        detail().tap(R.id.ivRightImage)
        menu().tap(R.id.llShareFriends).until("the friend picker") { top is SelectedMemberActivity && "分享给好友" in texts() }
        driver.until("小北 listed") { "小北" in texts() }.tap("小北").tap("分享")
        driver.until("the card in his chat") { c.store.im.visible(c.id(bei)).any { it.objectName == "RC:CircleArticleMsg" } }
        driver.until("分享成功") { toast() == "分享成功" }
        val sent = c.store.im.visible(c.id(bei)).single()
        val card = JSONObject(sent.content)
        assertEquals(listOf("PRIVATE", "${c.id(bei)}", "$post", "钓到一条鱼"), listOf(sent.type, sent.target, card["topicId"], card["content"]))
    }
}
