/*
 * Checks that AppVM.getUserAllCircle asks the server as the signed-in user and posts only that
 * user's circles to circleLiveData. The circles come in the user's own order, with the manage
 * right set per membership. The test also checks that the call fires the USER_CIRCLE_REFRESH
 * event. The user, session, circles and memberships are put straight into the server's store
 * before the call.
 */
package com.dortenex.app.vm

import com.dortenex.app.tools.Event
import com.dortenex.app.tools.UserHelper
import com.dortenex.standin.server.Circle
import com.dortenex.standin.server.Member
import com.dortenex.standin.server.Session
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** AppVM against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppVMTest : ServerVMTest() {
    @Test
    fun getUserAllCirclePostsMyCircles() {
        setUpApp()
        val store = server.store
        val me = store.newUser("13800000001")
        store.sessions["t1"] = Session(me.id, 0)
        // Saving token t1, which matches the session stored above, makes the requests run as me.
        UserHelper.saveToken("t1")
        // two circles of mine (the first one I run), in my order, and one I'm not in
        listOf("读书会", "跑步", "摄影").forEachIndexed { i, name ->
            val circle = Circle(store.nextId(), name, 1, null, me.id).also { store.circles[it.id] = it }
            // Only the first two circles get a membership. isAdmin = 1 - i gives 1 then 0, which
            // the assertions expect canManager to report as true then false. orderIndex 0 and 1
            // fixes their order.
            if (i < 2) store.members += Member(store.nextId(), circle.id, me.id, null, null).apply { isAdmin = 1 - i; orderIndex = i }
        }
        var refreshed = false
        LiveEventBus.get<Any>(Event.USER_CIRCLE_REFRESH).observeForever { refreshed = true }

        // Cleared first, so the await below cannot pass on a list left in the shared AppVM by an
        // earlier call.
        AppVM.circleLiveData.value = null
        AppVM.getUserAllCircle()
        val circles = await { AppVM.circleLiveData.value?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("读书会", "跑步"), circles.map { it.name })
        assertEquals(listOf(true, false), circles.map { it.canManager() })
        // The event can arrive after the list, so it is awaited on its own.
        await { refreshed.takeIf { it } }
    }
}
