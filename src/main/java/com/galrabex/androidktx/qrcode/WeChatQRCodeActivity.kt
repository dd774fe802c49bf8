/*
 * Runs a camera QR scanner that hands the decoded text back to the caller through setResult under
 * CameraScan.SCAN_RESULT, or decodes an image picked from the gallery instead. initUI styles the
 * system bars, runs the base setup, then binds ivResult and the buttons, while initCameraScan
 * wires the back camera, the analyzer from createAnalyzer and this activity as the result
 * callback. When codes are found, analysis pauses, the frame is frozen in ivResult and code
 * centers are marked on the viewfinder; back restores live scanning. Permission explanations pass
 * through two LiveEventBus keys: OPEN_REQUEST is posted, and any AGREE_REQUEST event invokes the
 * stored mAgree callback with true.
 */
package com.galrabex.androidktx.qrcode

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.camera.scan.util.PointUtils
import com.king.wechat.qrcode.WeChatQRCodeDetector
import com.king.wechat.qrcode.scanning.WeChatCameraScanActivity
import com.king.wechat.qrcode.scanning.analyze.WeChatScanningAnalyzer
import com.luck.picture.lib.entity.LocalMedia
import com.galrabex.androidktx.R
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.margin
import com.galrabex.androidktx.core.toast
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.imageSelector.ImagePicker

class WeChatQRCodeActivity : WeChatCameraScanActivity() {
    override fun initCameraScan(cameraScan: CameraScan<List<String>>) {
        cameraScan.setCameraConfig(BackCameraConfig())
            .setAnalyzer(createAnalyzer())
            .bindFlashlightView(ivFlashlight)
            .setOnScanResultCallback(this)
    }


    /**
     * Holds the callback ImagePicker passes to onPermissionDes; it stays null until the first
     * request, so an AGREE_REQUEST event arriving earlier does nothing.
     */
    var mAgree: ((Boolean) -> Unit)? = null

    private val btnBack by lazy { findViewById<View>(R.id.btnBack) }
    private val btnPhoto by lazy { findViewById<View>(R.id.btnPhoto) }
    private val tvScanTips by lazy { findViewById<View>(R.id.tvScanTips) }


