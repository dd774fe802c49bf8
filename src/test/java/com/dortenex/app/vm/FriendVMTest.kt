/*
 * Two users get sessions, and switching the saved token switches which of them the requests run
 * as. As the first user, FriendVM finds the second by phone, passes checkAddFriend and sends an
 * application, which lands in the server's im store as UnHandled. As the second user, a new
 * FriendVM accepts it, which flips the application to Accepted and makes the relation BothWay.
 */
package com.dortenex.app.vm

import com.dortenex.app.tools.UserHelper
import com.dortenex.standin.server.Session
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** FriendVM against the stand-in server: find a user, apply, the other side accepts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FriendVMTest : ServerVMTest() {
    @Test
    fun searchApplyAndAccept() {
        setUpApp()
        val store = server.store
        val me = store.newUser("13800000001")
        val other = store.newUser("13800000002")
        // Each session's token is "t" plus the user's id.
        listOf(me, other).forEach { store.sessions["t${it.id}"] = Session(it.id, 0) }

        UserHelper.saveToken("t${me.id}")
        val vm = FriendVM()
        vm.searchUser("13800000002")
        assertEquals(other.id, await { vm.searchUser.value }.uid)
        vm.checkAddFriend()
        assertEquals(true, await { vm.checkAddFriend.value })
        // The message becomes the application's extra and the last text argument its remark; the 0
        // argument is not checked here.
        vm.applyFriend("我是小王", 0, "老同学", other.id)
        assertEquals(true, await { vm.applyFriend.value })
        val application = store.im.applications.single()
        assertEquals(listOf<Any>(me.id, other.id, "我是小王", "老同学", "UnHandled"),
            listOf(application.from, application.to, application.extra, application.remark, application.status))

        // From here on, requests run as the other user, who accepts the application sent by me.
        UserHelper.saveToken("t${other.id}")
        val otherVm = FriendVM()
        otherVm.acceptFriend(me.id)
        assertEquals(true, await { otherVm.acceptFriend.value })
        assertEquals("Accepted", application.status)
        // Accepting updates the same application object held in the store, which is why its status
        // reads Accepted.
        assertEquals("BothWay", store.im.relation(me.id, other.id))
    }
}
