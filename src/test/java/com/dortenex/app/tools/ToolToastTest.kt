/*
 * Shows the app's custom toast from a real activity, runs the main looper, and reads the toast
 * back through Robolectric's toast shadow. The test checks that the toast's message view holds the
 * given text and that its left icon view is visible.
 */
package com.dortenex.app.tools

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dortenex.app.R
import com.galrabex.androidktx.AndroidKTX
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ToolToastTest {
    @Test
    fun showsTheCustomToastFromAScreen() {
        AndroidKTX.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Tool.toastCircle(activity, "已保存至相册", null, false, -600)
        // The toast is shown through work posted to the main looper, so it only reaches
        // ShadowToast after this idle.
        shadowOf(Looper.getMainLooper()).idle()
        // The custom layout is set as the toast's view, so the view is expected to be non-null
        // here.
        val view = ShadowToast.getLatestToast().view!!
        assertEquals("已保存至相册", view.findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.utvLeftIconView).visibility)
    }
}
