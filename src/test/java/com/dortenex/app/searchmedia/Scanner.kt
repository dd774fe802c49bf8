package com.dortenex.app.searchmedia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.dortenex.app.R
import com.dortenex.app.run.AppDriver
import com.dortenex.app.tools.Qr
import com.galrabex.androidktx.qrcode.WeChatQRCodeActivity
import java.io.File

/** [drawn] on a white screen with a margin around it */
fun onWhite(drawn: Bitmap): Bitmap = (drawn.width / 8).let { m ->
    Bitmap.createBitmap(drawn.width + 2 * m, drawn.height + 2 * m, Bitmap.Config.ARGB_8888).also {
        Canvas(it).apply { drawColor(Color.WHITE); drawBitmap(drawn, m.toFloat(), m.toFloat(), null) }
    }
}

/** taps the messages tab's "+" and its scan entry */
fun AppDriver.openScan() = tap(R.id.ivAdd).until("the + menu") { views().any { it.id == R.id.tvScan } }
    .run { touch(views().last { it.id == R.id.tvScan }, millis = 0) }

/** the camera sees a QR code of [text] (needs @GraphicsMode(NATIVE)) */
fun sees(text: String) {
    val file = File.createTempFile("scan", ".png").apply { deleteOnExit() }
    val code = Qr.generateQRCodeImage(text, 400, 400, Color.BLACK, quietZone = 2)
    file.outputStream().use { onWhite(code).compress(Bitmap.CompressFormat.PNG, 100, it) }
    System.setProperty("camera.image", file.path)
}

/**
 * the messages tab's scanner sees [text] and goes back with it to the screen that opened it; the first
 * time, the app's reason for the camera is agreed to (AppDriver allows the system's dialog)
 */
fun AppDriver.scan(text: String): AppDriver {
    sees(text)
    val scanning = { activities.any { it is WeChatQRCodeActivity } }
    openScan().until("the scanner") { scanning() || "权限请求" in texts() }
    if (!scanning()) tap("确认", millis = 0)
    return until("the scanner") { scanning() }.until("the scan") { !scanning() }.run()
}
