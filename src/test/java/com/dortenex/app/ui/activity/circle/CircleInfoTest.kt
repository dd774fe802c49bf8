/*
 * Checks the circle info screen, its join-mode switch and invite code, and leaving a circle, all
 * through AppDriver against a StandInServer. Because of the field initialisers, each test starts
 * with me owning the circle 登山. Steps are mostly made through the UI and checked against the
 * server's store, with waits on until conditions wherever the app calls the server.
 */
package com.dortenex.app.ui.activity.circle

import android.widget.CompoundButton
import android.widget.TextView
import com.dortenex.app.R
import com.dortenex.app.run.AppDriver
import com.dortenex.standin.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J33 info and hot ranking, J37 join mode and code, J40 leave. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class CircleInfoTest {
    private val driver = AppDriver(StandInServer.start())
    private val me = driver.user("13800000001", "阿山")
    private val other = driver.user("13800000002", "小河")
    private val hills = driver.circle(me, "登山")

    @After
    fun tearDown() = driver.finish()

    @Test
    fun infoAndHotRanking() {
        // The other user joins and posts one topic, which makes the header read 2 members and 1
        // post.
        driver.api(other, "circle/addCircle", """{"id":$hills,"invitationUserId":$me,"messageType":2}""")
        driver.api(other, "topic", """{"circleIds":[$hills],"content":"山顶日出","viewType":2}""")
        driver.openInfo("13800000001", "登山")
        assertTrue(driver.texts().containsAll(listOf("登山", "2名圈子成员·1条圈子", "阿山")))

        // J33 the hot ranking: 小河 (one post) above me
        driver.tap(R.id.llHotRank)
        // The ranking list is taken to be the last RecyclerView in the views that the tap brings
        // up.
        val ranks = driver.views().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().last()
        // The wait needs the adapter to hold both members and at least one row to be laid out
        // before getChildAt(0) is used.
        driver.until("the ranking") { ranks.adapter?.itemCount == 2 && ranks.childCount > 0 }
        val first = ranks.getChildAt(0)
        // The first row shows rank 1 for 小河 with a hot value of 1, from his one post.
        assertEquals(listOf("1", "小河", "1"), listOf(R.id.tvPosition, R.id.tvName, R.id.tvHot).map { first.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun joinModeAndCode() {
        driver.openInfo("13800000001", "登山")
        // The store's own circle object is held, so the until checks below see the server's later
        // changes to it.
        val circle = driver.server.store.circles[hills]!!
        val switch = driver.top.findViewById<CompoundButton>(R.id.switchInvite)
        val code = driver.top.findViewById<TextView>(R.id.tvInviteCode)

        // J37 a code needed: the code shown is the circle's; a new one replaces it; off again: open
        driver.touch(switch)
        // With the switch on, the circle's joinType becomes 2, and the code on screen is the
        // stored one.
        driver.until("the code saved") { circle.joinType == 2 }
        assertEquals(code.text.toString(), circle.invitationCode)
        val old = circle.invitationCode
        driver.tap(R.id.ivRefresh).until("the confirm") { "确定更新当前邀请码？" in texts() }
        // The wait lasts until the stored code has changed and the screen shows the new one.
        driver.tap("更换").until("the new code") { circle.invitationCode != old && code.text.toString() == circle.invitationCode }
        driver.touch(switch)
        // Turning the switch off sets joinType back to 1.
        driver.until("open to all") { circle.joinType == 1 }
    }

    @Test
    fun memberLeaves() {
        // 钓鱼 is his own circle, so after leaving 登山 he is left with exactly one circle.
        driver.circle(other, "钓鱼")
        driver.api(other, "circle/addCircle", """{"id":$hills,"invitationUserId":$me,"messageType":2}""")
        // member is the same driver under another name.
        val member = driver
        member.openInfo("13800000002", "登山")
        // A plain member does not see the manager rows.
        assertFalse(member.top.findViewById<android.view.View>(R.id.llManager).isShown)
        member.tap(R.id.tvExit).until("the confirm") { "即将退出【登山】圈子" in texts() }
        member.tap("Exit").until("left") { top !is CircleInfoActivity }
        assertEquals("已退出圈子", toast())
        // Leaving removes his member record from the store.
        assertNull(member.server.store.member(hills, other))
        member.until("gone from the tabs") { "登山" !in texts() && "钓鱼" in texts() }
        // his last circle (his own, with no one else): its title goes, the "join or create" prompt shows
        member.tap(R.id.flManager).until("the manager panel") { "创建圈子" in texts() }
        member.tap("钓鱼").until("钓鱼's info") { top is CircleInfoActivity && texts().any { it.endsWith("条圈子") } }
        member.tap(R.id.tvExit).until("the confirm") { "即将退出【钓鱼】圈子" in texts() }
        // Leaving his last circle must bring back the tab's join-or-create prompt.
        member.tap("Exit").until("no circle left") { top !is CircleInfoActivity && "钓鱼" !in texts() && top.findViewById<android.view.View>(R.id.tvAddOrCreate).isShown }
    }
}
