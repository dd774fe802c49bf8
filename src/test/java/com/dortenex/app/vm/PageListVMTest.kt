/*
 * Points OkExt at a local MockWebServer and binds WalletListVM to a new RecyclerView,
 * SmartRefreshLayout and StateLayout. Replies are handled off the main thread and delivered
 * through the main looper, so every step is followed by idle before checking. The first test feeds
 * two pages, one with rows and one empty, and checks the requests, list size, state and hasMore.
 * The second runs an empty first page twice, without and with an adapter header, and checks which
 * state the layout settles in.
 */
package com.dortenex.app.vm

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.statelayout.State
import com.galrabex.statelayout.StateLayout
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** WalletListVM's pages through PageListVM.bindRecyclerView: first page on bind, then load-more until an empty page; what an empty list shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PageListVMTest {
    /**
     * Started while the instance is being built, so its URL is ready for the init block below.
     */
    private val server = MockWebServer().apply { start(java.net.InetAddress.getByName("127.0.0.1"), 0) }
    /**
     * lazy builds the activity only when a test first uses it, after the init block has set up
     * AndroidKTX and OkExt.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
    /**
     * Fifty rounds of idling the main looper and sleeping 20 ms, about one second, give work that
     * finishes off the main thread time to post back and be handled.
     */
    private val idle = { repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

    init {
        AndroidKTX.init(RuntimeEnvironment.getApplication(), false, false)
        OkExt.baseUrl(url = server.url("/api/").toString())
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun bindLoadsPagesUntilAnEmptyOne() {
        // The first page has 2 rows and the second none; total is 2 in both.
        server.enqueue(MockResponse().setBody("""{"code":"200","total":2,"rows":[{"id":1},{"id":2}]}"""))
        server.enqueue(MockResponse().setBody("""{"code":"200","total":2,"rows":[]}"""))
        val vm = WalletListVM()
        val stateLayout = StateLayout(activity)
        vm.bindRecyclerView(activity, RecyclerView(activity), SmartRefreshLayout(activity), stateLayout)
        idle()
        // Binding on its own requests page 1 with a page size of 10.
        assertEquals("GET /api/balance/list?pageNum=1&pageSize=10", server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals(2, vm.listData.value!!.size)
        assertEquals(State.Content, vm.listData.state.value)
        // loadMore requests the next page, page 2.
        vm.loadMore()
        idle()
        assertEquals("/api/balance/list?pageNum=2&pageSize=10", server.takeRequest().path)
        assertEquals(2, vm.listData.value!!.size)
        // The empty page adds nothing, so the list stays at 2 rows and hasMore becomes false,
        // ending paging.
        assertEquals(false, vm.hasMore)
    }

    /** issue 33: an empty first page covers a plain list with the empty page (a new user's statement), not an adapter's header (the me tab's) */
    @Test
    fun anEmptyListKeepsTheAdaptersHeaderInSight() {
        // Each pass builds its own list, layout and view model, and enqueues its own empty reply.
        for (header in listOf(false, true)) {
            server.enqueue(MockResponse().setBody("""{"code":"200","total":0,"rows":[]}"""))
            val list = RecyclerView(activity)
            val stateLayout = StateLayout(activity)
            WalletListVM().bindRecyclerView(activity, list, SmartRefreshLayout(activity), stateLayout, true)
            // The adapter is attached after binding but before idle, so it is in place when the
            // empty reply is handled.
            list.adapter = MultiItemTypeAdapter<Any>(mutableListOf()).apply { if (header) addHeaderView(View(activity)) }
            idle()
            // With a header the layout stays on Content so the header remains visible; without one
            // it shows Empty.
            assertEquals(if (header) State.Content else State.Empty, stateLayout.state)
        }
    }
}
