/*
 * Six boxes show the code while a hidden edit text takes the keyboard. The watcher moves every
 * typed character into the first empty box and then empties the edit text, so only the boxes hold
 * the code. Because the edit text then has no text for the delete key to change, that key is
 * caught by a key listener instead. inputComplete fires only when the boxes become full, and
 * deleteContent fires for each box emptied.
 */
package com.dortenex.app.widget.squarepwd

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dortenex.app.R
import com.dortenex.app.databinding.LayoutIdentifyingCodeBinding

/**
 * Box-per-digit code input (SMS code, wallet password): the hidden [editText] takes the typing,
 * each character goes into the next empty box; [InputCompleteListener.inputComplete] fires once
 * every box is filled, [InputCompleteListener.deleteContent] after each delete.
 */
class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    interface InputCompleteListener {
        fun inputComplete()
        fun deleteContent()
    }

    private val binding = LayoutIdentifyingCodeBinding.inflate(LayoutInflater.from(context), this, true)
    private val boxes = List(CODE_LENGTH) {
        TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            background = GradientDrawable().apply {
                setStroke(2, ContextCompat.getColor(context, R.color.main_color))
                cornerRadius = 8f
            }
        }
    }
    private var inputCompleteListener: InputCompleteListener? = null

    val editText: PwdEditText get() = binding.et

    /** The characters in the boxes, in order. */
    val inputContent: String get() = boxes.joinToString("") { it.text }

    init {
        // Boxes are 48dp high (144px at density 3) with size/8 = 18px margins on each side. Weight
        // 1 shares the container's width equally among them.
        val size = (48 * resources.displayMetrics.density).toInt()
        boxes.forEach {
            binding.containerEt.addView(it, LinearLayout.LayoutParams(0, size, 1f).apply { marginStart = size / 8; marginEnd = size / 8 })
        }
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // s.clear() below calls this watcher again with empty text, and this return ends
                // that second pass.
                if (s.isEmpty()) return
                val typed = s.toString()
                s.clear()
                // This is taken before filling, so typing into boxes that are already full does
                // not report completion again.
                val wasFull = inputContent.length == CODE_LENGTH
                // Characters past the last empty box are dropped, so pasting 12345678 into empty
                // boxes keeps 123456.
                typed.forEach { c -> boxes.firstOrNull { it.text.isEmpty() }?.text = c.toString() }
                if (!wasFull && inputContent.length == CODE_LENGTH) inputCompleteListener?.inputComplete()
            }
        })
        // Only key-down counts, so one press deletes one box.
        binding.et.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                onKeyDelete()
                true
            } else false
        }
    }

    fun setInputCompleteListener(listener: InputCompleteListener) {
        inputCompleteListener = listener
    }

    /** Deletes the last character in the boxes. */
    fun onKeyDelete() {
        // Boxes fill in order, so the last filled one holds the newest character. When no box is
        // filled, deleteContent is not called.
        boxes.lastOrNull { it.text.isNotEmpty() }?.let {
            it.text = ""
            inputCompleteListener?.deleteContent()
        }
    }

    fun clearInputContent() {
        boxes.forEach { it.text = "" }
        // Empty text makes the watcher return at once, and no listener is told of the clearing.
        binding.et.setText("")
    }

    private companion object {
        const val CODE_LENGTH = 6
    }
}