    override fun initUI() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 1f)
            //透明状态栏，不写默认透明色
            .transparentStatusBar()
            .navigationBarColor(R.color.black, 0.9f)
            .fitsSystemWindows(false)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        // ivResult is lateinit and is read in onScanResultCallback and onBackPressed, so it must
        // be bound here before any result or back press arrives.
        super.initUI()
        ivResult = findViewById(R.id.ivResult)
        initView()
    }

    private fun initView() {
        with(btnBack) {
            click {
                finish()
            }
        }

        with(tvScanTips) {
            // Places the tips below the screen middle, e.g. a 1920 px screen at density 3 gives
            // 960 + 390 = 1350 px.
            margin(
                top = ScreenUtils.getScreenHeight() / 2 + ConvertUtils.dp2px(130f)
            )
            visible()
        }

        // Lifecycle-bound observer; the posted Boolean is ignored and the stored callback always
        // gets true.
        LiveEventBus.get<Boolean>(AGREE_REQUEST).observe(this) {
            mAgree?.invoke(true)
        }

        with(btnPhoto) {
            click {
                ImagePicker.simplerSelector(
                    activity = this@WeChatQRCodeActivity,
                    callback = { selectList: List<LocalMedia>? ->
                        if (!selectList.isNullOrEmpty()) {
                            // Only the first selected item is decoded; if the decoder returns
                            // null, nothing happens and no toast appears.
                            val fixPath = ImagePicker.fetchResult(selectList[0])
                            val detectAndDecode =
                                WeChatQRCodeDetector.detectAndDecode(BitmapFactory.decodeFile(fixPath))
                            detectAndDecode?.also {
                                if (it.isNotEmpty()) {
                                    val intent = Intent()
                                    intent.putExtra(CameraScan.SCAN_RESULT, it[0])
                                    LogUtils.dTag("Scan_result", "result = ${it[0]}")
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                } else {
                                    toast("未识别到有效二维码")
                                }
                            }
                        }
                    },
                    requestText = ImagePicker.RequestText.QrCode,
                    onPermissionDes = { uri, callback ->
                        LiveEventBus.get<String>(OPEN_REQUEST).post(uri)
                        mAgree = callback
                    }
                )
            }
        }
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<String>>) {
        // Stops analysis so new frames cannot replace the frozen image and markers while the user
        // chooses; onBackPressed turns it back on.
        cameraScan.setAnalyzeImage(false)
        Log.d(TAG, result.result.toString())
        // Source image size, needed to map code coordinates onto the viewfinder size.
        var width = result.imageWidth
        var height = result.imageHeight
        if (result is WeChatScanningAnalyzer.QRCodeAnalyzeResult) {
            //显示解码后的图片
            ivResult.setImageBitmap(previewView.bitmap)
            // One marker per entry of result.points, in that order; stays empty when points is
            // null.
            val points: MutableList<Point> = ArrayList()
            result.points?.let { pointsList ->
                pointsList.forEach { point ->
                    Log.d(TAG, "point0: ${point[0, 0][0]}, ${point[0, 1][0]}")
                    Log.d(TAG, "point1: ${point[1, 0][0]}, ${point[1, 1][0]}")
                    Log.d(TAG, "point2: ${point[2, 0][0]}, ${point[2, 1][0]}")
                    Log.d(TAG, "point3: ${point[3, 0][0]}, ${point[3, 1][0]}")

                    val resultPoint0 = Point(point[0, 0][0].toInt(), point[0, 1][0].toInt())
                    val resultPoint1 = Point(point[1, 0][0].toInt(), point[1, 1][0].toInt())
                    val resultPoint2 = Point(point[2, 0][0].toInt(), point[2, 1][0].toInt())
                    val resultPoint3 = Point(point[3, 0][0].toInt(), point[3, 1][0].toInt())

                    // Integer mean of the corners gives the code center, e.g. x values 100, 200,
                    // 200, 100 give 150.
                    val x =
                        (resultPoint0.x + resultPoint1.x + resultPoint2.x + resultPoint3.x) / 4
                    val y =
                        (resultPoint0.y + resultPoint1.y + resultPoint2.y + resultPoint3.y) / 4

                    // Converts the center from image size to view size, shadowing the loop's
                    // point.
                    val point =
                        PointUtils.transform(
                            x, y, width, height,
                            viewfinderView.width, viewfinderView.height
                        )

                    points.add(point)
                }
            }
            // A tap on marker i returns result.result[i], so markers must follow the order of the
            // decoded texts.
            viewfinderView.setOnItemClickListener { i ->
                val intent = Intent()
                intent.putExtra(CameraScan.SCAN_RESULT, result.result[i])
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            viewfinderView.showResultPoints(points)

            // With exactly one code the activity returns at once; with several it waits for a tap
            // on a marker.
            if (result.result.size == 1) {
                //当识别到一个二维码时，直接返回结果
                val intent = Intent()
                intent.putExtra(CameraScan.SCAN_RESULT, result.result[0])
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            // Results of other types show no markers and return the first text directly.
            val intent = Intent()
            intent.putExtra(CameraScan.SCAN_RESULT, result.result[0])
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The returned type decides which branch of onScanResultCallback runs.
     */
    override fun createAnalyzer(): Analyzer<List<String>> = WeChatScanningAnalyzer(true)

    override fun getLayoutId(): Int = R.layout._ktx_activity_wechat_qrcode
    private lateinit var ivResult: ImageView

    override fun onBackPressed() {
        // While markers are shown, back clears the frozen image, returns to the live scanner and
        // resumes analysis instead of closing.
        if (viewfinderView.isShowPoints()) {
            ivResult.setImageResource(0)
            viewfinderView.showScanner()
            cameraScan.setAnalyzeImage(true)
            return
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Event keys shared with whatever shows the permission explanation; each value equals its
         * name.
         */
        const val OPEN_REQUEST = "OPEN_REQUEST"
        const val AGREE_REQUEST = "AGREE_REQUEST"
        const val TAG = "WeChatQRCodeActivity"
    }
}
