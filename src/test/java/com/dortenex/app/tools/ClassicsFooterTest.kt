/*
 * Builds a bare activity holding a SmartRefreshLayout with a ClassicsFooter, starts a load-more,
 * and after idling the main looper checks the footer's loading title. Finishing with no more data
 * must then show the text set in the static REFRESH_FOOTER_NOTHING. The plain Application class
 * keeps the app's own start-up out of this test.
 */
package com.dortenex.app.tools

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.dortenex.app.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The load-more footer App.initRefresh installs, driven by a SmartRefreshLayout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClassicsFooterTest {
    @Test
    fun showsLoadingThenTheNoMoreDataText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The no-more-data text is a static field; the value set here is the one the last
        // assertion expects.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "我是有底线的~"
        val footer = ClassicsFooter(activity).setSpinnerStyle(SpinnerStyle.FixedBehind)
        val layout = SmartRefreshLayout(activity).apply {
            setRefreshContent(TextView(activity))
            setRefreshFooter(footer)
        }
        activity.setContentView(layout)
        val title = footer.findViewById<TextView>(R.id.srl_classics_title)

        layout.autoLoadMore()
        // Idling the main looper for a second runs the layout's posted work so the footer title
        // can update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("正在加载...", title.text)

        layout.finishLoadMoreWithNoMoreData()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("我是有底线的~", title.text)
    }
}
