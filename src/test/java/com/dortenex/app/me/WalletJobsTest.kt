package com.dortenex.app.me

import android.view.View
import com.dortenex.app.R
import com.dortenex.app.run.AppDriver
import com.dortenex.app.ui.activity.user.ChangePayPasswordActivity
import com.dortenex.app.ui.activity.user.ChangePayPasswordVerifyCodeActivity
import com.dortenex.app.ui.activity.user.VerifyLoginPasswordActivity
import com.dortenex.app.ui.activity.wallet.WalletActivity
import com.dortenex.app.ui.activity.wallet.WalletDetailActivity
import com.dortenex.app.ui.activity.wallet.WalletSetPasswordActivity
import com.dortenex.app.ui.activity.wallet.WithdrawActivity
import com.dortenex.app.ui.activity.wallet.WithdrawalDetailsActivity
import com.dortenex.standin.server.StandInServer
import com.dortenex.standin.server.hash
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 16: the wallet (J26–J29), with coins from the server's invite reward. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class WalletJobsTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own server and driver.
     */
    private val driver = AppDriver(StandInServer.start())
    private val server = driver.server

    /**
     * finish tears down the activities, stops the server and clears the system properties the
     * driver set, so the next test starts clean.
     */
    @After
    fun tearDown() = driver.finish()

    private fun wallet() = driver.onMeTab().openFromMe(R.id.llWallet, WalletActivity::class.java)

    @Test
    fun firstOpenSetsTheWalletPassword() {
        server.invited(100)
        assertEquals(1, server.store.byPhone(PHONE)!!.unread["balance"])
        wallet().shows("100")
        // The two entries differ, so the password is refused; the next pair matches and is saved
        // on the server as the hash of "123456".
        driver.keypad("123456").keypad("654321").toast("两次密码不一致，请重新输入")
        driver.keypad("123456").keypad("123456").toast("设置成功")
        assertEquals(hash("123456"), driver.me.walletPassword)
        assertEquals(0, driver.me.unread["balance"])
    }

    @Test
    fun statementAndWithdrawalStatus() {
        val mine = server.invited(200)
        mine.post("user/editWalletPwd", """{"password":"123456"}""")
        // The withdrawal is filed through the API with the password set just above, so the app
        // only has to show its state.
        mine.post("ydmWithdraw", """{"account":"shan@example.com","realName":"阿山","amount":100,"walletPassword":"123456"}""")
        wallet().open(R.id.tvRightText, WalletDetailActivity::class.java).shows("审核中")
        // The statement should list the reward (+100) and the withdrawal (-100); the on-screen
        // texts are the failure message.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("+100", "-100")))
        // tap by text takes the last visible match in the front layer.
        driver.tap("-100").until("the withdrawal") { top is WithdrawalDetailsActivity }.shows("支付宝余额")
        // single fails unless exactly one withdrawal was stored.
        val w = server.store.withdrawals.values.single()
        assertTrue(driver.texts().containsAll(listOf("审核中", w.orderNo, "shan@example.com")))
        driver.tap(R.id.llOrder).toast("已复制")
    }

    /** issue 45: a withdrawal paid out (status 3) shows when it was completed */
    @Test
    fun paidWithdrawalShowsItsCompletionTime() {
        val mine = server.invited(100)
        mine.post("user/editWalletPwd", """{"password":"123456"}""")
        mine.post("ydmWithdraw", """{"account":"shan@example.com","realName":"阿山","amount":100,"walletPassword":"123456"}""")
        // The record is changed in the store before the screens open, so the app loads status 3
        // with its completion time.
        server.store.withdrawals.values.single().apply { status = 3; examineTime = System.currentTimeMillis() }
        wallet().open(R.id.tvRightText, WalletDetailActivity::class.java).tap("-100").until("the withdrawal") { top is WithdrawalDetailsActivity }.shows("审核通过")
        assertEquals(View.VISIBLE, driver.top.findViewById<View>(R.id.tvTimeThree).visibility)
    }

    @Test
    fun withdrawChecksAmountAndPassword() {
        server.invited(100).post("user/editWalletPwd", """{"password":"123456"}""")
        wallet().open(R.id.tvWithdraw, WithdrawActivity::class.java)
        val confirm = driver.top.findViewById<View>(R.id.tvConfirmWithdraw)
        driver.type(R.id.etAccount, "shan@example.com").type(R.id.etRealName, "阿山").type(R.id.etWithdraw, "150")
        assertTrue(confirm.isEnabled)
        // The button is enabled, but 150 is not a multiple of 100, so the withdrawal is refused.
        driver.tap(R.id.tvConfirmWithdraw).toast("提现金额必须是100的整数或倍数")
        driver.type(R.id.etWithdraw, "200")
        assertEquals(View.VISIBLE, driver.top.findViewById<View>(R.id.tvTipsWithdraw).visibility)
        // 200 is a valid multiple but exceeds the 100-coin balance.
        driver.tap(R.id.tvConfirmWithdraw).toast("输入金额超过金币余额")
        driver.type(R.id.etWithdraw, "100").shows("到账金额为：100元")
        driver.tap(R.id.tvConfirmWithdraw).shows("100.00")
        // A wrong password shows the tip and leaves the balance at 100.
        driver.keypad("000000").until("the wrong-password tip") { top.findViewById<View>(R.id.tvWrongTips)?.isShown == true }
        assertEquals(100, driver.me.balance)
        // Closing the keypad and confirming again brings up a fresh keypad for the same amount.
        driver.tap(R.id.ivClose).tap(R.id.tvConfirmWithdraw).shows("100.00")
        driver.keypad("123456").toast("提现申请成功").until("the wallet") { top is WalletActivity }
        assertEquals(0, driver.me.balance)
        val row = server.store.ledger.last()
        // The last ledger row is the withdrawal: method 2, amount 100, balance after 100 - 100 =
        // 0.
        assertEquals(listOf(2, 100, 0), listOf(row.changeMethod, row.amount, row.totalAmount))
        assertEquals("shan@example.com", server.store.withdrawals[row.withdrawId]!!.account)
    }

    @Test
    fun resetWalletPasswordBySmsAndLoginPassword() {
        val mine = server.invited(0)
        mine.post("user/editWalletPwd", """{"password":"123456"}""")
        mine.post("user/initPwd", """{"password":"abc12345"}""")
        wallet().open(R.id.tvPaySetting, ChangePayPasswordActivity::class.java)
            .open(R.id.llPhone, ChangePayPasswordVerifyCodeActivity::class.java)
            .until("the SMS code") { server.lastSmsCode(PHONE) != null }
        // A made-up code is refused before the real one, read from the server, is entered.
        driver.keypad("000000").toast("验证码错误或已过期")
        // The step after the code check gets 20 seconds instead of the default 8.
        driver.keypad(server.lastSmsCode(PHONE)!!).until("the login password step", 20_000) { top is VerifyLoginPasswordActivity }
        driver.type(R.id.etPassword, "wrong").tap(R.id.tvFinish).toast("密码错误")
        driver.type(R.id.etPassword, "abc12345").tap(R.id.tvFinish).until("the keypad") { top is WalletSetPasswordActivity }
        driver.keypad("654321").keypad("654321").toast("设置成功")
        assertEquals(hash("654321"), driver.me.walletPassword)
    }
}
