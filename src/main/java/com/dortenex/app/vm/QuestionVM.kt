/*
 * Serves a paged list of posts and the actions taken on a single post. load reads page, pid,
 * topicId and orderBy, runs a blocking OkHttp GET on the IO dispatcher, parses the body with Gson
 * into a ListWrapper2 of PostEntity, and then passes the rows to processData after storing total.
 * Every other public method hands a request function to launchAndSmartPost on the StateLiveData of
 * the same name, so observers watch that field for the outcome of that action. Set the filter
 * fields before calling load, because load reads them when it builds the query.
 */
package com.dortenex.app.vm

import com.blankj.utilcode.util.NetworkUtils
import com.dortenex.app.entity.CommentEntity
import com.dortenex.app.entity.PostEntity
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.baseVB.PageListVM
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.androidktx.okhttp.ListWrapper2
import com.galrabex.androidktx.okhttp.OkExt
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.util.DecodeUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.copyTo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import okhttp3.Response

class QuestionVM : PageListVM<PostEntity>() {
    /**
     * Overwritten on every load with the server's total, or 0 when no wrapper comes back.
     */
    var total = 0
    //获取列表参数
    var pid = -1
    /**
     * pid and topicId are sent only when greater than 0, so the default of -1 means the list is
     * not filtered by them.
     */
    var topicId = -1
    /**
     * Sent only when not empty.
     */
    var orderBy = ""

    //---------------------------------------------
    //发布提问
    val publishQuestion = StateLiveData<Boolean>()

    //点赞帖子
    val likePost = StateLiveData<Boolean>()

    //取消点赞帖子
    val cancelLikePost = StateLiveData<Boolean>()

    //收藏帖子
    val collectPost = StateLiveData<Boolean>()

    //取消收藏帖子
    val cancelCollectPost = StateLiveData<Boolean>()

    //删除帖子
    val deletePost = StateLiveData<Boolean>()

    //帖子详情
    val postDetail = StateLiveData<PostEntity>()

    //评论帖子
    val addComment = StateLiveData<CommentEntity>()
    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            val params = HashMap<String, Any>()
            // page comes from PageListVM, and the page size is fixed at 10.
            params["pageNum"] = page
            params["pageSize"] = 10
            if (pid > 0) {
                params["pid"] = pid
            }
            if (topicId > 0) {
                params["topicId"] = topicId
            }
            if (orderBy.isNotEmpty()) {
                params["orderBy"] = orderBy
            }

