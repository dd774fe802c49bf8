package com.dortenex.app.vm

import android.os.Looper
import com.dortenex.standin.server.Session
import com.dortenex.standin.server.StandInServer
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.okhttp.OkExt
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** FriendVM against the stand-in server: find a user, apply, the other side accepts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FriendVMTest {
    private val server = StandInServer.start()
    private var token = ""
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
    fun searchApplyAndAccept() {
        AndroidKTX.init(RuntimeEnvironment.getApplication(), false, false)
        // the signed-in user's token, as RefreshTokenInterceptor adds it (UserHelper is not in the build yet)
        OkExt.baseUrl(url = server.baseUrl)
        OkExt.okHttpClient = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) }.build()
        val store = server.store
        val me = store.newUser("13800000001")
        val other = store.newUser("13800000002")
        listOf(me, other).forEach { store.sessions["t${it.id}"] = Session(it.id, 0) }

        token = "t${me.id}"
        val vm = FriendVM()
        vm.searchUser("13800000002")
        assertEquals(other.id, await { vm.searchUser.value }.uid)
        vm.checkAddFriend()
        assertEquals(true, await { vm.checkAddFriend.value })
        vm.applyFriend("我是小王", 0, "老同学", other.id)
        assertEquals(true, await { vm.applyFriend.value })
        val application = store.im.applications.single()
        assertEquals(listOf<Any>(me.id, other.id, "我是小王", "老同学", "UnHandled"),
            listOf(application.from, application.to, application.extra, application.remark, application.status))

        token = "t${other.id}"
        val otherVm = FriendVM()
        otherVm.acceptFriend(me.id)
        assertEquals(true, await { otherVm.acceptFriend.value })
        assertEquals("Accepted", application.status)
        assertEquals("BothWay", store.im.relation(me.id, other.id))
    }
}
