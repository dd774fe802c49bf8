/*
 * Drives OneKeyWrapper through both of its outcomes. When a phone number is set through the auth
 * helper's system property, initSdk and then startLoginPage start the SDK's LoginAuthActivity.
 * That page, built from the recorded intent, shows the masked number and the app's bottom row,
 * whose other-phone link opens LoginOtherActivity. Without a number, startLoginPage goes straight
 * to LoginOtherActivity.
 */
package com.dortenex.app.tools.onekeylogin

import android.app.Activity
import android.os.Looper
import android.view.View
import com.dortenex.app.R
import com.dortenex.app.databinding.LoginBottomBinding
import com.dortenex.app.ui.activity.user.LoginOtherActivity
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OneKeyWrapperTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun clearNumber() {
        // The property is process-wide, so it is cleared after each test to keep the first test's
        // number out of the second test.
        System.clearProperty(PhoneNumberAuthHelper.PHONE_PROPERTY)
    }

    @Test
    fun startLoginPageOpensTheAuthPageWithTheAppsBottomLinks() {
        System.setProperty(PhoneNumberAuthHelper.PHONE_PROPERTY, "13800138000")
        OneKeyWrapper.initSdk()
        OneKeyWrapper.startLoginPage()
        // Running the looper lets the posted start reach the shadow application, where
        // nextStartedActivity can see it.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginAuthActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(LoginAuthActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = ArrayList<View>()
        // The number 13800138000 must appear with its middle four digits hidden, as 138****8000.
        page.window.decorView.findViewsWithText(shown, "138****8000", View.FIND_VIEWS_WITH_TEXT)
        assertTrue(shown.isNotEmpty())
        // The bottom binding is bound to the parent of tvOtherPhone, which is taken as the root of
        // that layout.
        val bottom = LoginBottomBinding.bind(page.findViewById<View>(R.id.tvOtherPhone).parent as View)
        bottom.tvOtherPhone.performClick()
        assertEquals(LoginOtherActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun withoutANumberStartLoginPageFallsBackToLoginOther() {
        Robolectric.buildActivity(Activity::class.java).setup()
        OneKeyWrapper.initSdk()
        OneKeyWrapper.startLoginPage()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginOtherActivity::class.java.name, intent.component?.className)
        // The extra defaults to false when it is missing, so a true value shows that the wrapper
        // set it.
        assertTrue(intent.getBooleanExtra("FROM_ONK_KEY", false))
    }
}
