/*
 * Shows SecondConfirmationPopup through an XPopup builder whose callback counts dismissals and
 * whose right-button action counts confirms, then checks the two ways it can close. The confirm
 * test shows three things: the action runs only after the main looper runs past the click, both
 * counters end at one, and the popup's lifecycle goes from RESUMED to DESTROYED once it is
 * detached. The back-press test shows the popup takes the back press, so it closes without
 * confirming and the activity does not finish.
 */
package com.dortenex.app.ui.popup

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.dortenex.app.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The two-button popup, built the way XpopupUtils.showDouble builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecondConfirmationPopupTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Read by the assertions; each test instance starts both counters at zero.
     */
    private var confirmed = 0
    private var dismissed = 0

    private fun showDouble(): BasePopupView = XPopup.Builder(activity)
        .hasNavigationBar(false)
        .setPopupCallback(object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView?) {
                // super runs first, so SimpleCallback's own handling is kept before the count goes
                // up.
                super.onDismiss(popupView)
                dismissed++
            }
        })
        .asCustom(SecondConfirmationPopup(context = activity, title = "删除帖子", content = "删除后不可恢复",
            rightText = "删除", onRightCLick = { confirmed++ }))
        .show()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun confirmButtonDismissesThenRunsTheCallback() {
        val popup = showDouble()
        idle()
        // The popup is attached directly to the activity's decor view.
        assertSame(activity.window.decorView, popup.parent)
        assertEquals(Lifecycle.State.RESUMED, popup.lifecycle.currentState)
        assertEquals("删除帖子", popup.findViewById<TextView>(R.id.tvTitle).text)
        val confirm = popup.findViewById<TextView>(R.id.tvConfirm)
        assertEquals("删除", confirm.text)

        confirm.performClick()
        assertEquals(0, confirmed) // runs once the popup is gone
        // Idling lets the dismissal finish; after it, the confirm action and onDismiss have each
        // run exactly once.
        idle()
        assertEquals(1, confirmed)
        assertEquals(1, dismissed)
        assertNull(popup.parent)
        assertEquals(Lifecycle.State.DESTROYED, popup.lifecycle.currentState)
    }

    @Test
    fun backPressClosesThePopupNotThePage() {
        val popup = showDouble()
        idle()
        // The back press goes to the showing popup; isFinishing staying false proves the page was
        // not closed by it.
        activity.onBackPressed()
        idle()
        assertNull(popup.parent)
        assertEquals(0, confirmed)
        assertEquals(1, dismissed)
        assertFalse(activity.isFinishing)
    }
}
