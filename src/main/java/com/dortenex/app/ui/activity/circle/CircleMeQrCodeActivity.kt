/*
 * Shows the signed-in user's QR code with their avatar drawn in its centre, their nickname, and a
 * button that saves the whole screen to the photo album. initView sizes the code, then starts a
 * coroutine on the lifecycle scope. That coroutine first suspends in loadBitmapFromUrl until an
 * avatar bitmap is ready, and only then generates the code and puts it into ivQrcode. The name,
 * back and save handlers are set straight away, so ivQrcode may still be blank if the user saves
 * early.
 */
package com.dortenex.app.ui.activity.circle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivityCircleQrcodeMeBinding
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Qr
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.visible
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CircleMeQrCodeActivity : AdapterPtActivity<ActivityCircleQrcodeMeBinding>() {
    /**
     * Result of the last QR generation; null until the coroutine in initView has finished.
     */
    private var qrBitmap: Bitmap? = null

    override fun initView() {
        color(this@CircleMeQrCodeActivity, R.color.main_color)
        color(this@CircleMeQrCodeActivity, R.color.main_color)

        // 二维码尺寸
        val qrWidth = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(436f) else AdaptScreenUtils.pt2Px(436f)
        val qrHeight = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(436f) else AdaptScreenUtils.pt2Px(436f)
        // logo 大小
        val logoWidth = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(88f) else AdaptScreenUtils.pt2Px(88f)
        val logoHeight = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(88f) else AdaptScreenUtils.pt2Px(88f)

        lifecycleScope.launch {
            val userAvatarUrl = UserHelper.getUser()?.avatar ?: ""
            // Suspends here, so the code is built only after the avatar or the fallback icon is
            // available; an empty avatar url takes the fallback at once.
            val userAvatarBitmap = loadBitmapFromUrl(this@CircleMeQrCodeActivity, userAvatarUrl)
            qrBitmap = Qr.generateQRCodeImage(
                BusinessTools.generateUserQrString(),
                qrWidth,
                qrHeight,
                logo = userAvatarBitmap,
                logoWidth = logoWidth,
                logoHeight = logoHeight
            )
            binding.ivQrcode.setImageBitmap(qrBitmap)
        }
        binding.tvName.text = UserHelper.getUser()?.nickname ?: ""
        binding.ivBack.click { finish() }
        binding.tvSave.click(500L) {
            // The back arrow is hidden only while llRoot is drawn into a bitmap, so it does not
            // appear in the saved image.
            binding.ivBack.gone()
            val saved = ImageUtils.save2Album(BusinessTools.createBitmapFromView(binding.llRoot), Bitmap.CompressFormat.PNG)
            binding.ivBack.visible()
            // save2Album returns null when writing fails, so the toast shows only on success.
            if (saved != null) Tool.toastCircle(this@CircleMeQrCodeActivity, "已保存至相册", null, false, -600)
        }
    }

    override fun initData() {

    }

    // 加载头像，地址为空或加载失败时使用默认头像
    private suspend fun loadBitmapFromUrl(context: Context, url: String): Bitmap {
        // suspendCoroutine turns Glide's callbacks into one result; resuming twice throws, so
        // isCompleted records that a path has already resumed.
        return suspendCoroutine { continuation ->
            var isCompleted = false
            if (url.isEmpty()) {
                val bitmap = BitmapFactory.decodeResource(
                    context.resources,
                    R.mipmap.icon_avatar
                )
                continuation.resume(value = bitmap)
                isCompleted = true
            } else {
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            if (!isCompleted) {
                                continuation.resume(resource)
                                isCompleted = true
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (!isCompleted) {
                                continuation.resume(
                                    BitmapFactory.decodeResource(context.resources, R.mipmap.icon_avatar)
                                )
                                isCompleted = true
                            }
                        }

                        // Left empty; the target keeps no reference to the bitmap.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }
}
