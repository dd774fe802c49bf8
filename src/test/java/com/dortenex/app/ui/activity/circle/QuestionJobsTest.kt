package com.dortenex.app.ui.activity.circle

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortenex.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J44–J46: a question, its answers, answering it, an answer in context. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-h2000dp")
class QuestionJobsTest {
    private val c = Community()
    private val driver = c.driver

    @After
    fun tearDown() = driver.finish()

    /** 小北 asks in 露营 and 小西 answers; I am a member; returns the question's id */
    private fun asked(answers: Int): Int {
        val me = c.user("13800000044", "阿问")
        val bei = c.user("13800000045", "小北")
        val xi = c.user("13800000046", "小西")
        val camp = c.circle(bei, "露营")
        c.join(me, camp)
        c.join(xi, camp)
        val q = c.question(bei, camp, "去哪露营？")
        repeat(answers) { c.post(xi, camp, "湖边第${it + 1}处", pid = q) }
        driver.signedIn("13800000044")
        return q
    }

    /** from the circle feed's question row to the question screen */
    private fun openQuestion(answers: Int) = driver.until("the circle feed") { "露营" in texts() }.scrollTo("已有 ${answers}人 参与了讨论")
        .tap("已有 ${answers}人 参与了讨论").until("the question screen") { top is QuestionActivity }

    @Test
    fun readQuestionHotAndNewTabs() {
        asked(2)
        openQuestion(2).until("its answers") { texts().containsAll(listOf("去哪露营？", "已有2人参与了讨论", "湖边第1处", "湖边第2处")) }
        driver.tap("最新").until("the new tab") { "湖边第2处" in texts() }
    }

    @Test
    fun answerQuestionGrowsTheCount() {
        val q = asked(0)
        openQuestion(0).tap(R.id.tvRightText).until("the answer screen") { top is AnswerQuestionActivity }
        driver.type(R.id.etInput, "山谷里").tap(R.id.tvPublish).until("answered") { top is QuestionActivity && "山谷里" in texts() }
        assertEquals("发布成功", toast())
        assertEquals(q, c.store.topics.values.single { it.content == "山谷里" }.pid)
        assertEquals(1, c.store.post(c.store.topic(q), 0)["answerNum"])
    }

    @Test
    fun answerDetailShowsTheChosenAnswerFirst() {
        asked(2)
        // the circles tab beside it may hold the answer too: wait for the public feed's own
        driver.tap(R.id.tvOutside).until("the public feed") { views().any { it is TextView && it.text.toString() == "湖边第1处" && reachable(it) } }
        driver.tap("湖边第1处").until("the answer screen") { top is AnswerDetailActivity && "湖边第2处" in texts() }
        val shown = driver.texts()
        assert(shown.indexOf("湖边第1处") < shown.indexOf("湖边第2处")) { shown }
        // a comment on it from its detail page adds one to its row's count
        fun row(): View = driver.views().last { it is TextView && it.text.toString() == "湖边第1处" }.let { v -> generateSequence(v) { it.parent as? View }.first { it.parent is RecyclerView } }
        driver.touch(row().findViewById(R.id.llComment))
        driver.until("its detail") { top is PostDetailActivity }.tap(R.id.tvSendComment).until("the comment box") { top.findViewById<TextView>(R.id.tvSend)?.isShown == true }
        driver.typeEnd(R.id.etComment, "去过").tap(R.id.tvSend).until("commented") { c.store.comments.size == 1 }.top.finish()
        driver.until("back") { top is AnswerDetailActivity }.run()
        assertEquals("1", row().findViewById<TextView>(R.id.tvComment).text.toString())
    }
}
