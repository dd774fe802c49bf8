/*
 * Opens the PictureSelector gallery with Glide as its image loader, sends its permission checks
 * through PermissionUtils, and hands the picked media back through a plain Kotlin callback.
 * simplerSelector builds the whole selector chain in one call. A permission request may first pass
 * through the caller's explanation prompt. Denials and the video-limit tip go to optional
 * callbacks, and the result is optionally cropped before the callback sees it. fetchResult chooses
 * which of a media's paths to read; cropSquare reads through it and then writes the cut path it
 * prefers, so after a crop fetchResult returns the square file. GlideEngine holds no state and
 * forwards each load, pause and resume to Glide.
 */
package com.galrabex.androidktx.imageSelector

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.galrabex.androidktx.util.DirManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectLimitType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import com.luck.picture.lib.style.PictureSelectorStyle
import java.io.File
import kotlin.math.min

/**
 * Picks images/videos from the gallery or camera with PictureSelector.
 */
object ImagePicker {
    /** What the pick is for; its text explains the permission request. */
    enum class RequestText(val content: String) {
        /**
         * Each entry's content is only the text handed to onPermissionDes; the entry chosen does
         * not change which permissions are asked for.
         */
        QrCode("需要访问相册以选择含二维码的图片"),
        Avatar("需要访问相册和相机以设置头像"),
        Background("需要访问相册和相机以设置背景图"),
        Comment("需要访问相册和相机以在评论中添加图片"),
        Circle("需要访问相册和相机以发布图片和视频")
    }

