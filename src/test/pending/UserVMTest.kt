package com.dortenex.app.vm

import android.os.Looper
import com.dortenex.app.tools.RefreshTokenInterceptor
import com.dortenex.app.tools.UserHelper
import com.dortenex.standin.server.StandInServer
import com.dortenex.standin.server.hash
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.okhttp.OkExt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** UserVM's logins against the stand-in server, with OkExt set up as App does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserVMTest {
    private val server = StandInServer.start()
    private val client = OkExt.okHttpClient

    @After
    fun tearDown() {
        OkExt.okHttpClient = client
        server.stop()
    }

    private fun <T> await(value: () -> T?): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no value")
    }

    @Test
    fun logsInBySmsCodeAndByIdAndPassword() {
        AndroidKTX.init(RuntimeEnvironment.getApplication(), false, false)
        OkExt.baseUrl(url = server.baseUrl).interceptors(RefreshTokenInterceptor())

        // the code the server sent to the phone logs in (a new user), and the profile is saved
        val vm = UserVM()
        vm.sendLoginCode("13800000001")
        assertEquals(true, await { vm.sendLoginCode.value })
        vm.loginForCode(server.lastSmsCode("13800000001")!!, "13800000001")
        assertEquals(true, await { vm.loginForCode.value })
        val user = server.store.byPhone("13800000001")!!
        assertEquals(user.id, server.store.sessions[UserHelper.getToken()]?.userId)
        assertEquals(user.id, UserHelper.getUser()?.id)

        // id + password: a wrong one is the 1002 branch LoginAccountActivity shows, the right one logs in
        user.password = hash("secret1")
        UserHelper.clearUser()
        val wrong = UserVM()
        wrong.loginForID("${user.id}", "secret2")
        assertEquals(false, await { wrong.loginForID.value })
        assertEquals("1002", wrong.loginForID.errCode)
        val right = UserVM()
        right.loginForID("${user.id}", "secret1")
        assertEquals(true, await { right.loginForID.value })
        assertEquals(user.id, server.store.sessions[UserHelper.getToken()]?.userId)
    }
}
