/*
 * Each test opens a PickerUtils dialog inside a Robolectric activity, then idles the main looper
 * so the dialog attaches. It finds the dialog as the last child of the window's decor view and
 * drags its first wheel by one row. It then clicks confirm and checks what the callbacks received.
 * initPicker runs before every test, so the default picker setup is in place before any dialog is
 * shown, and a single-option wheel and a year-only date wheel are both covered.
 */
package com.dortenex.app.ui.picker

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PickerUtilsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own activity taken through
     * setup.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Before
    fun initPicker() = PickerInitHelper.initDefaultPicker(activity)

    /**
     * Advances the paused main looper by one second of fake time, running the posted and delayed
     * main-thread work that falls due in that second.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun shownDialog(): PickerDialog {
        val decor = activity.window.decorView as ViewGroup
        // This depends on the dialog being the most recently added child of the decor view; any
        // view added after it would make the cast fail.
        return decor.getChildAt(decor.childCount - 1) as PickerDialog
    }

    /** Drags a wheel up by its own row height, slowly, so it settles on the next row. */
    private fun dragOneRowUp(wheel: View, rowPx: Float) {
        // All three events share the down time t while their event times step by 1000 ms, so they
        // form one slow gesture rather than a fling.
        val t = SystemClock.uptimeMillis()
        fun ev(action: Int, time: Long, y: Float) = MotionEvent.obtain(t, time, action, 10f, y, 0)
        wheel.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, t, 300f))
        // Moving the finger up by rowPx scrolls the wheel one row forward; at density 2, for
        // example, rowPx is 80 and y goes from 300 to 220.
        wheel.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, t + 1000, 300f - rowPx))
        wheel.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, t + 2000, 300f - rowPx))
    }

    @Test
    fun singlePickerConfirmReturnsTheWheelsValueAndTheSwitch() {
        var chosen: String? = null
        var checked: Boolean? = null
        PickerUtils.showSingleSelected(activity, PickDataHelper.mbti().toMutableList(), selectedOption = "ENTJ",
            isCheck = true, onSelected = { chosen = it }, onCheck = { checked = it })
        idle()
        val dialog = shownDialog()
        val wheel = dialog.picker.pickerViews[0]
        assertEquals("ENTJ", wheel.getText(wheel.selectedPosition))

        // The test treats 40 dp as one wheel row, so the selection moves from ENTJ to the next
        // row, ENTP.
        dragOneRowUp(wheel, 40 * activity.resources.displayMetrics.density)
        dialog.binding.btnConfirm.performClick()
        idle()
        assertEquals("ENTP", chosen)
        assertEquals(true, checked)
        // A null parent shows that confirming also removed the dialog from the window.
        assertNull(dialog.parent)
    }

    @Test
    fun yearPickerConfirmReturnsTheChosenYear() {
        val june2020 = Calendar.getInstance().apply { set(2020, Calendar.JUNE, 15, 0, 0, 0) }.timeInMillis
        var chosen = 0L
        PickerUtils.showTime(activity, dateMode = true, selectedTime = june2020, isCheck = false,
            onSelected = { chosen = it }, onCheck = {})
        idle()
        val dialog = shownDialog()
        val years = dialog.picker.pickerViews
        // With dateMode set, this dialog has a single wheel, for the year.
        assertEquals(1, years.size)
        assertEquals("2020年", years[0].getText(years[0].selectedPosition))

        dragOneRowUp(years[0], 40 * activity.resources.displayMetrics.density)
        dialog.binding.btnConfirm.performClick()
        // chosen is a millisecond timestamp and only its year is checked: 2020 plus one row gives
        // 2021. No idle comes before this check, so onSelected has already run during the click.
        assertEquals(2021, Calendar.getInstance().apply { timeInMillis = chosen }.get(Calendar.YEAR))
    }
}
