/*
 * Holds a collected item whose attachments arrive as a JSON string in fileList. The getters parse
 * that string into a PublishModel and expose its audio model or image list. isAudioMode calls
 * audioMode, which calls fileListToBean, so each check parses the JSON again.
 */
package com.dortenex.app.entity

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.AudioModel
import com.lxj.xpopup.ImageModel
import com.lxj.xpopup.PublishModel

data class CollectEntity(
    val collectAvatar: String?,
    val collectNickname: String?,
    val collectTime: String?,
    val collect_num: Any?,
    val content: String?,
    val createTime: String?,
    val fileList: String?,
    val id: Int,
) {
    /**
     * Returns 1 for 0, otherwise 0 (including null).
     */
    fun Int?.reserve(): Int {
        return if (this == 0) 1 else 0
    }

    val isAudioMode: Boolean
        get() = audioMode != null

    val audioMode: AudioModel?
        get() = fileListToBean()?.audio

    fun fileListToBean(): PublishModel? {
        // A null fileList skips parsing and returns null. Malformed JSON makes Gson's fromJson
        // throw.
        return fileList?.let {
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

            gson.fromJson<PublishModel>(
                fileList,
                //Build the required  object type
                object : TypeToken<PublishModel>() {}.type
            )
        }
    }

    fun getMediaList(): List<ImageModel>? {
        return fileListToBean()?.imageList
    }
}
