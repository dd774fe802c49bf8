/*
 * Opens the settings screen from the "me" tab and checks what each of its options does, against a
 * server started per test. The find-me switches change what another user's friend search returns.
 * The permission switches follow what the driver grants or denies. About opens a link outside the
 * app. Feedback, the support chat and its rating end up on the server. settings() signs in,
 * connects IM first when asked, and waits for the settings screen; each later tap waits for its
 * result before the next.
 */
package com.dortenex.app.me

import android.Manifest
import android.view.View
import android.widget.CompoundButton
import com.dortenex.app.R
import com.dortenex.app.run.AppDriver
import com.dortenex.app.ui.activity.setting.AboutActivity
import com.dortenex.app.ui.activity.setting.CustomerServiceCenterActivity
import com.dortenex.app.ui.activity.setting.ServiceScoreActivity
import com.dortenex.app.ui.activity.setting.SettingActivity
import com.dortenex.standin.server.StandInServer
import io.rong.imkit.conversation.RongConversationActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 15: the settings screen and what it opens (J17, J18, J23–J25). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN")
class SettingJobsTest {
    private val driver = AppDriver(StandInServer.start())
    private val server = driver.server

    @After
    fun tearDown() = driver.finish()

    /**
     * im must be true in tests that open the support chat; imOnline then runs before the settings
     * screen opens.
     */
    private fun settings(im: Boolean = false) = driver.onMeTab().apply { if (im) imOnline() }.openFromMe(R.id.llSetting, SettingActivity::class.java).shows("设置")

    /**
     * Reads the switch on whichever screen is on top when called.
     */
    private fun checked(id: Int) = driver.top.findViewById<CompoundButton>(id).isChecked

    /** issue 33: a new user's empty list keeps the me tab's header in sight, and a touch on 设置 reaches it */
    @Test
    fun newUserTouchesSettingsOnTheMeTab() {
        driver.onMeTab()
        // The empty-list text must not be among the shown texts, so the header with 设置 stays in
        // view.
        assertFalse(driver.texts().toString(), "暂无数据" in driver.texts())
        driver.tap("设置").until("the settings") { top is SettingActivity }
    }

    @Test
    fun findMeSwitchesChangeWhatOthersFind() {
        val other = Other(server, "13800000002", "小北")
        // A search counts as finding the user only when data is a JSON object; any other value, or
        // no data, counts as not found.
        fun finds(keyword: String) = other.call("GET", "friend/search?keyword=$keyword").opt("data") is JSONObject
        settings()
        val myId = driver.me.id.toString()
        // Both switches start on, and the user can be found by phone and by id.
        assertTrue(checked(R.id.switchPhone) && checked(R.id.switchAccount) && finds(PHONE) && finds(myId))
        driver.tap("Find me").tap(R.id.llFindPhone).until("by phone off") { !checked(R.id.switchPhone) }
        // Turning phone search off stores searchByPhone 2; phone search then fails while id search
        // still works.
        assertEquals(2, driver.me.profile["searchByPhone"])
        assertFalse(finds(PHONE))
        assertTrue(finds(myId))
        driver.tap(R.id.llFindAccount).until("by 圈号 off") { !checked(R.id.switchAccount) }
        assertFalse(finds(myId))
        // The switches act alone: phone search comes back on while id search stays off.
        driver.tap(R.id.llFindPhone).until("by phone on") { checked(R.id.switchPhone) }
        assertTrue(finds(PHONE))
    }

    @Test
    fun permissionSwitchesFollowTheSystem() {
        // Recording audio is denied and the camera is not, so only the camera request can be
        // granted.
        driver.denied += Manifest.permission.RECORD_AUDIO
        settings()
        assertFalse(checked(R.id.switchCamera) || checked(R.id.switchMicro))
        // off: asks; a grant re-reads the switches
        driver.tap("Permission").tap(R.id.clCamera).until("the camera switch") { checked(R.id.switchCamera) }
        // on: the app's details page, which this host has none of
        driver.tap(R.id.clCamera).toast("无法打开应用详情页")
        // refused: the third refusal shows the popup
        repeat(3) { driver.tap(R.id.clMirco) }
        // After three taps, the last permission request asked only for RECORD_AUDIO.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(driver.top).lastRequestedPermission.requestedPermissions.toList())
        driver.shows("麦克风权限未开启")
        assertFalse(checked(R.id.switchMicro))
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheLinks() {
        settings().open(R.id.llAbout, AboutActivity::class.java).shows("版本号1.1.16")
        driver.touch(driver.top.findViewById(R.id.llConvention))
        // driver.outside collects intents sent out of the app; the last one is the link's.
        val web = driver.outside.last()
        assertEquals("android.intent.action.VIEW" to "http://h5.portal.example/pages/page?type=convention", web.action to web.dataString)
    }

    @Test
    fun feedbackIsStoredAndSupportChatOpens() {
        settings(im = true).open(R.id.llCustomer, CustomerServiceCenterActivity::class.java).shows("客服中心")
        driver.tap(R.id.tvConfirm).run(500)
        // Submitting with no text stores nothing.
        assertTrue(server.store.feedback.isEmpty())
        driver.type(R.id.etContent, "希望加夜间模式").tap(R.id.tvConfirm).toast("反馈成功")
        // Feedback is stored as pairs of user id and text.
        assertEquals(listOf(driver.me.id to "希望加夜间模式"), server.store.feedback)
        // After success the screen closes back to settings.
        driver.until("back to the settings") { top is SettingActivity }
        driver.open(R.id.llCustomer, CustomerServiceCenterActivity::class.java).run(500)
            .open(R.id.llContactCustomerService, RongConversationActivity::class.java).shows("客服")
        // The conversation targets the support user's id from the store, passed as a string extra.
        assertEquals(server.store.kefu.id.toString(), driver.top.intent.getStringExtra("targetId"))
    }

    @Test
    fun rateTheSupportAgent() {
        settings(im = true).open(R.id.llCustomer, CustomerServiceCenterActivity::class.java).run(500)
            .open(R.id.llContactCustomerService, RongConversationActivity::class.java).shows("客服")
        // Touching the title bar's middle view opens the rating screen.
        driver.touch(driver.top.findViewById<io.rong.imkit.widget.TitleBar>(io.rong.imkit.R.id.rc_title_bar).middleView)
        driver.until("the rating screen") { top is ServiceScoreActivity }
        driver.tap(R.id.tvSubmit).toast("请至少选择一个评分")
        // A submit with no star shows a toast and stores no score.
        assertTrue(server.store.scores.isEmpty())
        driver.tap(R.id.ivStar4).tap(R.id.tvSubmit).toast("提交成功").shows("已提交")
        // The fourth star gives a score of 4; after submitting, the stars can no longer be
        // touched.
        assertFalse(driver.top.findViewById<View>(R.id.ivStar1).isEnabled)
        val score = server.store.scores.single()
        // The score row holds the user's id, the support user's id as a string, and the number of
        // stars chosen.
        assertEquals(listOf(driver.me.id, server.store.kefu.id.toString(), 4), listOf(score["userId"], score["kefuId"], score["score"]))
    }
}
