/*
 * Starts a local mock server, points the shared OkExt client at it with the app's
 * RefreshTokenInterceptor added, saves a token, and then makes two feedback calls in order. The
 * first call gets a normal body. The second gets a code "401" body, which must make the call
 * return false and clear the stored token.
 */
package com.dortenex.app.tools

import com.dortenex.app.vm.UserVM
import com.dortenex.app.vm.submitFeedbackRequest
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.okhttp.OkExt
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's interceptor on OkExt: it sends the saved token, and a body code 401 logs the user out locally. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RefreshTokenInterceptorTest {
    @Test
    fun tokenGoesOutAndA401ReachesTheInterceptor() = runBlocking {
        val server = MockWebServer()
        // Port 0 lets the system pick any free port, and server.url() then reports whichever one
        // was chosen.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        AndroidKTX.init(RuntimeEnvironment.getApplication(), false, false)
        OkExt.baseUrl(url = server.url("/api/").toString()).interceptors(RefreshTokenInterceptor())
        UserHelper.saveToken("tok-1")
        // The mock server replies in the order the responses were queued, so call "a" gets code
        // 200 and call "b" gets code 401.
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"ok"}"""))
        server.enqueue(MockResponse().setBody("""{"code":"401","msg":"expired"}"""))

        assertEquals(true, UserVM().submitFeedbackRequest("a"))
        // takeRequest returns the oldest recorded request, here the one made by call "a".
        assertEquals("tok-1", server.takeRequest().getHeader("Authorization"))
        assertEquals(false, UserVM().submitFeedbackRequest("b"))
        assertEquals("", UserHelper.getToken())
        server.shutdown()
    }
}
