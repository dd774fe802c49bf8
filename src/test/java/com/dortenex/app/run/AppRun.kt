package com.dortenex.app.run

import com.dortenex.standin.server.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's run command (`mvn -o test -Dtest=AppRun`): the stand-in server, then the app from
 * its launcher; does the items of `-Drun.taps` (comma-separated) in turn: a text taps the visible
 * view showing it, `#name` taps the view with that id, `#name=text` types the text into that field;
 * then prints what the screen shows and writes `-Drun.screenshot` (default target/screen.png). The device is a
 * Chinese-language phone, as the app sets (App.onCreate applies zh-CN).
 */
@Config(qualifiers = "zh-rCN")
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @Test
    fun run() {
        val millis = System.getProperty("run.millis", "3000").toLong()
        val driver = AppDriver(StandInServer.start(devicePhone = System.getProperty("run.phone", "13800000000")))
        driver.launch().run(millis)
        for (item in System.getProperty("run.taps", "").split(',').filter { it.isNotBlank() }) {
            println("[run] ${driver.top.javaClass.simpleName} ${driver.texts()} -> $item")
            if (!item.startsWith("#")) driver.tap(item) else {
                val (name, text) = item.drop(1).split('=', limit = 2).let { it[0] to it.getOrNull(1) }
                val id = driver.app.resources.getIdentifier(name, "id", driver.app.packageName).takeIf { it != 0 } ?: error("no id \"$name\"")
                if (text == null) driver.tap(id) else driver.type(id, text)
            }
            driver.run(millis)
        }
        println("[run] ${driver.top.javaClass.simpleName} ${driver.texts()}")
        val png = driver.screenshot(File(System.getProperty("run.screenshot", "target/screen.png")))
        println("[run] screenshot ${png.absolutePath}")
        driver.finish()
    }
}
