/*
 * Checks the title-bar right button that defaultRight ties to a text field on an
 * AdapterIMPtActivity screen. SubmitScreen sets it up in initView with a click action that counts
 * submits. The test checks the button's text, its corner radius and its disabled colours while the
 * field is empty. It then checks the enabled colours and the click once text is typed, and the
 * return to the disabled fill when the field is cleared.
 */
package io.rong.imkit.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import com.blankj.utilcode.util.AdaptScreenUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.ActivityCustomerServiceCenterBinding
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.widget.ShapeTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A screen on the IM base activity whose title button follows a text field (`defaultRight`). */
class SubmitScreen : AdapterIMPtActivity<ActivityCustomerServiceCenterBinding>() {
    var submits = 0
    override fun initView() = defaultRight(binding.etContent, "提交") { submits++ }
    override fun initData() {}
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DefaultRightButtonTest {

    /**
     * Reads the solid colour of the button's GradientDrawable background; any other background
     * type throws ClassCastException here.
     */
    private fun ShapeTextView.solid() = (background as GradientDrawable).color!!.defaultColor

    @Test
    fun titleButtonRecoloursAndEnablesWithTheField() {
        val screen = Robolectric.buildActivity(SubmitScreen::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val button = screen.binding.layoutTitle.tvRightText
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("提交", button.text.toString())
        // The expected radius is 46pt converted with AdaptScreenUtils.pt2Px, compared as a float.
        assertEquals(AdaptScreenUtils.pt2Px(46f).toFloat(), (button.background as GradientDrawable).cornerRadius)
        assertFalse(button.isEnabled)
        assertEquals(Color.parseColor("#E6E6E6"), button.solid())
        assertEquals(Color.parseColor("#C3C3C3"), button.currentTextColor)

        // No looper idle follows setText, so the button must update synchronously for the asserts
        // below to pass.
        screen.binding.etContent.setText("the app crashes")
        assertTrue(button.isEnabled)
        assertEquals(screen.color(R.color.main_color), button.solid())
        assertEquals(screen.color(R.color.white), button.currentTextColor)
        // performClick runs the lambda given to defaultRight, which raises submits to 1.
        button.performClick()
        assertEquals(1, screen.submits)

        screen.binding.etContent.setText("")
        assertFalse(button.isEnabled)
        assertEquals(Color.parseColor("#E6E6E6"), button.solid())
    }
}
