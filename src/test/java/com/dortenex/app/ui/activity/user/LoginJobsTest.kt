package com.dortenex.app.ui.activity.user

import com.dortenex.app.R
import com.dortenex.app.im.IMHelper
import com.dortenex.app.run.AppDriver
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.app.ui.activity.main.SplashActivity
import com.dortenex.app.ui.activity.user.LoginKit.code
import com.dortenex.app.ui.activity.user.LoginKit.enabled
import com.dortenex.app.ui.activity.user.LoginKit.fromAuthPage
import com.dortenex.app.ui.activity.user.LoginKit.keys
import com.dortenex.app.ui.activity.user.LoginKit.shows
import com.dortenex.app.ui.activity.user.LoginKit.tapSpan
import com.dortenex.app.ui.activity.user.LoginKit.toast
import com.dortenex.standin.server.hash
import com.mobile.auth.gatewayauth.LoginAuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J1–J6: first launch, session restore, one-key, SMS and account logins, forgot password — from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class LoginJobsTest {
    /**
     * Assigned inside each test, so tearDown checks isInitialized before finishing it.
     */
    private lateinit var driver: AppDriver

    @After
    fun tearDown() {
        if (::driver.isInitialized) driver.finish()
    }

    /** the signed-in user's id on the server, by the token the app saved */
    private fun sessionUser() = driver.server.store.sessions[UserHelper.getToken()]?.userId

    @Test
    fun firstLaunchAgreesThenOneKeyLoginAndTheNextLaunchRestoresTheSession() {
        // Runs while the popup is up, before it is agreed to; tapping the user agreement link must
        // send an intent to the agreement page URL, read from the driver's outside list.
        driver = LoginKit.firstLaunch("13800000000") {
            tapSpan(R.id.tvContent, "《用户协议》")
            assertEquals("http://h5.portal.example/pages/page?type=agreement", outside.last().dataString)
        }
        // Agreeing must store agree_agreement in app_prefs; the second launch below is expected to
        // show no popup.
        assertTrue(LoginKit.prefs(driver).getBoolean("agree_agreement", false))
        // The one-key page shows the device number masked, 13800000000 as 138****0000.
        driver.until("the one-key page") { top is LoginAuthActivity && "138****0000" in texts() }
        // the privacy box is unticked: the second alert asks, agreeing logs in
        driver.tap("本机号码一键登录").shows("同意并继续")
        driver.tap("同意并继续").until("home, IM connected") { top is MainActivity && IMHelper.isLoginSuccess }
        assertEquals(driver.server.store.byPhone("13800000000")!!.id, sessionUser())
        // After login, no one-key page may remain on the stack.
        assertFalse(driver.activities.any { it is LoginAuthActivity })

        // next launch: no popup, the stored session opens home
        driver.activities.forEach { it.finish() }
        // Every activity was finished first, so launch starts the app again with only the stored
        // prefs and session.
        driver.run().launch()
        // Right after launch the splash is on top with no Open text, so the popup did not come
        // back.
        assertTrue(driver.top is SplashActivity && "Open" !in driver.texts())
        driver.until("home again") { top is MainActivity }
    }

    @Test
    fun withoutADeviceNumberTheSmsLoginOpensAndLogsInWithTheTextedCode() {
        // With no device number, the login start opens the SMS login page, and as the first screen
        // it shows no back button.
        driver = LoginKit.firstLaunch(null).until("the fallback page") { top is LoginOtherActivity }
        assertFalse(driver.top.findViewById<android.view.View>(R.id.ivBack).isShown)
        assertFalse(driver.enabled(R.id.tvLogin))
        // Ten digits keep login disabled; the eleventh enables it, and the field shows the number
        // grouped as 139 0000 0001.
        driver.keys(R.id.etPhone, "1390000000")
        assertFalse(driver.enabled(R.id.tvLogin))
        driver.keys(R.id.etPhone, "1")
        assertTrue(driver.enabled(R.id.tvLogin) && "139 0000 0001" in driver.texts())
        // Without the agreement ticked, the tap only shows a toast.
        driver.tap(R.id.tvLogin)
        assertEquals("阅读并同意以下条款后，才能登录哦~", toast())
        driver.tap(R.id.tvAgreement).tap(R.id.tvLogin).until("the code page") { top is LoginVerifyCodeActivity }
        // The code page shows the masked number and a countdown of the form N秒后重发; the regex
        // accepts any number of seconds.
        driver.until("the countdown") { "139****0001" in texts() && texts().any { it.matches(Regex("\\d+秒后重发")) } }
        val sent = driver.server.lastSmsCode("13900000001")!!
        // A wrong code, picked to differ from the sent one, must leave the boxes enabled; the next
        // line checks that they were cleared.
        driver.code(if (sent == "111111") "222222" else "111111").until("the wrong code cleared") { enabled(R.id.code_view) }
        assertTrue(driver.top is LoginVerifyCodeActivity && driver.top.findViewById<com.dortenex.app.widget.squarepwd.VerificationCodeView>(R.id.code_view).inputContent.isEmpty())
        // Entering the texted code logs in with no further tap.
        driver.code(sent).until("home") { top is MainActivity }
        assertEquals(driver.server.store.byPhone("13900000001")!!.id, sessionUser())
    }

    @Test
    fun accountLoginAnswersWrongPasswordAndNoPasswordThenLogsIn() {
        // The device number only brings up the one-key page; the accounts used here are added to
        // the store after launch.
        driver = LoginKit.firstLaunch("13800000000")
        val st = driver.server.store
        // Passwords are kept hashed, so the store gets the hash of the text the test will type.
        val user = st.newUser("13700000001").apply { password = hash("abc123") }
        val noPassword = st.newUser("13700000002")
        driver.fromAuthPage("Account").until("the account page") { top is LoginAccountActivity }
        assertFalse(driver.enabled(R.id.tvLogin))
        // The account field takes the numeric user id.
        driver.type(R.id.etAccount, "${user.id}").type(R.id.etPassword, "wrong")
        driver.tap(R.id.tvLogin)
        assertEquals("阅读并同意以下条款后，才能登录哦~", toast())
        // Once the agreement is ticked, a wrong password brings a dialog, closed with 确认.
        driver.tap(R.id.tvAgreement).tap(R.id.tvLogin).shows("账号或密码错误，请重新输入").tap("确认")
        // an account without a password is sent to the SMS code login
        driver.type(R.id.etAccount, "${noPassword.id}").tap(R.id.tvLogin)
            .until("the code page") { top is LoginVerifyCodeActivity && "137****0002" in texts() }
        // Closing the code page returns to the account page, where both fields are typed again.
        driver.top.finish()
        driver.until("the account page") { top is LoginAccountActivity }
            .type(R.id.etAccount, "${user.id}").type(R.id.etPassword, "abc123").tap(R.id.tvLogin)
            .until("home") { top is MainActivity }
        // Logging in by password must create the session for that user.
        assertEquals(user.id, sessionUser())
    }

    @Test
    fun forgotPasswordAfterThreeWrongTriesResetsItByTheTextedCode() {
        driver = LoginKit.firstLaunch("13800000000")
        val user = driver.server.store.newUser("13700000003").apply { password = hash("old111") }
        driver.fromAuthPage("Account").until("the account page") { top is LoginAccountActivity }
        // The agreement is ticked once first, so each of the three tries reaches the server.
        driver.tap(R.id.tvAgreement).type(R.id.etAccount, "${user.id}").type(R.id.etPassword, "bad")
        // The first two failures show the plain message; the third adds 或找回密码 and a 找回密码 button
        // that opens identity verification.
        repeat(2) { driver.tap(R.id.tvLogin).shows("账号或密码错误，请重新输入").tap("确认") }
        driver.tap(R.id.tvLogin).shows("账号或密码错误，请重新输入或找回密码").tap("找回密码")
            .until("the verify page") { top is VerifyAuthActivity && "身份验证" in texts() }
        // Verifying by phone shows the masked number, and a code is sent to it.
        driver.tap(R.id.tvPhone).until("the phone page") { top is VerifyPhoneActivity && "137****0003" in texts() }
        val sent = driver.until("the code texted") { server.lastSmsCode("13700000003") != null }.server.lastSmsCode("13700000003")!!
        // The wrong code is picked to differ from the sent one; its error comes as a toast, waited
        // for next.
        driver.type(R.id.etCode, if (sent == "111111") "222222" else "111111").tap("下一步")
        driver.until("the wrong code message") { toast() == "验证码错误" }
        driver.type(R.id.etCode, sent).tap("下一步").until("the new password page") { top is SetNewPasswordActivity }
        // Mismatched new passwords are refused with the same toast as the settings flow.
        driver.type(R.id.etPassword, "new222").type(R.id.etPasswordConfirm, "new223").tap(R.id.tvFinish)
        assertEquals("密码不一致，请重新输入", toast())
        driver.type(R.id.etPasswordConfirm, "new222").tap(R.id.tvFinish).until("done") { toast() == "密码设置成功" }
        // Read from the object newUser returned, so it passes only if the reset updated that
        // object in the store.
        assertEquals(hash("new222"), user.password)
        // After the reset the app returns to the account page with the account still filled in, so
        // only the new password is typed.
        driver.until("the account page") { top is LoginAccountActivity }
            .type(R.id.etPassword, "new222").tap(R.id.tvLogin).until("home") { top is MainActivity }
    }
}
