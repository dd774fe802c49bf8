/*
 * Checks that WeChatQRCodeActivity, once the camera permission is granted, finishes with RESULT_OK
 * and carries the encoded text under CameraScan.SCAN_RESULT. The test draws a QR code with ZXing
 * and saves it as a PNG. It sets the ImageCameraScan.IMAGE_PROPERTY system property to that file's
 * path before the activity is built, then drains the main looper before reading the result.
 */
package com.galrabex.androidktx.qrcode

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.king.camera.scan.CameraScan
import com.king.wechat.qrcode.scanning.ImageCameraScan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WeChatQRCodeActivityTest {
    @Test
    fun aQrCodeInFrontOfTheCameraComesBackAsTheScanResult() {
        val text = "dortenex://circle/join?id=42"
        // The matrix is asked for at 300 by 300 to match the bitmap below, so each pixel reads one
        // matrix cell.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Set cells become black and clear cells white; matrix[x, y] takes the column first.
        for (x in 0 until 300) for (y in 0 until 300) image.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = File.createTempFile("qrcode", ".png")
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty(ImageCameraScan.IMAGE_PROPERTY, file.path)
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            val activity = Robolectric.buildActivity(WeChatQRCodeActivity::class.java).setup().get()
            // Runs the tasks queued on the main looper, so work the activity posted after setup is
            // done before its result is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            assertEquals(text, shadowOf(activity).resultIntent.getStringExtra(CameraScan.SCAN_RESULT))
        } finally {
            // This sits in finally so that a failed assertion does not leave the property set for
            // later tests in the same JVM.
            System.clearProperty(ImageCameraScan.IMAGE_PROPERTY)
        }
    }
}
