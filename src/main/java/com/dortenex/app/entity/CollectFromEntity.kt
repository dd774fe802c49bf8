/*
 * Holds one collected post with its author, counts and flags, and derives its media from the
 * fileList JSON string. fileListToBean parses that string into a PublishModel. The audio and image
 * accessors each run a fresh parse on every call. isShowLike and isShowCollect count only the
 * value 1 as set.
 */
package com.dortenex.app.entity

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.AudioModel
import com.lxj.xpopup.ImageModel
import com.lxj.xpopup.PublishModel

/**
 *收藏需要用到的数据结构
 */
data class CollectFromEntity(
    val avatar: String,
    val circle: String,
    val circleId: Int,
    val collectNum: Int,
    val commentNum: Int,
    val content: String,
    val coverUrl: Any,
    val createTime: String,
    val delFlag: Any,
    val fileList: String,
    val id: Int,
    val isCollect: Int,
    val isLike: Int,
    val latitude: Any,
    val likeNum: Int,
    val longitude: Any,
    val message: Any,
    val nickname: String,
    val status: Int,
    val timeShow: Any,
    val topicIds: Any,
    val topicIp: Any,
    val type: Int,
    val userId: Int
) {
    // 0 -> 1, anything else (including null) -> 0
    fun reserve(value:Int?):Int{
        return if(value==null||value!=0) 0 else 1
    }

    fun fileListToBean():PublishModel?{
        return fileList?.let {
            // The date pattern affects only Date fields inside PublishModel, and the anonymous
            // TypeToken subclass supplies the target type to Gson.
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(it, object : TypeToken<PublishModel>(){}.type  )
        }
    }

    fun getAudioMode():AudioModel?{
        return fileListToBean()?.audio
    }

    fun getMediaList():List<ImageModel>?{
        return fileListToBean()?.imageList
    }

    /**
     * A post counts as audio whenever its JSON has an audio object, even if an image list is also
     * present.
     */
    fun isAudioMode():Boolean{
        return getAudioMode()!=null
    }

    fun isShowLike():Boolean{
        return isLike==1
    }

    fun isShowCollect():Boolean{
        return isCollect==1
    }
}