    /**
     * Opens the picker. [mimeType] is a SelectMimeType (0 = all), [selectionMode] a
     * SelectModeConfig. Before a permission is asked for, [onPermissionDes] explains it (grant
     * with true; without it the request goes ahead); refused permissions go to
     * [onRejectPermission]; picking a video over the limit calls [onOcVideoLimit]. With
     * [enableCrop] each picked image is cut to its centred square, read back by fetchResult
     * ([cropOutside], the crop frame leaving the image for round avatars, needs no frame here).
     * [callback] gets the picked media, or null when the picker was closed.
     */
    fun simplerSelector(
        activity: Activity,
        mimeType: Int = SelectMimeType.ofImage(),
        maxSelect: Int = 1,
        minSelect: Int = 0,
        maxVideo: Int = 1,
        selectionMode: Int = SelectModeConfig.SINGLE,
        enableCrop: Boolean = false,
        cropOutside: Boolean = false,
        selectedData: List<LocalMedia>? = null,
        requestText: RequestText = RequestText.Comment,
        uiStyle: PictureSelectorStyle? = null,
        onRejectPermission: ((List<String>) -> Unit)? = null,
        onOcVideoLimit: (() -> Unit)? = null,
        onPermissionDes: ((content: String, grant: (Boolean) -> Unit) -> Unit)? = null,
        callback: (List<LocalMedia>?) -> Unit
    ) {
        // The selection mode is forced to SINGLE when maxSelect is 1 or less, so a caller's other
        // mode only takes effect with room for more than one item; a null selectedData preselects
        // nothing.
        PictureSelector.create(activity)
            .openGallery(mimeType)
            .setImageEngine(GlideEngine)
            .apply { if (uiStyle != null) setSelectorUIStyle(uiStyle) }
            .setSelectionMode(if (maxSelect > 1) selectionMode else SelectModeConfig.SINGLE)
            .setMaxSelectNum(maxSelect)
            .setMinSelectNum(minSelect)
            .setMaxVideoSelectNum(maxVideo)
            .isWithSelectVideoImage(true)
            .setSelectedData(selectedData ?: emptyList())
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                // PictureSelector calls this in place of its own permission request and is
                // answered through call.onCall with the permissions and a granted flag.
                override fun requestPermission(fragment: Fragment, permissions: Array<String>, call: OnRequestPermissionListener) {
                    // ask is kept as a lambda so it can run at once or only after the caller's
                    // prompt grants it.
                    val ask = {
                        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
                            // PermissionUtils reports the whole set as granted or denied, and that
                            // single flag goes back to the selector.
                            override fun onGranted() = call.onCall(permissions, true)
                            override fun onDenied() = call.onCall(permissions, false)
                        }).request()
                    }
                    // Without an explanation callback the system request runs directly; with one,
                    // grant(false) reports a denial to the selector without asking the system at
                    // all.
                    if (onPermissionDes == null) ask()
                    else onPermissionDes(requestText.content) { if (it) ask() else call.onCall(permissions, false) }
                }

                // Answers from the current grant state only; nothing is requested here.
                override fun hasPermissions(fragment: Fragment, permissions: Array<String>): Boolean =
                    PermissionUtils.isGranted(*permissions)
            })
            .setPermissionDeniedListener(object : OnPermissionDeniedListener {
                // The caller hears of the refused permissions first, then the selector's callback
                // is answered with false.
                override fun onDenied(fragment: Fragment, permissions: Array<String>, requestCode: Int, call: OnCallbackListener<Boolean>) {
                    onRejectPermission?.invoke(permissions.toList())
                    call.onCall(false)
                }
            })
            .setSelectLimitTipsListener(object : OnSelectLimitTipsListener {
                // Only the max-video limit is taken over, and only when onOcVideoLimit is given;
                // returning false for any other limit leaves that tip to the selector.
                override fun onSelectLimitTips(context: Context, media: LocalMedia?, config: SelectorConfig, limitType: Int): Boolean {
                    if (limitType != SelectLimitType.SELECT_MAX_VIDEO_SELECT_LIMIT || onOcVideoLimit == null) return false
                    onOcVideoLimit()
                    return true
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Cropping runs before callback, so the list the caller receives already carries
                // the cut paths and isCut flags.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (enableCrop) result.forEach { cropSquare(it) }
                    callback(result)
                }

                // Closing the picker without a choice is reported as null, which callers can tell
                // apart from an empty list.
                override fun onCancel() = callback(null)
            })
    }

    /** The file of [media] to use: the cropped one, else the compressed one, else the original. */
    fun fetchResult(media: LocalMedia): String = listOf(
        media.cutPath.takeIf { media.isCut }, media.compressPath, media.sandboxPath, media.realPath, media.path
    ).first { !it.isNullOrEmpty() }!!

    /** Cuts an image to its centred square, saved as the media's cut file. */
    private fun cropSquare(media: LocalMedia) {
        // Only image mime types are cropped; videos and items with no mime type pass through
        // unchanged.
        if (media.mimeType?.startsWith("image") != true) return
        // Reads through fetchResult, so a compressed or sandbox copy is used before the original;
        // a file that cannot be decoded leaves the media untouched.
        val src = BitmapFactory.decodeFile(fetchResult(media)) ?: return
        // Example: a 1200x800 image gives side 800 and offsets ((1200-800)/2, (800-800)/2) = (200,
        // 0), keeping the middle 800x800.
        val side = min(src.width, src.height)
        val square = Bitmap.createBitmap(src, (src.width - side) / 2, (src.height - side) / 2, side, side)
        // The square is written to DirManager.tempDir as a JPEG at quality 90.
        val out = File(DirManager.tempDir, "crop_${System.currentTimeMillis()}.jpg")
        out.outputStream().use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Setting cutPath together with isCut makes later fetchResult calls return this square
        // file, since the cut path is considered only while isCut is true.
        media.cutPath = out.absolutePath
        media.isCut = true
        // The crop size is recorded as the square side, not the source dimensions.
        media.setCropImageWidth(side)
        media.setCropImageHeight(side)
    }

    /**
     * Grid and album thumbnails are centre-cropped to fill their views, while preview loads keep
     * their aspect; the sized variant asks Glide for a maxWidth x maxHeight target.
     */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        /**
         * Pause and resume act on the Glide request manager of the given context.
         */
        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
