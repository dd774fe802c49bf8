/*
 * Shows a shareable QR code for either a group or a circle, chosen by a boolean intent extra, and
 * lets the user save the whole page to the photo album. On start, a coroutine tied to the activity
 * lifecycle builds the QR text and waits for the logo bitmap from loadBitmapFromUrl. It then draws
 * the code with that logo at fixed sizes. The save button captures the root layout with the back
 * button hidden. The lazy intent extras and the size fields are read-only state shared by both
 * paths.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityCircleQrcodeBinding
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Qr
import com.dortenex.app.tools.Tool
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 功能：二维码分享页面
 */
class QrCodeActivity:AdapterPtActivity<ActivityCircleQrcodeBinding>() {
    companion object{
        const val IS_GROUP="IS_GROUP"
        const val GROUP_NAME="GROUP_NAME"
        /**
         * Uses the same key string as CIRCLE_ID, so one extra is read as a string for groups and
         * as an int for circles.
         */
        const val GROUP_ID="CIRCLE_ID"
        const val GROUP_AVATAR="GROUP_AVATAR"
        const val CIRCLE_ID="CIRCLE_ID"
        const val CIRCLE_BG="CIRCLE_BG"
        const val CIRCLE_NAME="CIRCLE_NAME"
    }

    private val groupName by lazy { intent.getStringExtra(GROUP_NAME)?:"" }
    private val groupId by lazy { intent.getStringExtra(GROUP_ID)?:"" }
    private val circleBg by lazy { intent.getStringExtra(CIRCLE_BG)?:"" }
    private val groupAvatar by lazy { intent.getStringExtra(GROUP_AVATAR)?:"" }
    private val circleName by lazy { intent.getStringExtra(CIRCLE_NAME)?:"" }
    /**
     * Falls back to 0 when the extra is absent.
     */
    private val circleId by lazy{ intent.getIntExtra(CIRCLE_ID,0) }
    private val isGroup by lazy { intent.getBooleanExtra(IS_GROUP,false) }

    private var qrBitmap:Bitmap? = null

    //二维码尺寸
    private val qrWidth = if (DeviceUtils.isTablet()) {
        ConvertUtils.dp2px(436f)
    } else {
        AdaptScreenUtils.pt2Px(436f)
    }
    private val qrHeight = if (DeviceUtils.isTablet()) {
        ConvertUtils.dp2px(436f)
    } else {
        AdaptScreenUtils.pt2Px(436f)
    }
    //Logo尺寸
    private val logoWidth = if (DeviceUtils.isTablet()) {
        ConvertUtils.dp2px(98f)
    } else {
        AdaptScreenUtils.pt2Px(98f)
    }
    private val logoHeight = if (DeviceUtils.isTablet()) {
        ConvertUtils.dp2px(98f)
    } else {
        AdaptScreenUtils.pt2Px(98f)
    }

    override fun initView() {
        this.color(R.color.main_color)
        this.color(R.color.main_color)

        lifecycleScope.launch {
            //生成二维码内容
            val content = if (isGroup) {
                BusinessTools.generateGroupQrString(groupId)
            } else {
                BusinessTools.generateCircleQrString(circleId)
            }
            binding.tvTime.text = if (isGroup) {
                "扫一扫上方二维码，加入群聊"
            } else {
                "扫一扫上方二维码，加入圈子"
            }
            //加载Logo
            val avatar = if (isGroup) groupAvatar else circleBg
            //异步加载Logo
            val logo = loadBitmapFromUrl(
                context = this@QrCodeActivity,
                imageUrl = avatar,
            )
            // Only the first component of the generated value is encoded. The logo is never null,
            // because the loader falls back to a bundled image.
            qrBitmap = Qr.generateQRCodeImage(
                text = content.first,
                width = qrWidth,
                height = qrHeight,
                logo = logo,
                logoWidth = logoWidth,
                logoHeight = logoHeight
            )
            binding.ivQrcode.setImageBitmap(qrBitmap)
        }

        // Set outside the coroutine, so the name appears before the logo load and QR generation
        // finish.
        binding.tvName.text = if (isGroup) {
            "群聊：$groupName"
        } else {
            "圈子：$circleName"
        }

        binding.ivBack.click { finish() }

        //保存到相册
        binding.tvSave.click(duration = 500) {
            // Hidden only while the capture runs, so the saved image has no back arrow, and then
            // shown again.
            binding.ivBack.gone()
            //将页面截图保存到相册
            val bitmap = BusinessTools.createBitmapFromView(binding.llRoot)
            val saved = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
            binding.ivBack.visible()
            // save2Album returns null when saving fails, so no message appears in that case.
            if (saved != null) {
                Tool.toastCircle(
                    this,
                    "已保存至相册",
                    null,
                    false,
                    -600
                )
            }
        }

    }

    override fun initData() {

    }

    //异步加载Logo
    private suspend fun loadBitmapFromUrl(context: Context, imageUrl: String): Bitmap {
        // A continuation may be resumed only once; hasResumed guards against resuming a second
        // time.
        return suspendCoroutine { continuation ->
            var hasResumed = false
            // An empty URL skips Glide and returns the default image at its own resource size
            // rather than at the logo size.
            if (imageUrl.isEmpty()) {
                continuation.resume(
                    BitmapFactory.decodeResource(context.resources, R.mipmap.bg_me)
                )
                hasResumed = true
                return@suspendCoroutine
            }

            Glide.with(context)
                .asBitmap()
                .override(logoWidth, logoHeight)
                .load(imageUrl)
                .transform(CenterCrop())
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        if (!hasResumed) {
                            continuation.resume(resource)
                            hasResumed = true
                        }
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        //加载失败时使用默认图
                        if (!hasResumed) {
                            continuation.resume(
                                BitmapFactory.decodeResource(context.resources, R.mipmap.bg_me)
                            )
                            hasResumed = true
                        }
                    }
                    // Does not resume, so if the request is cleared before a result arrives, the
                    // coroutine stays suspended until the lifecycle scope is cancelled.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // 图片加载被取消
                    }
                })
        }
    }
}
