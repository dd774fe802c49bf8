package com.dortenex.app.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.dortenex.app.databinding.ViewPasswordStrengthBinding

/**
 * Three-bar weak / medium / strong meter under a password field. Strength counts the kinds of
 * characters used (lower case, upper case, digits, others): one kind or fewer than 8 characters is
 * weak, two kinds medium, three or more strong. Hidden while the field is empty.
 */
class PasswordStrengthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = ViewPasswordStrengthBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        showStrength("")
    }

    fun bindPasswordEditText(et: EditText) {
        showStrength(et.text.toString())
        et.doAfterTextChanged { showStrength(it?.toString() ?: "") }
    }

    private fun showStrength(password: String) {
        binding.llStrength.visibility = if (password.isEmpty()) GONE else VISIBLE
        val kinds = listOf<(Char) -> Boolean>({ it.isLowerCase() }, { it.isUpperCase() }, { it.isDigit() },
            { !it.isLetterOrDigit() }).count { kind -> password.any(kind) }
        val level = when {
            kinds <= 1 || password.length < 8 -> 1
            kinds == 2 -> 2
            else -> 3
        }
        val lit = when (level) {
            1 -> Color.parseColor("#F25C54")
            2 -> Color.parseColor("#F5A623")
            else -> Color.parseColor("#34B86A")
        }
        listOf(binding.flPwdStrengthLow, binding.flPwdStrengthMedium, binding.flPwdStrengthHigh)
            .forEachIndexed { i, bar -> bar.setBackgroundColor(if (i < level) lit else Color.parseColor("#E5E5E5")) }
    }
}
