/*
 * Loads a paged, optionally filtered feed of posts and drives post actions such as publishing,
 * liking, collecting, deleting, fetching details and commenting. load runs a blocking GET on the
 * IO dispatcher and parses the body with Gson into a list wrapper. It then passes the posts to
 * processDataNew, which resets, appends or marks the list empty, and keeps each known post's
 * expand and height state. Each action method hands a request call to launchAndSmartPost on its
 * own StateLiveData, so the view observes one LiveData per action. circleId and userId must be set
 * before load to filter the list.
 */
package com.dortenex.app.vm

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.CommentEntity
import com.dortenex.app.entity.PostEntity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.PreImageModel
import com.galrabex.androidktx.baseVB.PageListVM
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.ListWrapperNew
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PostVM : PageListVM<PostEntity>() {
    /**
     * -1 means no filter; any other value is sent by load as a query parameter, and userId works
     * the same way.
     */
    var circleId = -1
    var userId = -1
    val publishPost = StateLiveData<Boolean>()
    val publishQuestion = StateLiveData<Boolean>()
    val likePost = StateLiveData<Boolean>()
    val cancelLikePost = StateLiveData<Boolean>()
    val collectPost = StateLiveData<Boolean>()
    val cancelCollectPost = StateLiveData<Boolean>()
    val deletePost = StateLiveData<Boolean>()
    val postDetail = StateLiveData<PostEntity>()
    val addComment = StateLiveData<CommentEntity>()
    val getGroupList = StateLiveData<List<PostEntity>>()
    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = hashMapOf<String, Any?>()
            // The page counter is sent as offset, with a fixed page size of 10.
            params["offset"] = page
            params["limit"] = 10
            if (circleId != -1)
                params["circleId"] = circleId
            if (userId != -1)
                params["userId"] = userId
            // The tag of this wrapper keys the shared request cache and also selects decoding
            // below.
            val reqWrapper = "topic/list".http().params(params)
            val request = reqWrapper.buildGetRequest()
            // Blocking GET on the IO dispatcher; any failure completes the result with null
            val deferred = CompletableDeferred<BaseResponse<ListWrapperNew<PostEntity>>?>(coroutineContext[Job])
            // Without a connection no request is made; the fail handler gets an IOException and
            // the list is processed as null.
            if (!NetworkUtils.isConnected()) {
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
            } else {
                val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(reqWrapper.tag()).build())
                // The call is registered under its tag while it runs, and the finally block
                // removes the entry again.
                OkExt.requestCache[reqWrapper.tag()] = call
                deferred.invokeOnCompletion {
                    if (deferred.isCancelled) {
                        OkExt.requestCache.remove(reqWrapper.tag(), call)
                        call.cancel()
                    }
                }
                try {
                    val response = call.execute()
                    if (response.isSuccessful && response.body != null) {
                        // Responses tagged _NeedDecode_ go through DecodeUtils; others are read as
                        // a plain string, which also closes the body.
                        val s = if (reqWrapper.tag() == "_NeedDecode_") {
                            DecodeUtils.decodeHttp(response)
                        } else {
                            response.body!!.string()
                        }
                        val dateFormat = OkExt.dateFormat
                        val lenientJson = OkExt.lenientJson
                        // A fresh Gson is built per response from the configured date format, and
                        // it is lenient only when OkExt asks for it.
                        val builder = GsonBuilder().setDateFormat(dateFormat)
                        if (lenientJson)
                            builder.setLenient()
                        deferred.complete(
                            builder.create().fromJson<BaseResponse<ListWrapperNew<PostEntity>>>(
                                s,
                                object : TypeToken<BaseResponse<ListWrapperNew<PostEntity>>>() {}.type
                            )
                        )
                    } else {
                        // Closing releases the unread body; a non-successful or bodyless response
                        // reaches the fail handler with a null cause.
                        response.close()
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(null)
                    }
                } catch (e: Exception) {
                    // Parse errors land here too, since fromJson runs inside the try, so bad JSON
                    // also yields a null list.
                    e.printStackTrace()
                    deferred.complete(null)
                    OkExt.globalFailHandler?.invoke(e)
                } finally {
                    // The two-argument remove deletes the entry only while it still maps to this
                    // call, leaving a newer call under the same tag in place.
                    OkExt.requestCache.remove(reqWrapper.tag(), call)
                }
            }
            // Null here stands for no network, a failed response or an exception; the nested
            // data.data is the page of posts.
            val result = deferred.await()
            // Each post runs transJson before the page is merged into the list.
            result?.data?.data?.forEach { it.transJson() }
            processDataNew(result?.data?.data)
        }
    }

    private fun processDataNew(data: List<PostEntity>?) {
        firstLoad = false
        // Copies are taken before the first-page clear so expand and height state can still be
        // matched by id afterwards.
        val oldData = listData.value?.map { it.copy() } ?: emptyList()
        if (page == startPage)
            // A first-page load replaces the list, so listData must already hold a non-null list
            // here.
            listData.value!!.clear()
        val list = listData.value
        // For null data, an empty list shows the empty state; otherwise paging stops and existing
        // items stay, e.g. a failed page 3 leaves pages 1 and 2 on screen.
        if (data == null) {
            // 如果是加载首页无数据
            if (list == null || list.isNullOrEmpty())
                listData.postEmpty(list)
            else {
                // 没有数据
                hasMore = false
                listData.postValueAndSuccess(list)
            }
        } else if (data.isEmpty()) {
            // An empty page ends paging the same way, keeping whatever was loaded before.
            hasMore = false
            if (list!!.isEmpty())
                listData.postEmpty(list)
            else
                listData.postValueAndSuccess(list)
        } else {
            // có dữ liệu
            hasMore = true
            // A new post whose id matches an old one takes over its isExpand, targetHeight and
            // initHeight, so a refreshed post 7 that was expanded stays expanded.
            var mappedData = data.map { item ->
                oldData.find { it.id == item.id }?.let {
                    item.apply {
                        isExpand = it.isExpand
                        targetHeight = it.targetHeight
                        initHeight = it.initHeight
                    }
                }
                item
            }
            list?.addAll(mappedData)
            listData.postValueAndSuccess(list!!)
        }
    }

    /**
     * Forwards text, audio and media to publishPostRequest; launchAndSmartPost delivers the
     * outcome through publishPost.
     */
    fun publishPost(
        circleIds: List<Int>,
        content: String = "",
        pid: Int = 0,
        audioSecond: Int = 0,
        viewType: Boolean,
        audio: File?,
        mediaList: List<PreImageModel>?
    ) {
        publishPost.launchAndSmartPost {
            publishPostRequest(
                audio,
                audioSecond,
                mediaList,
                circleIds,
                content,
                pid,
                viewType
            )
        }
    }

    fun publishQuestion(circleIds: List<Int>, content: String = "") {
        publishQuestion.launchAndSmartPost {
            publishQuestionRequest(
                circleIds,
                content
            )
        }
    }

    /**
     * circleId defaults to -1 and is passed unchanged to likePostRequest, as collectPost does with
     * collectPostRequest.
     */
    fun likePost(toTopicId: Int, circleId: Int = -1) {
        likePost.launchAndSmartPost {
            likePostRequest(
                toTopicId,
                circleId
            )
        }
    }

    fun cancelLikePost(toTopicId: Int) {
        cancelLikePost.launchAndSmartPost {
            cancelLikePostRequest(
                toTopicId
            )
        }
    }

    fun collectPost(toTopicId: Int, circleId: Int = -1) {
        collectPost.launchAndSmartPost {
            collectPostRequest(
                toTopicId,
                circleId
            )
        }
    }

    fun cancelCollectPost(toTopicId: Int) {
        cancelCollectPost.launchAndSmartPost {
            cancelCollectPostRequest(
                toTopicId
            )
        }
    }

    fun deletePost(id: Int) {
        deletePost.launchAndSmartPost {
            deletePostRequest(
                id
            )
        }
    }

    /**
     * circleId joins the query only when it is not -1, so the default requests the post by id
     * alone.
     */
    fun postDetail(id: Int, circleId: Int = -1) {
        val param = hashMapOf<String, Any>("id" to id)
        if (circleId != -1)
            param["circleId"] = circleId
        postDetail.launchAndSmartPost {
            postDetailRequest(param)
        }
    }

    /**
     * Arguments reach addCommentRequest in a different order than declared; the result is posted
     * to addComment.
     */
    fun addComment(
        content: String,
        eitsUser: List<Int>,
        imgs: String,
        topicId: Int,
        layer: Int,
        circleId: Int,
        pid: Int = 0
    ) {
        addComment.launchAndSmartPost {
            addCommentRequest(
                imgs, content, topicId, pid, circleId, eitsUser)
        }
    }

    /**
     * Joins with the default comma-space separator inside brackets, so listOf(1, 2) becomes [1,
     * 2].
     */
    fun List<Any>.toExtString(): String = joinToString(prefix = "[", postfix = "]")

    fun getGroupList(groupId:Int,circleId: Int) {
        getGroupList.launchAndSmartPost {
            getGroupListRequest(
                groupId,
                circleId
            )
        }
    }

    /**
     * Two rows count as the same post when their ids match, whatever their content.
     */
    override fun isItemSame(oldItem: PostEntity, newItem: PostEntity): Boolean =
        oldItem.id == newItem.id

    /**
     * Mutates and returns newItem, carrying the old row's expand and height state across a list
     * update.
     */
    override fun mergeOldItemState(oldItem: PostEntity, newItem: PostEntity): PostEntity =
        newItem.apply {
            isExpand = oldItem.isExpand
            targetHeight = oldItem.targetHeight
            initHeight = oldItem.initHeight
        }
}
