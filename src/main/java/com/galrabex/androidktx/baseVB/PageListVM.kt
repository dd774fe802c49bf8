package com.galrabex.androidktx.baseVB

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.statelayout.State
import com.galrabex.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A paged list. A subclass's load() fetches page [page] and hands the rows to processData();
 * [listData] holds all rows loaded so far (one list, changed in place, which the adapter shows).
 * An empty page ends paging ([hasMore] = false).
 */
abstract class PageListVM<T> : ViewModel() {
    val startPage = 1

    var page = startPage

    var hasMore = true

    /** True until the first page has been processed. */
    var firstLoad = true

    val listData = StateLiveData<MutableList<T>>(CopyOnWriteArrayList())

    /** Fetches [page]; must end in processData. */
    abstract fun load()

    fun refresh() {
        page = startPage
        hasMore = true
        listData.postLoading()
        load()
    }

    fun loadMore() {
        page++
        load()
    }

    /** Whether two rows are the same item, so a reload keeps the old row's view state. */
    open fun isItemSame(oldItem: T, newItem: T): Boolean = false

    /** The row to show for [newItem] when it replaces the same [oldItem]. */
    open fun mergeOldItemState(oldItem: T, newItem: T): T = newItem

    /**
     * Adds a page of rows to the list (the first page replaces it) and posts it. A null page is
     * a failure: with [nullIsEmpty] it counts as an empty page, else it posts Error.
     */
    fun processData(data: List<T>?, nullIsEmpty: Boolean = true) {
        // The list is the adapter's own data: it changes on the main thread only, so a layout
        // running meanwhile never binds a row of a list half rebuilt.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { processData(data, nullIsEmpty) }
            return
        }
        firstLoad = false
        val list = listData.value!!
        if (data == null && !nullIsEmpty) {
            if (page > startPage) page--
            listData.postError(null, null)
            return
        }
        val old = if (page == startPage) ArrayList(list).also { list.clear() } else emptyList()
        if (data.isNullOrEmpty()) {
            hasMore = false
            if (list.isEmpty()) listData.postEmpty(list) else listData.postValueAndSuccess(list)
            return
        }
        hasMore = true
        list.addAll(data.map { item -> old.firstOrNull { isItemSame(it, item) }?.let { mergeOldItemState(it, item) } ?: item })
        listData.postValueAndSuccess(list)
    }

    /**
     * Wires a list screen to this VM and loads the first page (unless done already): pull to
     * refresh reloads from the first page, scrolling to the end loads the next one, the adapter
     * is told of each change, and the state layout shows loading (first load only), empty or the
     * content. An empty list shows the empty page only while the adapter shows no row: with
     * [hasHeader], a header view or a row the screen adds itself (once the list's observers have
     * run), the content stays shown. [onDataUpdate] runs after each posted page.
     */
    fun bindRecyclerView(
        owner: LifecycleOwner,
        recyclerView: RecyclerView,
        refreshLayout: SmartRefreshLayout?,
        stateLayout: StateLayout?,
        isRefresh: Boolean = true,
        loadMore: Boolean = true,
        hasHeader: Boolean = false,
        onDataUpdate: (() -> Unit)? = null
    ) {
        refreshLayout?.apply {
            setEnableRefresh(isRefresh)
            setEnableLoadMore(loadMore)
            setOnRefreshListener { refresh() }
            setOnLoadMoreListener { loadMore() }
        }
        val showEmpty = { Handler(Looper.getMainLooper()).post {
            if (hasHeader || (recyclerView.adapter?.itemCount ?: 0) > 0) stateLayout?.showContent() else stateLayout?.showEmpty()
        } }
        listData.state.observe(owner) { state ->
            when (state) {
                State.Loading -> if (firstLoad) stateLayout?.showLoading()
                State.Empty -> showEmpty()
                State.Content -> stateLayout?.showContent()
                State.Error -> if (listData.value.isNullOrEmpty()) showEmpty()
                else -> {}
            }
            if (state != State.Loading && state != State.None) {
                refreshLayout?.finishRefresh()
                if (hasMore) refreshLayout?.finishLoadMore()?.setNoMoreData(false)
                else refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
        listData.observe(owner) {
            recyclerView.adapter?.notifyDataSetChanged()
            onDataUpdate?.invoke()
        }
        if (firstLoad) refresh()
    }
}
