/*
 * Restricts the scanner to the back lens: the library's selector builder gets a back-facing
 * requirement, then is built.
 */
package com.galrabex.androidktx.qrcode

import androidx.camera.core.CameraSelector
import com.king.camera.scan.config.CameraConfig

/**
 * Camera config of [WeChatQRCodeActivity]: the back camera.
 */
class BackCameraConfig : CameraConfig() {
    override fun options(builder: CameraSelector.Builder): CameraSelector =
        builder.requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
}
