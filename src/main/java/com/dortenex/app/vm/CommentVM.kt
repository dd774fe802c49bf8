package com.dortenex.app.vm

import androidx.lifecycle.viewModelScope
import com.dortenex.app.entity.CommentEntity
import com.galrabex.androidktx.baseVB.PageListVM
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.ListWrapper2
import com.galrabex.androidktx.okhttp.delete
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The comments of a post, 10 a page, newest first: the top-level ones ([pid] 0) with their first
 * reply inline; the rest of a comment's replies page by page ([getMoreComment]).
 */
class CommentVM : PageListVM<CommentEntity>() {
    var topicId = 0
    var pid = 0
    /** -1 = the post is not read inside a circle */
    var circleId = -1
    /** the comment pinned on top of the list (0 = none); the pages leave it out */
    var commentId = 0

    /** Nothing loads before a post is set: the detail page binds the list first and refreshes once its post arrives. */
    override fun load() {
        if (topicId == 0) return
        viewModelScope.launch(Dispatchers.IO) {
            val params = hashMapOf<String, Any>("pageNum" to page, "pageSize" to 10, "topicId" to topicId, "pid" to pid)
            if (circleId != -1) params["circleId"] = circleId
            if (commentId > 0) params["commentId"] = commentId
            val res = "topic/commentList".http().params(params)
                .get<ListWrapper2<CommentEntity>>().await()
            processData(res?.rows, true)
        }
    }

    /**
     * 获取指定评论（置顶显示），已删除时为空列表
     */
    val getComments = StateLiveData<List<CommentEntity>>()

    fun getComments(commentId: Int, topicId: Int) {
        getComments.launchAndSmartPost {
            // Never null: the screen reloads the list once this arrives, found or not.
            listOfNotNull(
                "topic/comment".http().params(mapOf("id" to commentId, "topicId" to topicId))
                    .get<BaseResponse<CommentEntity>>().await()?.data
            )
        }
    }

    /**
     * 展开更多回复：评论[commentId]的第[page]页回复（每页10条），不含已显示的回复[replyId]
     */
    val getMoreComment = StateLiveData<List<CommentEntity>>()

    fun getMoreComment(page: Int, commentId: Int, replyId: Int, topicId: Int, circleId: Int) {
        getMoreComment.launchAndSmartPost {
            val params = hashMapOf<String, Any>(
                "pageNum" to page, "pageSize" to 10, "topicId" to topicId, "pid" to commentId, "replyId" to replyId
            )
            if (circleId != -1) params["circleId"] = circleId
            "topic/commentList".http().params(params).get<ListWrapper2<CommentEntity>>().await()?.rows
        }
    }

    /**
     * 删除评论
     */
    val deleteComment = StateLiveData<Boolean>()

    fun deleteComment(id: Int) {
        deleteComment.launchAndSmartPost {
            "topic/comment/$id".http().delete<BaseResponse<Any>>().await()?.isSuccess()
        }
    }

    /**
     * 点赞评论
     */
    val likeComment = StateLiveData<Boolean>()

    fun likeComment(id: Int) {
        likeComment.launchAndSmartPost {
            "like/comment".http().params(mapOf("commentId" to id), true)
                .post<BaseResponse<Any>>().await()?.isSuccess()
        }
    }

    /**
     * 取消点赞评论
     */
    val cancelLikeComment = StateLiveData<Boolean>()

    fun cancelLikeComment(id: Int) {
        cancelLikeComment.launchAndSmartPost {
            "like/comment/$id".http().delete<BaseResponse<Any>>().await()?.isSuccess()
        }
    }
}
