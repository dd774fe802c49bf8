/*
 * Runs the app's top-level request functions against a MockWebServer on a free local port, with
 * OkExt given common headers, a base URL and a global fail handler. Each test enqueues replies in
 * order, calls the functions, and reads the recorded requests back in that order with takeRequest.
 * The tests cover the headers and JSON body sent and how a reply's code field maps to true or
 * false. They also cover parsing data into an entity, reusing a connection after a failed reply,
 * and cancelling a call that never gets an answer.
 */
package com.dortenex.app.vm

import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.okhttp.OkExt
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's request functions against a local server, with OkExt set up the way App does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HttpRequestTest {
    private val server = MockWebServer()
    /**
     * Holds whatever the global fail handler receives; a null entry means a failure that carried
     * no exception.
     */
    private val failures = mutableListOf<Exception?>()

    @Before
    fun setUp() {
        // Port 0 picks any free port; server.url then builds URLs with the actual one.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        AndroidKTX.init(RuntimeEnvironment.getApplication(), false, false)
        OkExt.headers("app_version" to "1.1.16", "platform" to "Android")
            .baseUrl(url = server.url("/api/").toString())
            .setGlobalFailHandler { failures += it }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun postSendsHeadersAndJsonAndReadsTheCode() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"ok","data":null}"""))
        server.enqueue(MockResponse().setBody("""{"code":"500","msg":"busy"}"""))
        server.enqueue(MockResponse().setResponseCode(502))

        // A body code of "200" gives true.
        assertEquals(true, removeAccount("123456"))
        val sent = server.takeRequest()
        assertEquals("POST /api/removeAccount", "${sent.method} ${sent.path}")
        assertEquals("1.1.16", sent.getHeader("app_version"))
        assertEquals("Android", sent.getHeader("platform"))
        // The single argument is sent as a JSON object with the key code.
        assertEquals("""{"code":"123456"}""", sent.body.readUtf8())

        assertEquals(false, publishQuestion(listOf(3, 4), "why?"))
        // A list argument is sent as a JSON array, and the second reply's body code of "500" made
        // publishQuestion return false.
        assertEquals("""{"circleIds":[3,4],"content":"why?"}""", server.takeRequest().body.readUtf8())

        // A non-2xx status gives false and reaches the fail handler with no exception
        assertEquals(false, removeAccount("123456"))
        // Only the 502 reached the handler, so the body-code failure above added no entry.
        assertEquals(listOf<Exception?>(null), failures)
    }

    @Test
    fun getParsesTheDataIntoTheEntity() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"code":"200","msg":"ok","data":{"id":7,"amount":1500,"realName":"Li","status":1,"applyTime":"2024-05-01 10:00:00"}}"""
        ))
        // The id goes into the path as /ydmWithdraw/7, not into a query.
        val entity = getWithdrawalDetails("7")!!
        assertEquals("GET /api/ydmWithdraw/7", server.takeRequest().let { "${it.method} ${it.path}" })
        // Each field of data fills the entity property of the same name.
        assertEquals(listOf<Any?>(7, 1500, "Li", 1, "2024-05-01 10:00:00"),
            listOf(entity.id, entity.amount, entity.realName, entity.status, entity.applyTime))
    }

    @Test
    fun failedReplyGivesItsConnectionBack() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500).setBody("busy"))
        server.enqueue(MockResponse().setBody("""{"code":"200","msg":"ok","data":{"id":7}}"""))
        // A 500 with a non-JSON body gives null rather than throwing.
        assertEquals(null, getWithdrawalDetails("7"))
        assertEquals(7, getWithdrawalDetails("7")?.id)
        // the second request goes over the first one's connection
        assertEquals(listOf(0, 1), listOf(server.takeRequest().sequenceNumber, server.takeRequest().sequenceNumber))
    }

    @Test
    fun cancellingTheCallerCancelsTheCall() = runBlocking {
        // NO_RESPONSE keeps the connection open without ever replying, so the call waits until it
        // is cancelled.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        // editCircleProfile starts the request and returns its Job at once.
        val job = CircleVM().editCircleProfile(1, "河边", "钓鱼")
        // takeRequest blocks until the request reaches the server, so the cancel below happens
        // while the call is in flight.
        server.takeRequest()
        // If cancelling never completes, the 5 s timeout fails the test instead of letting it
        // hang.
        withTimeout(5000) { job.cancelAndJoin() }
    }
}
