/*
 * Checks the QR screens: the user's own card, a group's code reached from the group chat's
 * settings, and scanning codes for a person, a group, a circle, an expired invite and a foreign
 * link. The codes are read back from real pixels with WeChatQRCodeDetector, so graphics run in
 * native mode. shownQr takes the bitmap from ivQrcode and saveShownCard taps save and decodes the
 * PNG the gallery got; each card test requires both to hold the same link. Scanning goes through
 * the scan helper, which points the camera at an image file named in a system property, and
 * tearDown clears that property.
 */
package com.dortenex.app.searchmedia

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import com.dortenex.app.R
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.ui.activity.circle.AddInfoActivity
import com.dortenex.app.ui.activity.circle.CircleMeQrCodeActivity
import com.dortenex.app.ui.activity.circle.QrCodeActivity
import com.dortenex.app.ui.activity.im.GroupInfoActivity
import com.dortenex.app.ui.activity.user.UserDetailsActivity
import com.king.wechat.qrcode.WeChatQRCodeDetector
import io.rong.imkit.conversation.RongConversationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** J84–J86: my QR card, a group's QR code, scanning codes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrJobsTest : JobTest() {
    @After
    override fun tearDown() {
        // The base teardown runs first, then the camera image property set by sees is cleared so a
        // later test does not scan this test's picture.
        super.tearDown()
        System.clearProperty("camera.image")
    }

    /** the QR code the screen shows, on white as the screen shows it */
    private fun shownQr(): Bitmap? = (driver.top.findViewById<ImageView>(R.id.ivQrcode).drawable as? BitmapDrawable)?.bitmap?.let(::onWhite)

    /** saves the screen's card: the toast, and the link of the code in the picture the gallery got */
    private fun saveShownCard(): String {
        // A fresh Gallery holds only this save, so single requires exactly one saved file.
        val gallery = Gallery.install()
        driver.tap(R.id.tvSave).until("the save") { world.toast() == "已保存至相册" }
        val (name, bytes) = gallery.saved.entries.single()
        assertTrue(name.endsWith(".PNG", ignoreCase = true))
        // The saved bytes are decoded again and given a white margin; single requires exactly one
        // code in the picture.
        return WeChatQRCodeDetector.detectAndDecode(onWhite(BitmapFactory.decodeByteArray(bytes.toByteArray(), 0, bytes.size()))).single()
    }

    @Test
    fun myQrCardShowsMyCodeAndSaves() {
        val me = world.user("13800000001", "阿山")
        driver.signedIn(me.phone).tap(R.id.tvMe).tap(R.id.llQrCode)
            .until("my QR card") { top is CircleMeQrCodeActivity && shownQr() != null }
        assertTrue("阿山" in driver.texts())
        val shown = WeChatQRCodeDetector.detectAndDecode(shownQr()).single()
        val link = Uri.parse(shown)
        // The card's link carries type user and this user's id.
        assertEquals(listOf("user", "${me.id}"), listOf(link.getQueryParameter("type"), link.getQueryParameter("id")))
        assertEquals(shown, saveShownCard())
    }

    @Test
    fun groupQrCodeFromTheChatShowsAndSaves() {
        val me = world.user("13800000001", "阿山")
        val lin = world.user("13800000002", "小林")
        // The group holds both users, and the message puts it in the chat list.
        val club = world.group("g1", "爬山小分队", me, lin)
        world.text(lin, club, "周六爬山集合")
        // The group name is tapped first in the list and then in the chat's title to reach the
        // settings.
        driver.signedIn(me.phone).tap(R.id.tvMessage).until("the group chat in the list") { "爬山小分队" in texts() }
            .tap("爬山小分队").until("the chat") { top is RongConversationActivity }
            .tap("爬山小分队").until("the group's settings") { top is GroupInfoActivity }.run(500)
            .tap(R.id.llGroupQr).until("the group's QR code") { top is QrCodeActivity && shownQr() != null }
        assertTrue(driver.texts().containsAll(listOf("群聊：爬山小分队", "扫一扫上方二维码，加入群聊")))
        val shown = WeChatQRCodeDetector.detectAndDecode(shownQr()).single()
        val link = Uri.parse(shown)
        // The group link carries its type, the group's id and the signed-in user as inviter.
        assertEquals(listOf("group", "g1", "${me.id}"), listOf("type", "id", "inviter").map { link.getQueryParameter(it) })
        assertEquals(shown, saveShownCard())
    }

    @Test
    fun scanningOpensThePersonTheGroupOrTheCircle() {
        val me = world.user("13800000001", "阿山")
        val lin = world.user("13800000002", "小林")
        // The group has only its owner, so the join screen shows a count of (1); the circle is
        // likewise created by that user alone.
        world.group("g1", "爬山小分队", lin)
        val circle = (world.api(lin, "circle/createCircle", """{"name":"登山"}""") as org.json.JSONObject).getInt("id")
        driver.signedIn(me.phone).tap(R.id.tvMessage)
        val main = driver.top
        // the camera is asked for with the code's reason first (the system's dialog: AppDriver allows)
        sees(BusinessTools.generateUserQrString())
        // The first scan asks for the camera with the app's own reason, and tapping confirm agrees
        // to it.
        driver.openScan().until("the reason") { texts().containsAll(listOf("权限请求", "扫描二维码需要使用相机权限，用于识别二维码")) }
        driver.tap("确认").until("the person") { top is UserDetailsActivity }
        assertEquals(me.id, driver.top.intent.getIntExtra(UserDetailsActivity.UID, 0))
        driver.top.finish()
        // The group code is the first value of the returned pair, kept so an expired copy can be
        // made later.
        val group = BusinessTools.generateGroupQrString("g1").first
        driver.until("home") { top === main }.scan(group)
            .until("the group join") { top is AddInfoActivity && "加入群聊" in texts() && "爬山小分队(1)" in texts() }
        driver.top.finish()
        driver.until("home") { top === main }.scan(BusinessTools.generateCircleQrString(circle).first)
            .until("the circle join") { top is AddInfoActivity && "加入圈子" in texts() && "登山(1)" in texts() }
        driver.top.finish()
        // an expired invite and a foreign code get the code's messages
        driver.until("home") { top === main }.scan(group.replace(Regex("expires=\\d+"), "expires=1"))
        assertEquals("该二维码已过期", world.toast())
        // A link that is no app code gets the cannot-recognise toast.
        driver.scan("https://example.com/")
        assertEquals("无法识别该二维码", world.toast())
    }
}
