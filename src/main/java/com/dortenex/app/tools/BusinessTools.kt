package com.dortenex.app.tools

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.dortenex.app.R
import com.dortenex.app.im.ImGroupHelper
import com.dortenex.app.tools.Tool.toastCircle
import com.dortenex.app.ui.activity.circle.AddInfoActivity
import com.dortenex.app.ui.activity.user.UserDetailsActivity
import com.dortenex.app.ui.popup.XpopupUtils
import com.dortenex.app.vm.AppVM
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.imageSelector.ImagePicker
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import io.rong.imkit.manager.IMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * The app's business constants (shared with the server) and the helpers many screens use.
 */
object BusinessTools {

    /** What a report is about (the report's `type`). */
    enum class ReportType(val type: Int) {
        Posts(1), Comment(2), User(3), Circles(4), Group(5)
    }

    /** What a detail screen did to a post's like; its result extra "isLikePost", a net count (0 = nothing, -1 = unliked). */
    enum class LikePostState(val state: Int) {
        Normal(0), LikePost(1), CancelLikePost(-1)
    }

    /** What a detail screen did to a post's collection; its result extra "isCollectPost", a net count (0 = nothing, -1 = uncollected). */
    enum class CollectPostState(val state: Int) {
        Normal(0), CollectPost(1), CancelCollectPost(-1)
    }

    /**
     * How users came into a circle (the system post's messageType): SCAN through the QR code an
     * inviter shared, INVITE invited by a member, TRANSFER the circle handed over to them.
     */
    enum class JoinSource(val source: Int) {
        SCAN(1), INVITE(2), TRANSFER(3)
    }

    /** What the input panel under a text field shows. */
    enum class KeyboardStatus { Keyboard, Emoji, Audio }

    /** A permission the user refused, as the popup that sends him to the settings explains it. */
    enum class PermissionPopupType(val title: String, val content: String) {
        Camera("相机权限未开启", "请在系统设置中允许圈屿使用相机，以便拍摄照片和扫描二维码"),
        Position("位置权限未开启", "请在系统设置中允许圈屿获取位置信息"),
        PhotoAlbum("相册权限未开启", "请在系统设置中允许圈屿访问相册，以便选择图片和视频"),
        Mike("麦克风权限未开启", "请在系统设置中允许圈屿使用麦克风，以便录制语音")
    }

    /** Where a friend request starts from (NewFriendActivity's "SOURCE"); sourceId is the recommending user, group ... */
    enum class UserSource(val source: Int) {
        Recommend(1), Group(2), Scan(3);

        fun getDesc(sourceId: String): String = when (this) {
            Recommend -> "来自好友推荐"
            Group -> "来自群聊"
            Scan -> "来自扫一扫"
        }
    }

    /** Which list of the interaction page a post detail was opened from ("FROM_INTERACTIVE"). */
    enum class FromInteractive(val type: Int) {
        Collect(1), Like(2)
    }

    /**
     * Why a user page shows no posts (topic/myTopic's noDataType; "" = it has posts): the user
     * posted nothing, hides his posts from me, or posted only in circles I'm not in.
     */
    enum class NoDataType(val type: String) {
        NoData("1"), Shield("2"), NoIntersection("3")
    }

    /** What a visitor looked at (visitor/groupList's visitorType). */
    enum class VisitorType(val type: Int) {
        Homepage(1), Posts(2), FriendCircles(3)
    }

    /** The kind of IM account (the user's extKefu): the customer-service account. */
    enum class UserType(val type: String) {
        KeFu("1")
    }

    /** y offset of the toasts the shared code shows (RefreshTokenInterceptor); screens set it, 0 by default. */
    private var toastOffset = 0
    val circleHeight get() = toastOffset

    fun setCircleHeight(height: Int) {
        toastOffset = height
    }

