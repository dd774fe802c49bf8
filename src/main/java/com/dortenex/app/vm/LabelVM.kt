/*
 * Keeps the signed-in user's contact groups in a shared observable and calls the group endpoints
 * to list, add, delete and reorder them. A successful fetch posts the server list into userLabels.
 * A successful add or sort starts a fresh fetch, while a delete posts only the removed id to
 * deleteItem. getUserLabelList builds display lists from the cached value, adding a leading "全部"
 * entry with id -1 and a trailing add entry on request. Network work runs on the IO dispatcher in
 * GlobalScope, not tied to any lifecycle.
 */
package com.dortenex.app.vm

import com.dortenex.app.entity.SortLabel
import com.dortenex.app.entity.UserLabel
import com.dortenex.app.tools.UserHelper
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.delete
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object LabelVM {

    val userLabels = StateLiveData<List<UserLabel>>()

    val deleteItem = StateLiveData<Int>()

    fun getUserLabelList(
        fromContact: Boolean = false,
        hideAdd: Boolean = false
    ): List<UserLabel> {
        // Null and empty caches take the same branch.
        return when (userLabels.value.isNullOrEmpty()) {
            true -> {
                // 暂无分组数据
                (when (hideAdd) {
                    true -> mutableListOf<UserLabel>()
                    else -> mutableListOf(
                        UserLabel(isAdd = true)
                    )
                }).apply {
                    // 来自联系人的“全部”标签
                    if (fromContact) {
                        // With fromContact true and hideAdd false the result is [全部(-1), add].
                        add(
                            0,
                            UserLabel(
                                title = "全部",
                                id = -1
                            )
                        )
                    }
                }


            }

            else -> {
                // 原始列表
                userLabels.value!!.toMutableList().apply {

                    // 来自联系人的“全部”标签
                    if (fromContact) {
                        // toMutableList gives a copy, so these inserts leave userLabels unchanged;
                        // a cache of [A, B] with both options giving [全部, A, B, add].
                        add(
                            0,
                            UserLabel(
                                title = "全部",
                                id = -1
                            )
                        )
                    }
                    // “添加”标签
                    when (hideAdd) {
                        true -> {}
                        else -> {
                            add(
                                UserLabel(isAdd = true)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 删除分组
     */
    fun deleteItem(id: Int) {
        GlobalScope.launch(Dispatchers.IO) {
            // Failures and null responses are ignored, and userLabels still holds the deleted
            // group until getUserLabel runs again.
            http("ydmFriendGroup/$id").delete<BaseResponse<Any>>().await().let {
                if (it?.isSuccess == true) {
                    deleteItem.postValue(id)
                }
            }
        }
    }

    /**
     * 获取用户分组列表
     */
    fun getUserLabel() {
        // When logged out nothing is fetched and the previous cached value stays.
        if (UserHelper.isLogin()) {
            GlobalScope.launch(Dispatchers.IO) {
                http("ydmFriendGroup/getList").get<BaseResponse<List<UserLabel>>>().await()
                    .let {
                        if (it?.isSuccess == true) {
                            userLabels.postValue(it.data)
                        }
                    }
            }
        }
    }

    /**
     * 添加分组
     */
    fun addUserLabel(title: String, onFinish: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            http("ydmFriendGroup").params(
                mapOf("title" to title), true
            ).post<BaseResponse<Any>>().await().let {
                if (it?.isSuccess == true) {
                    // getUserLabel launches its own coroutine, so onFinish runs at once on the IO
                    // thread, possibly before userLabels holds the new list.
                    getUserLabel()
                    onFinish()
                }
            }
        }
    }

    /**
     * 标签排序
     */
    fun labelSort(list: List<UserLabel>, onFinish: () -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Drops entries with id -1 or 0 so positions count only the remaining groups, e.g.
            // [全部, A, B] gives A→0, B→1; a null id passes this filter and is sent as 0.
            val sortList = list.filter {
                it.id != -1 && it.id != 0
            }.mapIndexed { index, userLabel ->
                SortLabel(userLabel.id ?: 0, index)
            }
            http("ydmFriendGroup/groupSort").params(
                sortList, true
            ).post<BaseResponse<Any>>().await().let {
                if (it?.isSuccess == true) {
                    // As with adding, onFinish may run before the refreshed order reaches
                    // userLabels.
                    getUserLabel()
                    onFinish()
                }
            }
        }
    }
}
