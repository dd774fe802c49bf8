package com.galrabex.androidktx.core

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.dortenex.app.R
import com.dortenex.app.databinding.ActivityLoginAccountBinding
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

/** The account-login screen's button follows its fields as LoginAccountActivity wires it (Tool.switch2). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShapeTextViewStateTest {

    private fun ShapeTextView.solid() = (background as GradientDrawable).color!!.defaultColor

    @Test
    fun loginButtonRecoloursAndEnablesWithItsFields() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val binding = ActivityLoginAccountBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val green = activity.color(R.color.main_color)
        val pale = activity.color(R.color.disable_main_color)

        binding.tvLogin.switchStateByState2(arrayOf<EditText>(binding.etAccount, binding.etPassword), null,
            { binding.etAccount.length() > 0 && binding.etPassword.length() > 0 }, green, pale)
        binding.tvLogin.disable(pale)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.tvLogin.isEnabled)
        assertEquals(pale, binding.tvLogin.solid())

        binding.etAccount.setText("alice")
        assertFalse(binding.tvLogin.isEnabled)
        binding.etPassword.setText("secret")
        assertTrue(binding.tvLogin.isEnabled)
        assertEquals(green, binding.tvLogin.solid())

        // EditInfoActivity's title button: solid colour and corners, then the colour forms
        binding.tvPhone.setup(solidColor = green, cornerRadius = 46)
        assertEquals(green, binding.tvPhone.solid())
        assertEquals(46f, (binding.tvPhone.background as GradientDrawable).cornerRadius)
        binding.tvPhone.disable(pale, activity.color(R.color.white))
        assertFalse(binding.tvPhone.isEnabled)
        assertEquals(pale, binding.tvPhone.solid())
        assertEquals(activity.color(R.color.white), binding.tvPhone.currentTextColor)
        binding.tvPhone.enable(green)
        assertTrue(binding.tvPhone.isEnabled)
        assertEquals(green, binding.tvPhone.solid())
    }
}