    /**
     * Opens the user's page. From outside an activity (no activity on top) it opens in a new task.
     */
    fun toUserDetail(userId: Int?) {
        val context: Context = ActivityUtils.getTopActivity() ?: AndroidKTX.context
        val intent = Intent(context, UserDetailsActivity::class.java).putExtra(UserDetailsActivity.UID, userId ?: 0)
        if (context === AndroidKTX.context) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Whether the signed-in user may publish (posts, answers, comments): not while his account is
     * restricted (status other than 0), which a toast says.
     */
    fun checkCanPushMore(context: Context): Boolean {
        val status = UserHelper.getUser()?.status ?: 0
        if (status != 0) context.toastCircle("你的账号已被限制发布内容")
        return status == 0
    }

    /** [length] random capital letters and digits, e.g. an invite code. */
    fun generateRandomString(length: Int = 6): String {
        val chars = ('A'..'Z') + ('0'..'9')
        return (1..length).map { chars.random() }.joinToString("")
    }

    /** [count] placeholder items for a grid whose cells draw themselves by position (the emoji keyboards). */
    fun getFakeList(count: Int): List<String> = List(count.coerceAtLeast(0)) { it.toString() }

    /** The picture selector was refused [denied] permissions: the popup that leads to the settings. */
    fun rejectPermission(denied: List<String>) {
        val type = when {
            denied.any { it == Manifest.permission.CAMERA } -> PermissionPopupType.Camera
            denied.any { it == Manifest.permission.RECORD_AUDIO } -> PermissionPopupType.Mike
            denied.any { it.contains("LOCATION") } -> PermissionPopupType.Position
            else -> PermissionPopupType.PhotoAlbum
        }
        XpopupUtils.showDeniedPermissionPopup(type)
    }

    /** The picture selector in the app's colours. */
    fun defaultUIStyle() = PictureSelectorStyle().apply {
        selectMainStyle = SelectMainStyle().apply {
            setSelectNumberStyle(true)
            setSelectNormalText("完成")
            setSelectText("完成")
            setSelectTextColor(AndroidKTX.context.getColor(R.color.main_color))
        }
    }

    /** A picture of [view] as it is laid out now. */
    fun createBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    // ---- QR codes: dortenex://qr?type=user|group|circle&id=..[&inviter=..&expires=..]
    private const val QR_SCHEME = "dortenex"
    private const val QR_HOST = "qr"
    /** how long a group or circle QR code lets others join */
    private val QR_VALIDITY = TimeUnit.DAYS.toMillis(7)

    /** The signed-in user's QR code: scanning it opens his page. */
    fun generateUserQrString(): String = qrString("user", UserHelper.getUserId())

    /** The QR code that invites to join group [groupId], and until when it does (ms). */
    fun generateGroupQrString(groupId: String): Pair<String, Long> = inviteQrString("group", groupId)

    /** The QR code that invites to join circle [circleId], and until when it does (ms). */
    fun generateCircleQrString(circleId: Int): Pair<String, Long> = inviteQrString("circle", circleId.toString())

    private fun inviteQrString(type: String, id: String): Pair<String, Long> {
        val expires = System.currentTimeMillis() + QR_VALIDITY
        return qrString(type, id, "inviter" to UserHelper.getUserId(), "expires" to expires.toString()) to expires
    }

    private fun qrString(type: String, id: String, vararg more: Pair<String, String>): String =
        Uri.Builder().scheme(QR_SCHEME).authority(QR_HOST)
            .appendQueryParameter("type", type).appendQueryParameter("id", id)
            .apply { more.forEach { appendQueryParameter(it.first, it.second) } }
            .build().toString()

    /**
     * A scanned QR code: a user's opens his page, a group's or circle's the screen that joins it
     * (AddInfoActivity, as scanned: JoinSource.SCAN). Anything else, or an expired invite, is told
     * in a toast.
     */
    fun scanResult(result: String?) {
        val uri = result?.let { Uri.parse(it) }?.takeIf { it.scheme == QR_SCHEME && it.authority == QR_HOST }
        val type = uri?.getQueryParameter("type")
        val id = uri?.getQueryParameter("id").orEmpty()
        val inviter = uri?.getQueryParameter("inviter").orEmpty()
        val expired = (uri?.getQueryParameter("expires")?.toLongOrNull() ?: Long.MAX_VALUE) < System.currentTimeMillis()
        val activity = ActivityUtils.getTopActivity()
        when {
            id.isEmpty() -> activity.toastCircle("无法识别该二维码")
            type == "user" -> toUserDetail(id.toIntOrNull())
            expired -> activity.toastCircle("该二维码已过期")
            type == "group" -> ImGroupHelper.checkIsAddGroup(id) { _, isAdd ->
                activity.startActivity(
                    Intent(activity, AddInfoActivity::class.java)
                        .putExtra(AddInfoActivity.GROUP_ID, id)
                        .putExtra(AddInfoActivity.INVITE_USER_ID, inviter)
                        .putExtra(AddInfoActivity.SOURCE, JoinSource.SCAN.source)
                        .putExtra(AddInfoActivity.IS_ADD, isAdd)
                )
            }
            type == "circle" -> AppVM.getCircleInfo(id) { info ->
                if (info == null) activity.toastCircle("该圈子不存在")
                else activity.startActivity(
                    Intent(activity, AddInfoActivity::class.java)
                        .putExtra(AddInfoActivity.CIRCLE_INFO, Gson().toJson(info.apply { rankList = null; userList = null }))
                        .putExtra(AddInfoActivity.INVITE_USER_ID, inviter)
                        .putExtra(AddInfoActivity.SOURCE, JoinSource.SCAN.source)
                        .putExtra(AddInfoActivity.IS_ADD, info.joinFlag == true)
                )
            }
            else -> activity.toastCircle("无法识别该二维码")
        }
    }

    /** Saves the video at [url] (a chat message's) to the gallery, telling how it went. */
    fun downloadVideo(url: String?) {
        if (url.isNullOrEmpty()) return
        GlobalScope.launch(Dispatchers.Main) {
            val saved = VideoSaver.downloadAndSaveVideoToGallerySuspend(url) != null
            toastCircle(if (saved) "已保存至相册" else "保存失败", error = !saved)
        }
    }

    /** The picture selector of the chat's "more" panel: up to 9 images or videos; closing it is an error. */
    fun openPictureSelector(callback: IMManager.Callback<MutableList<LocalMedia>>) {
        ImagePicker.simplerSelector(
            ActivityUtils.getTopActivity(), SelectMimeType.ofAll(), 9, 0, 9, SelectModeConfig.MULTIPLE,
            uiStyle = defaultUIStyle(),
            onRejectPermission = { rejectPermission(it) },
            onOcVideoLimit = { onVideoLimit() }
        ) { picked -> if (picked == null) callback.onError() else callback.onSuccess(picked.toMutableList()) }
    }

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /** The picker refused another video. */
    fun onVideoLimit() = toastCircle("选择的视频数量已达上限")

    /** The extension of [fileName] without the dot ("" when it has none). */
    fun getExtension(fileName: String): String = fileName.substringAfterLast('.', "")
}
