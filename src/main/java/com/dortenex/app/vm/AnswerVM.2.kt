package com.dortenex.app.vm

import com.dortenex.app.entity.CommentEntity
import com.dortenex.app.entity.PostEntity
import com.galrabex.androidktx.baseVB.PageListVM
import com.galrabex.androidktx.livedata.StateLiveData
import com.galrabex.androidktx.okhttp.BaseResponse
import com.galrabex.androidktx.okhttp.ListWrapper2
import com.galrabex.androidktx.okhttp.get
import com.galrabex.androidktx.okhttp.http
import com.galrabex.androidktx.okhttp.post
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.OssUploader

class AnswerVM : PageListVM<PostEntity>() {
    var pid: Int = -1 //话题ID
    var orderBy: String = ""

    val publishQuestion = StateLiveData<Boolean>()//提交答案或问题
    val likePost = StateLiveData<Boolean>()//点赞
    val cancelLikePost = StateLiveData<Boolean>()//取消点赞
    val collectPost = StateLiveData<Boolean>()//收藏
    val cancelCollectPost = StateLiveData<Boolean>()//取消收藏
    val deletePost = StateLiveData<Boolean>()//删除
    val postDetail = StateLiveData<PostEntity>()//详情
    val addComment = StateLiveData<CommentEntity>()//添加评论
    val getGroupList=StateLiveData<List<PostEntity>>()//获取分组下话题

    override fun load() {
        GlobalScope.launch(Dispatchers.IO){
            val map = HashMap<String, Any>().apply {
                put("pageNum", page)
                // The page size is fixed at 10, and page comes from PageListVM.
                put("pageSize", 10)
                put("pid", pid)
                if (orderBy.isNotEmpty()) {
                    put("orderBy", orderBy)
                }
            }
            val data = "topic/getList".http().params(map).get<ListWrapper2<PostEntity>>().await()
            // Each row is converted with transJson before processData receives the page. A null
            // response passes null rows.
            data?.rows?.forEach { it.transJson() }
            this@AnswerVM.processData(data?.rows, true)
        }

    }

    /**
     * 提交答案或问题
     * @param circleIds List<Int> 圈子id列表
     * @param content String 问题描述
     */
    fun publishQuestion(circleIds: List<Int>, content: String = "") {
        publishQuestion.launchAndSmartPost {
            AddTopicRequest(circleIds,content)
                .httpFlow()
        }
    }

    /**
     * 点赞
     * @param toTopicId Int 点赞的话题id
     * @param circleId Int 圈子id，-1 表示不传
     */
    fun likePost(toTopicId: Int,circleId: Int = -1) {
        likePost.launchAndSmartPost {
            // A circleId of -1 picks the request constructor that takes no circle id.
            if (circleId==-1){
                LikePostRequest(toTopicId).httpFlow()
            }else{
                LikePostRequest(toTopicId, circleId).httpFlow()
            }
        }
    }

    /**
     * 取消点赞
     * @param toTopicId Int 点赞的话题id
     */
    fun cancelLikePost(toTopicId:Int) {
        cancelLikePost.launchAndSmartPost {
            CancelLikePostRequest(toTopicId).httpFlow()
        }
    }

    /**
     *收藏
     * @param toTopicId Int 收藏的话题id
     * @param circleId Int 圈子id，-1 表示不传
     */
    fun collectPost(toTopicId:Int,circleId: Int = -1) {
        collectPost.launchAndSmartPost {
            if (circleId==-1){
                CollectPostRequest(toTopicId).httpFlow()
            }else{
                CollectPostRequest(toTopicId, circleId).httpFlow()
            }
        }
    }

    /**
     * 取消收藏
     * @param toTopicId Int 收藏的话题id
     */
    fun cancelCollectPost(toTopicId:Int) {
        cancelCollectPost.launchAndSmartPost {
            CancelCollectPostRequest(toTopicId).httpFlow()
        }
    }

    /**
     * 删除
     * @param id Int  要删除的id
     */
    fun deletePost(id:Int) {
        deletePost.launchAndSmartPost {
            DeletePostRequest(id).httpFlow()
        }
    }

    /**
     * 话题详情
     * @param id Int  话题id
     * @param circleId Int 圈子id，-1 表示不传
     */
    fun postDetail(id: Int,circleId: Int = -1) {
        val map = hashMapOf<String, Any>("id" to id)
        // Only the id is sent unless a real circleId is given.
        if (circleId != -1) {
            map["circleId"] = circleId
        }
        postDetail.launchAndSmartPost {
            PostDetailRequest(map).httpFlow()
        }
    }

    /**
     * @param content String 回答等评论内容
     * @param eitsUser List<Int> 艾特的用户id
     * @param imgs String 待上传的图片路径
     * @param topicId Int 当前评论的话题id
     * @param layer Int 评论层级
     * @param circleId Int 圈子id，-1 表示不传
     * @param pid Int 评论上级id
     */
    fun addComment(content: String,eitsUser:List<Int>,imgs:String,topicId:Int,layer:Int,circleId:Int,pid:Int = 0) {
        addComment.launchAndSmartPost {
            var url = ""
            // The upload runs only when a path is given. If it returns null, url stays empty, the
            // "imgs" key is left out, and the comment is still posted without an image.
            if (imgs.isNotEmpty()){
                OssUploader.uploadFileAndGetUrl(File(imgs))?.let {
                    url = it
                }
            }
            val map = hashMapOf<String, Any>()
            map["content"] = content
            map["topicId"] = topicId
            // parentId is always sent. The default 0 is used for a top-level comment.
            map["parentId"] = pid
            // A circleId of -1 means the key is left out of the request.
            if (circleId != -1) {
                map["circleId"] = circleId
            }
            // eitsUser is sent as one bracketed string and only when at least one user is
            // mentioned.
            if (eitsUser.isNotEmpty()) {
                map["eitsUser"] = eitsUser.toExtString()
            }
            if (url.isNotEmpty()) {
              map["imgs"] = url
            }
            "topic/addComment".http().params(map, true).post<BaseResponse<CommentEntity>>().await()?.data
        }
    }
    /**
     * Wraps the ids in brackets with ", " between them, for example [3, 7] becomes "[3, 7]". An
     * empty list would give "[]", but addComment only calls it when the list has items.
     */
    fun List<Any>.toExtString(): String {
        return "[${this.joinToString()}]"
    }

    /**
     * 根据分组获取话题
     * @param groupId Int 分组圈子id
     * @param circleId Int 圈子id
     */
    fun getGroupList(groupId: Int,circleId:Int) {
        getGroupList.launchAndSmartPost {
            GroupListRequest(groupId,circleId).httpFlow()
        }
    }
}