            val reqWrapper = "topic/getList".http().params(params)
            val request = reqWrapper.buildGetRequest()
            // Parented to this coroutine's Job, so cancelling the launch also cancels the deferred
            // and fires the handler below.
            val deferred = CompletableDeferred<ListWrapper2<PostEntity>?>(coroutineContext[Job])
            val result: Deferred<ListWrapper2<PostEntity>?>
            // When offline, the result is null and globalFailHandler gets an IOException, so
            // processData receives null rows.
            if (!NetworkUtils.isConnected()) {
                deferred.complete(null)
                OkExt.globalFailHandler?.invoke(IOException("Network is not available!"))
                result = deferred
            } else {
                // The call carries the wrapper's tag and stays in requestCache under that tag
                // while it runs. The two-argument remove used later drops the entry only if it
                // still maps to this call.
                val call = OkExt.okHttpClient.newCall(request.newBuilder().tag(reqWrapper.tag()).build())
                OkExt.requestCache[reqWrapper.tag()] = call
                //协程被取消时同时取消网络请求
                deferred.invokeOnCompletion {
                    if (deferred.isCancelled) {
                        OkExt.requestCache.remove(reqWrapper.tag(), call)
                        call.cancel()
                    }
                }
                var response: Response? = null
                try {
                    // execute blocks the thread, which is why load runs on Dispatchers.IO.
                    response = call.execute()
                    if (response.isSuccessful && response.body != null) {
                        // Responses tagged _NeedDecode_ are read through DecodeUtils.decodeHttp,
                        // and all others are read as a plain string.
                        val bodyString = if (reqWrapper.tag() == "_NeedDecode_") {
                            DecodeUtils.decodeHttp(response)
                        } else {
                            response.body!!.string()
                        }
                        if (ListWrapper2::class.java == String::class.java) {
                            deferred.complete(bodyString as ListWrapper2<PostEntity>)
                        } else if (ListWrapper2::class.java == File::class.java) {
                            val file = File(reqWrapper.savePath)
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                            response.body!!.byteStream().copyTo(FileOutputStream(file))
                            deferred.complete(file as ListWrapper2<PostEntity>)
                        } else {
                            // Gson uses OkExt.dateFormat and is lenient only when
                            // OkExt.lenientJson is set. The TypeToken keeps the PostEntity type
                            // argument, which would otherwise be lost to erasure.
                            val builder = GsonBuilder().setDateFormat(OkExt.dateFormat)
                            if (OkExt.lenientJson) {
                                builder.setLenient()
                            }
                            deferred.complete(
                                builder.create().fromJson(
                                    bodyString,
                                    object : TypeToken<ListWrapper2<PostEntity>>() {}.type
                                )
                            )
                        }
                    } else {
                        // A non-2xx status or a missing body produces null, and globalFailHandler
                        // is called with null instead of an exception.
                        deferred.complete(null)
                        OkExt.globalFailHandler?.invoke(null)
                    }
                } catch (e: Exception) {
                    // Any exception, including a Gson parse error, also produces null, and the
                    // exception is passed to globalFailHandler.
                    e.printStackTrace()
                    deferred.complete(null)
                    OkExt.globalFailHandler?.invoke(e)
                } finally {
                    // Runs on every path, so the response is closed and the call is removed from
                    // the cache even after a failure.
                    response?.close()
                    OkExt.requestCache.remove(reqWrapper.tag(), call)
                }
                result = deferred
            }
            // Every branch above has already completed the deferred, so await returns at once; a
            // null result leads to null rows and a total of 0.
            val listWrapper = result.await()
            //----------------------------------------------------
            listWrapper?.rows?.forEach {
                // transJson runs on each row before the rows reach processData.
                it.transJson()
            }
            total = listWrapper?.total ?: 0
            //处理分页数据结果，进行UI状态管理
            processData(listWrapper?.rows, true)
        }
    }

    /**
     * 发布提问
     */
    fun publishQuestion(circleIds: List<Int>, content: String = "") {
        publishQuestion.launchAndSmartPost { publishQuestionRequest(circleIds, content) }
    }

    /**
     * 点赞帖子
     */
    fun likePost(toTopicId: Int, circleId: Int = -1) {
        likePost.launchAndSmartPost { likePostRequest(toTopicId, circleId) }
    }

    /**
     * 取消点赞帖子
     */
    fun cancelLikePost(toTopicId: Int) {
        cancelLikePost.launchAndSmartPost { cancelLikePostRequest(toTopicId) }
    }

    /**
     * 收藏帖子
     */
    fun collectPost(toTopicId: Int, circleId: Int = -1) {
        collectPost.launchAndSmartPost { collectPostRequest(toTopicId, circleId) }
    }

    /**
     * 取消收藏帖子
     */
    fun cancelCollectPost(toTopicId: Int) {
        cancelCollectPost.launchAndSmartPost { cancelCollectPostRequest(toTopicId) }
    }

    /**
     * 删除帖子
     */
    fun deletePost(id: Int) {
        deletePost.launchAndSmartPost { deletePostRequest(id) }
    }

    /**
     * 帖子详情
     */
    fun postDetail(id: Int, circleId: Int = -1) {
        val params = hashMapOf<String, Any>()
        params["id"] = id
        // circleId is left out of the query when it is -1, its default.
        if (circleId != -1) {
            params["circleId"] = circleId
        }
        postDetail.launchAndSmartPost { postDetailRequest(params) }
    }

    /**
     * 添加评论或评论的回复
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
            // Arguments follow addCommentRequest's order, which differs from this method's: imgs
            // comes first, and pid comes before circleId.
            addCommentRequest(
                imgs,
                content,
                topicId,
                pid,
                circleId,
                eitsUser,
            )
        }
    }

    /**
     * Joins with the default ", " separator, so listOf(1, 2) becomes "[1, 2]".
     */
    fun List<Any>.toExtString() = "[${joinToString()}]"

    val getGroupList = StateLiveData<List<PostEntity>>()
    /**
     * The outcome is posted to getGroupList, the StateLiveData declared just above with the same
     * name.
     */
    fun getGroupList(groupId: Int, circleId: Int) {
        getGroupList.launchAndSmartPost { getGroupListRequest(groupId, circleId) }
    }
}
