/*
 * Base for view-model tests against the server returned by StandInServer.start(). Each test
 * instance starts its own server. setUpApp points OkExt at it with RefreshTokenInterceptor and
 * initialises OneKeyWrapper. tearDown puts back OkExt's original client and stops the server.
 * Subclasses call setUpApp at the start of a test and use await to wait for results.
 */
package com.dortenex.app.vm

import android.os.Looper
import com.dortenex.app.tools.RefreshTokenInterceptor
import com.dortenex.app.tools.onekeylogin.OneKeyWrapper
import com.dortenex.standin.server.StandInServer
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.okhttp.OkExt
import org.junit.After
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** View models against the stand-in server, with OkExt set up as App does. */
abstract class ServerVMTest {
    protected val server = StandInServer.start()
    /**
     * Captured at construction so tearDown can restore the shared client for later tests, whatever
     * setUpApp did to it.
     */
    private val client = OkExt.okHttpClient

    @After
    fun tearDown() {
        OkExt.okHttpClient = client
        server.stop()
    }

    protected fun setUpApp() {
        AndroidKTX.init(RuntimeEnvironment.getApplication(), false, false)
        OkExt.baseUrl(url = server.baseUrl).interceptors(RefreshTokenInterceptor())
        OneKeyWrapper.initSdk()
    }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 20 ms, about 10 s in all. It
     * returns the first non-null result, or throws an AssertionError when time runs out. A lambda
     * that uses takeIf to turn "not ready" into null keeps it polling.
     */
    protected fun <T> await(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }
}
