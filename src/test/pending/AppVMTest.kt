package com.dortenex.app.vm

import android.os.Looper
import com.dortenex.app.tools.Event
import com.dortenex.app.tools.RefreshTokenInterceptor
import com.dortenex.app.tools.UserHelper
import com.dortenex.standin.server.Circle
import com.dortenex.standin.server.Member
import com.dortenex.standin.server.Session
import com.dortenex.standin.server.StandInServer
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.okhttp.OkExt
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** AppVM against the stand-in server, with OkExt set up as App does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppVMTest {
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
    fun getUserAllCirclePostsMyCircles() {
        AndroidKTX.init(RuntimeEnvironment.getApplication(), false, false)
        OkExt.baseUrl(url = server.baseUrl).interceptors(RefreshTokenInterceptor())
        val store = server.store
        val me = store.newUser("13800000001")
        store.sessions["t1"] = Session(me.id, 0)
        UserHelper.saveToken("t1")
        // two circles of mine (the first one I run), in my order, and one I'm not in
        listOf("读书会", "跑步", "摄影").forEachIndexed { i, name ->
            val circle = Circle(store.nextId(), name, 1, null, me.id).also { store.circles[it.id] = it }
            if (i < 2) store.members += Member(store.nextId(), circle.id, me.id, null, null).apply { isAdmin = 1 - i; orderIndex = i }
        }
        var refreshed = false
        LiveEventBus.get<Any>(Event.USER_CIRCLE_REFRESH).observeForever { refreshed = true }

        AppVM.getUserAllCircle()
        val circles = await { AppVM.circleLiveData.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("读书会", "跑步"), circles.map { it.name })
        assertEquals(listOf(true, false), circles.map { it.canManager() })
        await { refreshed.takeIf { it } }
    }
}
