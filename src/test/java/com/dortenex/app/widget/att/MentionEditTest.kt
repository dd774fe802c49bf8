/*
 * Types "hi @" into an EditText bound to a MethodContext using QQ. It then swaps the typed "@" for
 * the span from newSpannable, deleting from the "@" up to the cursor and inserting the span there.
 * The test checks that the resulting text carries exactly one DataBindingSpan holding the user,
 * and no other styling spans. Backspace removes plain characters one at a time but deletes the
 * whole mention, span included, in a single press.
 */
package com.dortenex.app.widget.att

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.view.KeyEvent
import android.widget.EditText
import com.dortenex.app.widget.att.method.AttUser
import com.dortenex.app.widget.att.method.MethodContext
import com.dortenex.app.widget.att.method.QQ
import com.dortenex.app.widget.att.span.DataBindingSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An "@" typed into a comment field, set up and replaced the way CommentPopup does it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MentionEditTest {

    /**
     * Sends only a key-down DEL, which EditText treats as one backspace at the cursor.
     */
    private fun del(et: EditText) = et.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))

    @Test
    fun mentionIsOneSpanAndOneBackspaceRemovesIt() {
        val et = EditText(Robolectric.buildActivity(Activity::class.java).setup().get())
        val methodContext = MethodContext()
        // The method is set to QQ before init attaches the context to the field.
        methodContext.apply { method = QQ }.init(et)
        et.append("hi @")

        // CommentPopup.replaceKey: the "@" before the cursor becomes the mention span.
        val span = methodContext.newSpannable(AttUser(7, "Tom"))
        val cursor = et.selectionStart
        // In "hi @" the "@" is at index 3 and the cursor at 4, so the delete removes just that one
        // character before the span is inserted.
        val at = et.text.lastIndexOf("@")
        et.text.delete(at, cursor)
        (et.text as SpannableStringBuilder).insert(at, span)

        val spans = et.text.getSpans(0, et.text.length, DataBindingSpan::class.java)
        assertEquals("hi @Tom", et.text.toString())
        assertEquals(listOf(7), spans.map { (it.bindingData() as AttUser).id })
        // A single CharacterStyle means the mention adds one styling span and nothing else.
        assertEquals(1, et.text.getSpans(0, et.text.length, CharacterStyle::class.java).size)
        // The span covers "@Tom", from index 3 up to 7.
        assertEquals(3 to 7, et.text.getSpanStart(spans[0]) to et.text.getSpanEnd(spans[0]))

        et.append("!")
        // The first backspace removes only the plain "!" typed after the span.
        del(et)
        assertEquals("hi @Tom", et.text.toString())
        // With the cursor at the end of the span, one backspace removes all four characters and
        // the span with them.
        del(et)
        assertEquals("hi ", et.text.toString())
        assertEquals(0, et.text.getSpans(0, et.text.length, DataBindingSpan::class.java).size)
    }
}
