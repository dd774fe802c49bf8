/*
 * Holds one post as received, with the attachment list and system message carried as JSON strings
 * in fileList and message. transJson parses those strings into publishModel and
 * systemMessageEntity, so it must be called before audioMode, mediaList, isAudioMode or shareType
 * can return anything but null or empty values. The remaining getters classify the post from type,
 * pid and pidTitle and build display text from the count, time and circle fields.
 */
package com.dortenex.app.entity

import com.dortenex.app.tools.UserHelper
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.AudioModel
import com.lxj.xpopup.ImageModel
import com.lxj.xpopup.PublishModel

data class PostEntity(
    val avatar: String?,
    val circle: String?,
    val circleId: Int?,
    val answerNum: Int?,
    var collectNum: Int?,
    var commentNum: Int?,
    val content: String?,
    val coverUrl: Any?,
    val createTime: String?,
    val dateName: String?,
    val delFlag: Any?,
    val fileList: String?,
    val id: Int?,
    var isCollect:Int?,
    var clickY:Int?,//在屏幕中点击的位置
    var isLike: Int?,
    var likeNum: Int?,
    var groupNum: Int?,
    val message: String?,
    val topicIp: String?,
    val nickname: String?,
    val timeShow: String?,
    val status: Int?,
    val topicIds: Any?,
    val type: Int?,
    //pid为0或为空，并且pidTitle为空   为正常的帖子
    //pid!=0，并且pidTitle不为空   为回复帖子
    val pid: Int?,
    val isOut:Int?,
    var pidTitle: String?,
    var publishModel:PublishModel?=null,
    var systemMessageEntity:SystemMessageEntity?=null,
    var initHeight: Int,
    var targetHeight: Int,
    // 是否展开
    var isExpand: Boolean = false,
    // 文本实际行数
    var realLineCount: Int = 0,
    val userId: Int?
) {

    /**
     * Compares the string form of userId, so a null userId becomes "null" before matching.
     */
    val isAuthor: Boolean
        get() = userId.toString() == UserHelper.getUserId()

    fun transJson()
    {
        // A null fileList or message leaves its field null. Each call overwrites both fields, and
        // malformed JSON makes fromJson throw.
        publishModel = fileList?.let {
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss") // 设置日期格式
                .create()
            val type = object : TypeToken<PublishModel?>() {}.type
            val publishModel: PublishModel? = gson.fromJson(it, type)
            publishModel
        }
        systemMessageEntity = message?.let {
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss") // 设置日期格式
                .create()
            val type = object : TypeToken<SystemMessageEntity?>() {}.type
            val publishModel: SystemMessageEntity? = gson.fromJson(it, type)
            publishModel
        }
    }

    val groupText: String
        get() = "发布了${groupNum?:0}条内容"
    val systemGroupText: String
        get() = "有${groupNum?:0}个新成员加入了本圈子"
    val bottomText: String
        get() = if (circle.isNullOrEmpty()) timeShow.toString() else "${timeShow}        已发布至："+circle
    val otherBottomText: String
        get() = timeShow.toString()

    val isCombineMessage: Boolean
        get() = (groupNum?:0)>1

    val isSystemMessage: Boolean
        get() = type==2
    val isQuestionMessage: Boolean
        get() = type==3

    /**
     * A null pid passes pid!=0, so type 1 with a null pid and a non-empty pidTitle counts as an
     * answer.
     */
    val isAnswerMessage: Boolean
        get() = type==1 && pid!=0 && !pidTitle.isNullOrEmpty()

    val isNormalMessage: Boolean
        get() = type==1 &&(pid==0||pid==null) && pidTitle.isNullOrEmpty()


    val audioMode: AudioModel?
        get() = publishModel?.audio

    val mediaList: List<ImageModel>?
        get() = publishModel?.imageList

    val isAudioMode: Boolean
        get() = audioMode != null

    fun shareType():String
    {
        // Audio gives "4". Otherwise the first image's type is returned as text, which is "null"
        // when there are no images.
        return if(isAudioMode) "4" else publishModel?.imageList?.firstOrNull()?.type.toString()
    }

    val isShowLike get() = isLike == 1
    val isShowCollect get() = isCollect == 1

    fun reserve(value:Int?):Int
    {
        // Maps 0 to 1 and every other value, null included, to 0.
        return if(value==0) 1 else 0
    }
}
