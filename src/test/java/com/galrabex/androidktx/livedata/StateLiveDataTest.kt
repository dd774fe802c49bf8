/*
 * Wraps getCustomerId in launchAndSmartPost against a MockWebServer that answers once with data 7
 * and once with status 500. After each call the test joins the launched job and idles the main
 * looper so the posted value and state arrive. It checks that success sets both the value and
 * Content. A failure posts only Error and keeps the old value, and the state observer sees every
 * step in order.
 */
package com.galrabex.androidktx.livedata

import android.os.Looper
import com.dortenex.app.vm.getCustomerId
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.statelayout.State
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** launchAndSmartPost around an app request, as the VMs use it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StateLiveDataTest {
    @Test
    fun launchAndSmartPostPostsValueAndState() {
        val server = MockWebServer()
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        AndroidKTX.init(RuntimeEnvironment.getApplication(), false, false)
        OkExt.baseUrl(url = server.url("/api/").toString())
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"ok","data":7}"""))
        // The second reply fails with HTTP 500.
        server.enqueue(MockResponse().setResponseCode(500))

        val kefu = StateLiveData<Int>()
        val states = mutableListOf<State>()
        // Records every state change, starting with the initial None delivered when observing
        // begins.
        kefu.state.observeForever { states += it }

        // join waits for the request to finish; the idle that follows delivers the posted value
        // and state.
        runBlocking { kefu.launchAndSmartPost { getCustomerId() }.join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, kefu.value)
        assertEquals(State.Content, kefu.state.value)

        // A failed request (null result) posts Error and leaves the value alone
        runBlocking { kefu.launchAndSmartPost { getCustomerId() }.join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, kefu.value)
        // None came from registering the observer, Content from the first call and Error from the
        // second.
        assertEquals(listOf(State.None, State.Content, State.Error), states)
        server.shutdown()
    }
}
