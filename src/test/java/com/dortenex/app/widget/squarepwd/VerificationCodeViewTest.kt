/*
 * Types digits into the view's editText and reads inputContent back, counting calls to
 * inputComplete and deleteContent. It covers typing one digit at a time, a paste that runs past
 * six digits, one backspace, and clearing.
 */
package com.dortenex.app.widget.squarepwd

import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The code input collects six digits typed into its edit text and reports completion once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VerificationCodeViewTest {

    @Test
    fun sixDigitsCompleteAndBackspaceDeletesOne() {
        val view = VerificationCodeView(RuntimeEnvironment.getApplication())
        var completed = 0
        var deleted = 0
        view.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {
            override fun inputComplete() { completed++ }
            override fun deleteContent() { deleted++ }
        })
        "12345".forEach { view.editText.append(it.toString()) }
        assertEquals("12345" to 0, view.inputContent to completed)
        view.editText.append("67")
        // Appending "67" at once still stops at six digits: 123456 is kept and inputComplete runs
        // once.
        assertEquals("123456" to 1, view.inputContent to completed)

        // A single DEL removes the last digit and calls deleteContent once.
        view.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals("12345" to 1, view.inputContent to deleted)
        // clearInputContent empties the collected digits.
        view.clearInputContent()
        assertEquals("", view.inputContent)
    }
}
