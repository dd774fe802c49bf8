package com.dortenex.app.base

import android.graphics.Color
import android.os.Process
import androidx.multidex.MultiDexApplication
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.dortenex.app.im.IMHelper
import com.dortenex.app.im.IMProvider
import com.dortenex.app.im.defaultContactCard
import com.dortenex.app.tools.ClassicsFooter
import com.dortenex.app.tools.RefreshTokenInterceptor
import com.dortenex.app.tools.onekeylogin.OneKeyWrapper
import com.dortenex.app.ui.picker.PickerInitHelper
import com.dortenex.app.widget.emoji.EmojiManager
import com.king.wechat.qrcode.WeChatQRCodeDetector
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.util.DirManager
import com.galrabex.androidktx.widget.TypeFaceExt
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.manager.IMManager
import io.rong.imkit.widget.CustomerHeader
import io.rong.sight.SightExtensionModule
import java.util.Locale
import kotlin.system.exitProcess
import org.opencv.OpenCV
import xcrash.XCrash

/**
 * The instance is set in onCreate. Reading App.instance before that throws, because it is
 * lateinit.
 */
class App : MultiDexApplication() {
    override fun onCreate() {
        super.onCreate()
        instance = this

        // The app locale is always forced to simplified Chinese.
        LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE)
        AndroidKTX.init(this, false, false)
    }
    /**
     * onCreate does not call this, so it has to be called separately. OpenCV is loaded first
     * because the QR detector builds on it. DirManager must be initialised before XCrash reads its
     * cache dir.
     */
    fun thirdLibInit() {
        OpenCV.initOpenCV()
        WeChatQRCodeDetector.init(AndroidKTX.context)
        DirManager.init()

        OneKeyWrapper.initSdk()

        TypeFaceExt.loadTypeFace()

        LogUtils.getConfig().setLogSwitch(false)

        // These headers go on every OkExt request, including the device model and unique device
        // id. The system property app.baseUrl points the app at another server (tests, stand-in).
        OkExt.headers(
            "app_version" to "1.1.16",
            "platform" to "Android",
            "Browser" to DeviceUtils.getModel() + DeviceUtils.getManufacturer(),
            "Locale" to LanguageUtils.getAppContextLanguage().language,
            "phone_system" to (DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel() + " Android " +
                    DeviceUtils.getSDKVersionName()),
            "Udid" to DeviceUtils.getUniqueDeviceId()
        ).baseUrl(url = System.getProperty("app.baseUrl", "https://api.sample-host.example/api/"))
            .interceptors(RefreshTokenInterceptor()
            ).setGlobalFailHandler {  }

        // After the base URL: a signed-in start asks it for the IM token at once.
        IMHelper.init()

        // All rethrow flags are on, so crashes still reach the system handler after xCrash logs
        // them. The 512 KB placeholder keeps disk space in reserve for writing the log.
        XCrash.init(
            this, XCrash.InitParameters()
                .setAppVersion(AppUtils.getAppVersionName())
                .setLogDir(DirManager.getCacheDir())
                .setJavaRethrow(true)
                .setNativeRethrow(true)
                .setAnrRethrow(true)
                .setPlaceholderSizeKb(512)
                .setLogFileMaintainDelayMs(1000)
                .setJavaCallback { _, _ ->
                    ActivityUtils.finishAllActivities()
                    Process.killProcess(Process.myPid())
                    // exitProcess only runs if killProcess has not already ended the process.
                    exitProcess(0)
                }
        )

        // The 200 ms duration matches the loading dialog's animation.
        XPopup.setAnimationDuration(200)
        XPopup.setIsLightStatusBar(true)

        LogUtils.getConfig().setLogSwitch(false)

        PickerInitHelper.initDefaultPicker(this)
        IMManager.registerAccountProvider(IMProvider())

        RongExtensionManager.getInstance()
            .registerExtensionModule(SightExtensionModule())
        RongExtensionManager.getInstance()
            .registerExtensionModule(defaultContactCard())

        initRefresh()
        // The emoji JSON is read whole into memory, and use closes the reader. A missing asset
        // throws here.
        EmojiManager.registerEmojisFromJson(this, assets.open("emoji.json").bufferedReader().use {
            it.readText()
        })
    }

    fun initRefresh() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColors(
                Color.parseColor("#00f0f0f0"),
                Color.parseColor("#111111")
            )
            // The first colour has alpha 00, so the header background is transparent.
            CustomerHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setPrimaryColors(
                Color.parseColor("#00f0f0f0"),
                Color.parseColor("#A3A3A3")
            )
            // This static text is set each time a footer is built and applies to every footer.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "我是有底线的~"
            ClassicsFooter(context).apply { setSpinnerStyle(SpinnerStyle.FixedBehind) }
        }
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
