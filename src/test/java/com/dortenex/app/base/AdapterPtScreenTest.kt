/*
 * Starts one real screen under Robolectric after initialising the library as the app does, then
 * checks that the activity's content root is the screen's binding root and that the title view
 * shows the screen's title.
 */
package com.dortenex.app.base

import android.os.Looper
import android.widget.TextView
import com.dortenex.app.R
import com.dortenex.app.ui.activity.user.ChangePayPasswordActivity
import com.galrabex.androidktx.AndroidKTX
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An AdapterPtActivity screen starts: its binding becomes the content and initView sets the title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdapterPtScreenTest {
    @Test
    fun screenStartsAndShowsItsTitle() {
        AndroidKTX.init(RuntimeEnvironment.getApplication(), false, false)
        val activity = Robolectric.buildActivity(ChangePayPasswordActivity::class.java).setup().get()
        // Runs queued main-looper work, so whatever the screen posted during setup has happened
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.binding.root, activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("修改支付密码", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
