package com.dortenex.app.ui.activity.user

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dortenex.app.R
import com.dortenex.app.im.IMHelper
import com.dortenex.app.run.AppDriver
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.ui.activity.main.MainActivity
import com.dortenex.app.ui.activity.setting.SwitchAccountActivity
import com.dortenex.app.ui.activity.user.LoginKit.api
import com.dortenex.app.ui.activity.user.LoginKit.enabled
import com.dortenex.app.ui.activity.user.LoginKit.keys
import com.dortenex.app.ui.activity.user.LoginKit.shows
import com.dortenex.app.ui.activity.user.LoginKit.tapSpan
import com.dortenex.app.ui.activity.user.LoginKit.toast
import com.dortenex.standin.server.hash
import com.mobile.auth.gatewayauth.LoginAuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J7–J12: the account jobs of the settings screen, signed in from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class AccountJobsTest {
    /**
     * Assigned inside each test, so tearDown checks isInitialized in case a test fails before the
     * LoginKit call returns.
     */
    private lateinit var driver: AppDriver

    @After
    fun tearDown() {
        if (::driver.isInitialized) driver.finish()
    }

    /**
     * The server record of the user the app holds as current, found by the phone the app stored;
     * both lookups are asserted non-null, so this fails if no one is signed in.
     */
    private fun me() = driver.server.store.byPhone(UserHelper.getUser()!!.phone)!!

    @Test
    fun loginPasswordIsSetThenChangedWithTheOldOne() {
        driver = LoginKit.settings("13600000001", "阿七")
        // With no password yet, the row goes straight to SetNewPasswordActivity; later, once one
        // is set, it asks to confirm and to verify first.
        driver.tap("Safe").tap(R.id.llLoginPassword).until("the set page") { top is SetNewPasswordActivity }
        driver.type(R.id.etPassword, "pw1111").type(R.id.etPasswordConfirm, "pw1112").tap(R.id.tvFinish)
        // The mismatch toast is asserted right after the tap, with no wait.
        assertEquals("密码不一致，请重新输入", toast())
        driver.type(R.id.etPasswordConfirm, "pw1111").tap(R.id.tvFinish).until("saved") { toast() == "密码设置成功" }
        // The store keeps a hash, so the expected value goes through the same hash function the
        // server module exports.
        assertEquals(hash("pw1111"), me().password)
        // set now: confirm, verify by the old password
        driver.until("the settings") { top.javaClass.simpleName == "SettingActivity" && UserHelper.isSettingPwd() }
        driver.tap(R.id.llLoginPassword).shows("您需要修改密码？").tap("确认").until("the verify page") { top is VerifyAuthActivity }
        driver.tap(R.id.tvPassword).until("the change page") { top is SetNewPasswordActivity }
        // With every field empty, finish stays disabled.
        assertFalse(driver.enabled(R.id.tvFinish))
        // The wait needs the new hash in the store and the page closed, so it passes only once the
        // app has handled the reply.
        driver.type(R.id.etOldPassword, "pw1111").type(R.id.etPassword, "pw2222").type(R.id.etPasswordConfirm, "pw2222")
            .tap(R.id.tvFinish).until("changed") { me().password == hash("pw2222") && top !is SetNewPasswordActivity }
    }

    @Test
    fun phoneIsChangedByACodeToTheNewNumber() {
        driver = LoginKit.settings("13600000002", "阿八")
        // The dialog masks the bound number, 13600000002 shown as 136****0002.
        driver.tap("Safe").tap(R.id.llMobilePhone).shows("当前绑定的手机号为\n+86 136****0002").tap("更换")
            .until("the change page") { top is ChangePhoneActivity && "更换手机号" in texts() }
        // Ten digits are keyed one at a time and the send button is still hidden; the eleventh
        // digit comes next, then the tap on send.
        driver.keys(R.id.etPhone, "1360000000")
        assertFalse(driver.top.findViewById<android.view.View>(R.id.tvSendCode).isShown)
        driver.keys(R.id.etPhone, "9").tap(R.id.tvSendCode)
        // The code is read from the server's last SMS to the new number, so the test never fixes
        // its value.
        val code = driver.until("the code texted") { server.lastSmsCode("13600000009") != null }.server.lastSmsCode("13600000009")!!
        driver.type(R.id.etCode, code).tap(R.id.tvConfirm).until("changed") { toast() == "已更换" }
        // Found by nickname because the phone is what changed; single also fails if more than one
        // user has that nickname.
        assertEquals("13600000009", driver.server.store.users.values.single { it.nickname == "阿八" }.phone)
    }

    @Test
    fun anotherDevicesSessionIsListedAndEnded() {
        driver = LoginKit.settings("13600000003", "阿九")
        // A password is put straight into the store so the other device can log in by id and
        // password.
        me().password = hash("pw3333")
        // LoginKit.api sends the Browser header Other phone, which the records page lists after
        // the nickname below.
        val other = driver.api("user/idLogin", """{"id":"${me().id}","password":"pw3333"}""").getJSONObject("data").getString("token")
        driver.tap("Safe").tap(R.id.llLoginDevice).until("the records") { top is LoginRecordActivity && "(阿九) Other phone" in texts() }
        // 暂无数据 is the list's empty text, so the wait needs the toast and an empty list together.
        driver.tap(R.id.tvQuit).until("ended") { toast() == "退出成功" && "暂无数据" in texts() }
        assertFalse(other in driver.server.store.sessions)
        // The other device's token is gone from the server, and a call with it is answered with
        // code 401.
        assertEquals("401", driver.api("user/loginLogList", "{}", other).getString("code"))
    }

    @Test
    fun anAddedAccountIsSwitchedBackToTheFirst() {
        // The device number differs from the account's phone, so the one-key login below signs in
        // a second account.
        driver = LoginKit.settings("13600000004", "阿十", devicePhone = "13600000005")
        val first = me().id
        driver.tap(R.id.llChangeAccount).until("the accounts") { top is SwitchAccountActivity && "阿十" in texts() }
        driver.tap("添加账号").until("the one-key page") { top is LoginAuthActivity }
        // activities.size == 1 checks that the second login leaves only home on the stack, without
        // the first account's screens.
        driver.tap("本机号码一键登录").tap("同意并继续").until("home as the second") { top is MainActivity && activities.size == 1 && UserHelper.getUser()?.phone == "13600000005" }
        // The second account is expected to be listed as 用户 followed by first + 1, so the test
        // relies on the server giving it the next id.
        driver.tap(R.id.tvMe).tap(R.id.llSetting).tap(R.id.llChangeAccount)
            .until("both accounts") { top is SwitchAccountActivity && texts().containsAll(listOf("阿十", "用户${first + 1}")) }
        // A copy of the stack taken before the tap, so the wait can tell a newly started
        // MainActivity from the old one.
        val before = driver.activities.toList()
        driver.tap("阿十").until("relaunched") { top is MainActivity && top !in before }
        // The token the app saved after switching must belong to the first account on the server.
        assertEquals(first, driver.server.store.sessions[UserHelper.getToken()]?.userId)
        // his profile is loaded again: the me tab, the settings, and the accounts with his check
        driver.tap(R.id.tvMe).until("his me tab") { texts().containsAll(listOf("阿十", "圈号：$first")) }
        driver.tap(R.id.llSetting).until("his settings") { top.javaClass.simpleName == "SettingActivity" && "$first" in texts() }
        driver.tap("Safe").until("his phone") { "136****0004" in texts() }
        driver.tap(R.id.llChangeAccount).until("both accounts") { top is SwitchAccountActivity && texts().containsAll(listOf("阿十", "用户${first + 1}")) }
        // Rows are found by llRoot and count as checked when their ivCheck is shown; exactly one,
        // named 阿十, must be.
        val checked = driver.views().filter { it.id == R.id.llRoot && it.findViewById<View>(R.id.ivCheck)?.isShown == true }
        assertEquals(listOf("阿十"), checked.map { it.findViewById<TextView>(R.id.tvNickName).text.toString() })
    }

    @Test
    fun logOutEndsTheSessionAndIm() {
        // signed in by the one-key page, which also connects IM
        driver = LoginKit.firstLaunch("13600000006").until("the one-key page") { top is LoginAuthActivity }
        // Waiting for IMHelper.isLoginSuccess makes sure IM is connected, so a false flag after
        // logout means logout ended it.
        driver.tap("本机号码一键登录").tap("同意并继续").until("home, IM connected") { top is MainActivity && IMHelper.isLoginSuccess }
        driver.tap(R.id.tvMe).tap(R.id.llSetting).until("the settings") { top.javaClass.simpleName == "SettingActivity" }
        // Read before the exit tap, because logout clears the saved token, as the last assertion
        // checks.
        val token = UserHelper.getToken()
        driver.tap(R.id.tvExit).until("the login page") { top is LoginAuthActivity }
        // Both the IM flag and the server-side session must be gone.
        assertFalse(IMHelper.isLoginSuccess || token in driver.server.store.sessions)
        assertEquals("", UserHelper.getToken())
    }

    @Test
    fun accountIsDeletedWithTheTextedCode() {
        driver = LoginKit.settings("13600000007", "阿五", devicePhone = "13600000000")
        val id = me().id
        driver.tap(R.id.llLogout).until("the delete page") { top is LogoutActivity }
        // Delete stays disabled until the agreement link is tapped; tapSpan calls the span's
        // onClick directly.
        assertFalse(driver.enabled(R.id.tvLogout))
        driver.tapSpan(R.id.tvAgreement, "我已阅读并同意")
        assertTrue(driver.enabled(R.id.tvLogout))
        driver.tap(R.id.tvLogout).shows("确认注销账号？注销后将不可恢复。").tap("确认").until("step 2") { top is LogoutStep2Activity }
        // Kept so its result code can still be read after it finishes.
        val step2 = driver.top
        // The prompt masks the account's own number, 13600000007 shown as 136****0007.
        assertTrue("为保护账号安全，请输入当前手机号136****0007收到的6位数验证码" in driver.texts())
        val code = driver.until("the code texted") { server.lastSmsCode("13600000007") != null }.server.lastSmsCode("13600000007")!!
        // 222222 if the sent code happens to be 111111, otherwise 111111, so the typed code never
        // matches the sent one.
        driver.type(R.id.etCode, if (code == "111111") "222222" else "111111").tap(R.id.tvFinish)
            .until("the wrong code message") { toast() == "验证码错误，请重新输入" }
        // The last notice is matched by substring because its text holds more than this phrase;
        // confirming it leads to the login page.
        driver.type(R.id.etCode, code).tap(R.id.tvFinish).until("the last notice") { texts().any { "7个工作日后完成注销" in it } }.tap("确认")
            .until("the login page") { top is LoginAuthActivity }
        // The account must be removed from the server's store.
        assertNull(driver.server.store.users[id])
        // Step 2 must have set RESULT_OK before finishing; Robolectric's shadow keeps it readable
        // afterwards.
        assertEquals(Activity.RESULT_OK, shadowOf(step2).resultCode)
    }
}
