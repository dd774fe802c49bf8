package com.galrabex.androidktx.core

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.galrabex.androidktx.widget.ShapeTextView

/** Enables the view and fills its shape with [solidColor] (and its text with [textColor] when given). */
fun ShapeTextView.enable(solidColor: Int, textColor: Int? = null) {
    enable()
    setup(solidColor = solidColor, textColor = textColor)
}

/** Disables the view and fills its shape with [solidColor] (and its text with [textColor] when given). */
fun ShapeTextView.disable(solidColor: Int, textColor: Int? = null) {
    isEnabled = false
    alpha = 1f
    setup(solidColor = solidColor, textColor = textColor)
}

private fun ShapeTextView.applyState(on: Boolean, solid: Int?, disabledSolid: Int?, text: Int?, disabledText: Int?) {
    isEnabled = on
    alpha = 1f
    setup(solidColor = if (on) solid else disabledSolid, textColor = if (on) text else disabledText)
}

private fun EditText.afterChange(block: () -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = block()
})

/** Enabled while [et] holds at least [minLength] characters; null colours are left as they are. */
fun ShapeTextView.switchStateByEditText(
    et: EditText,
    minLength: Int,
    enableSolid: Int?,
    disableSolid: Int?,
    enableTextColor: Int?,
    disableTextColor: Int?
) {
    val update = { applyState(et.length() >= minLength, enableSolid, disableSolid, enableTextColor, disableTextColor) }
    et.afterChange(update)
    update()
}

/** Enabled (filled with [stateActiveColor]) while [condition] holds, checked on each edit of [ets]. */
fun ShapeTextView.switchStateByState(
    vararg ets: EditText,
    stateInitColor: Int,
    stateActiveColor: Int,
    condition: () -> Boolean
) {
    val update = { applyState(condition(), stateActiveColor, stateInitColor, null, null) }
    ets.forEach { it.afterChange(update) }
    update()
}

/**
 * Enabled while [enable] holds, checked on each edit of [ets] and after a tap on one of [views]
 * (which first runs that view's action).
 */
fun ShapeTextView.switchStateByState2(
    ets: Array<EditText>,
    views: HashMap<View, (() -> Unit)?>?,
    enable: () -> Boolean,
    enableSolid: Int?,
    disableSolid: Int?
) {
    val update = { applyState(enable(), enableSolid, disableSolid, null, null) }
    ets.forEach { it.afterChange(update) }
    views?.forEach { (view, action) ->
        view.setOnClickListener {
            action?.invoke()
            update()
        }
    }
    update()
}
