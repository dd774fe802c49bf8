package com.galrabex.androidktx.qrcode

import android.Manifest
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.PermissionUtils

/**
 * Opens the QR scanner: asks for the camera permission first (explaining why through
 * [onRequestPermission], which grants with true), then launches WeChatQRCodeActivity with
 * [launcher], whose result carries the scanned text. [onDenied] runs when the permission is
 * refused.
 */
object QrCodeUtil {
    fun startToWechatQr(
        fragment: Fragment,
        onRequestPermission: (content: String, grant: (Boolean) -> Unit) -> Unit,
        launcher: ActivityResultLauncher<Intent>,
        onDenied: () -> Unit
    ) {
        // Named by class name: the scanner screen builds on the core extensions.
        val launch = { launcher.launch(Intent().setClassName(fragment.requireContext(), SCANNER)) }
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            launch()
            return
        }
        onRequestPermission("扫描二维码需要使用相机权限，用于识别二维码") { agree ->
            if (!agree) {
                onDenied()
                return@onRequestPermission
            }
            PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() = launch()
                    override fun onDenied() = onDenied()
                }).request()
        }
    }

    private const val SCANNER = "com.galrabex.androidktx.qrcode.WeChatQRCodeActivity"
}
