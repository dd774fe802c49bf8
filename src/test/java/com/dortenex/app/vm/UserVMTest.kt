package com.dortenex.app.vm

import com.dortenex.app.tools.UserHelper
import com.dortenex.standin.server.hash
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** UserVM's logins against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserVMTest : ServerVMTest() {
    @Test
    fun logsInBySmsCodeAndByIdAndPassword() {
        setUpApp()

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
