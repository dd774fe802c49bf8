package com.dortenex.app.vm

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.statelayout.State
import com.galrabex.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** WalletListVM's pages through PageListVM.bindRecyclerView: first page on bind, then load-more until an empty page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PageListVMTest {
    @Test
    fun bindLoadsPagesUntilAnEmptyOne() {
        val server = MockWebServer()
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        AndroidKTX.init(RuntimeEnvironment.getApplication(), false, false)
        OkExt.baseUrl(url = server.url("/api/").toString())
        server.enqueue(MockResponse().setBody("""{"code":"200","total":2,"rows":[{"id":1},{"id":2}]}"""))
        server.enqueue(MockResponse().setBody("""{"code":"200","total":2,"rows":[]}"""))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val vm = WalletListVM()
        val stateLayout = StateLayout(activity)
        vm.bindRecyclerView(activity, RecyclerView(activity), SmartRefreshLayout(activity), stateLayout)
        val idle = { repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        idle()
        assertEquals("GET /api/balance/list?pageNum=1&pageSize=10", server.takeRequest().let { "${it.method} ${it.path}" })
        assertEquals(2, vm.listData.value!!.size)
        assertEquals(State.Content, vm.listData.state.value)
        vm.loadMore()
        idle()
        assertEquals("/api/balance/list?pageNum=2&pageSize=10", server.takeRequest().path)
        assertEquals(2, vm.listData.value!!.size)
        assertEquals(false, vm.hasMore)
        server.shutdown()
    }
}
