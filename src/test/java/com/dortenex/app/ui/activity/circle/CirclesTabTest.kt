package com.dortenex.app.ui.activity.circle

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortenex.app.R
import com.dortenex.app.run.AppDriver
import com.dortenex.app.ui.fragment.MainFragment
import com.dortenex.standin.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J30 my circles as tabs with their posts, J31 the public feed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class CirclesTabTest {
    private val driver = AppDriver(StandInServer.start())

    @After
    fun tearDown() = driver.finish()

    /** a long press on [from], then a drag of its middle onto the right edge of [to] and release, as a finger does */
    private fun RecyclerView.drag(from: View, to: View) {
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Int) = dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x.toFloat(), from.top + from.height / 2f, 0))
        touch(MotionEvent.ACTION_DOWN, from.left + from.width / 2)
        driver.run(800)
        repeat(3) { touch(MotionEvent.ACTION_MOVE, to.right); driver.run(100) }
        touch(MotionEvent.ACTION_UP, to.right)
        driver.run(1000)
    }

    @Test
    fun myCirclesAsTabs() {
        val me = driver.user("13800000001", "阿山")
        val other = driver.user("13800000002", "小河")
        val hills = driver.circle(me, "登山")
        val river = driver.circle(other, "钓鱼")
        driver.api(me, "circle/addCircle", """{"id":$river,"invitationUserId":$other,"messageType":1}""")
        driver.api(me, "topic", """{"circleIds":[$hills],"content":"周末去爬山","viewType":2}""")
        driver.api(other, "topic", """{"circleIds":[$river],"content":"水库钓到大鱼","viewType":2}""")
        driver.signedIn("13800000001")
        val main = (driver.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()

        // my circles as tabs, the first one's posts
        driver.until("my circles") { texts().containsAll(listOf("登山", "钓鱼", "周末去爬山")) }
        assertFalse("水库钓到大鱼" in driver.texts())
        driver.tap("钓鱼").until("the second circle's posts") { "水库钓到大鱼" in texts() }

        // a drag puts 钓鱼 first, and the server keeps that order
        val titles = main.requireView().findViewById<RecyclerView>(R.id.recyclerViewTop)
        titles.drag(titles.getChildAt(0), titles.getChildAt(1))
        driver.until("the new order saved") { server.store.myCircles(me).map { it.circleId } == listOf(river, hills) }

        // the manager panel: a card per circle, the manager tag on mine; a card opens the circle's info
        driver.tap(R.id.flManager).until("the manager panel") { "创建圈子" in texts() }
        val cards = main.requireView().findViewById<RecyclerView>(R.id.recyclerViewManager)
        driver.until("both cards") { cards.childCount == 2 }
        val tags = (0 until 2).associate { i -> cards.getChildAt(i).let { it.findViewById<android.widget.TextView>(R.id.tvName).text.toString() to it.findViewById<View>(R.id.tvManager).isShown } }
        assertEquals(mapOf("登山" to true, "钓鱼" to false), tags)
        driver.tap("钓鱼").until("the circle's info") { top is CircleInfoActivity }
        assertEquals(river, driver.top.intent.getIntExtra("CIRCLE_ID", 0))
    }

    @Test
    fun publicFeedPagesAndRefreshes() {
        val other = driver.user("13800000002", "小河")
        for (i in 1..12) driver.api(other, "topic", """{"circleIds":[],"content":"公开$i","viewType":2}""")
        driver.signedIn("13800000001")
        driver.tap(R.id.tvOutside).until("the public feed") { "公开12" in texts() }
        val list = driver.views().filterIsInstance<RecyclerView>().single { it.id == R.id.recyclerView && it.adapter?.itemCount ?: 0 > 0 }
        assertEquals(10, list.adapter!!.itemCount)

        val refresh = list.parent as View
        /** a finger's drag across the refresh layout from [fromY] to [toY], then release */
        fun pull(fromY: Int, toY: Int) {
            val t = SystemClock.uptimeMillis()
            fun touch(action: Int, y: Int) = refresh.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, 50f, y.toFloat(), 0))
            touch(MotionEvent.ACTION_DOWN, fromY)
            for (i in 1..10) { touch(MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * i / 10); driver.run(20) }
            touch(MotionEvent.ACTION_UP, toY)
        }

        // the feed binds its list with load-more off: a pull up at the end loads nothing more
        list.scrollBy(0, 100_000)
        pull(refresh.height - 10, 10)
        driver.run(1000)
        assertEquals(10, list.adapter!!.itemCount)

        // a pull down from the top loads the first page again, with what came since
        driver.api(other, "topic", """{"circleIds":[],"content":"新鲜事","viewType":2}""")
        list.scrollToPosition(0)
        driver.run()
        pull(10, refresh.height - 10)
        driver.until("the fresh first page") { "新鲜事" in texts() && list.adapter!!.itemCount == 10 }
    }
}
