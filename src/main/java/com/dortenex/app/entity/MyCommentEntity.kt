/*
 * Holds one comment record and turns its raw fields into display data. setContent removes the
 * mention anchor tags from content and shows the plain text on a TextView, also working out where
 * each mentioned name lands in that text. fileListToBean parses the fileList JSON into a
 * PublishModel. getAudioMode, getMediaList and isAudioMode each start a new parse through
 * fileListToBean.
 */
package com.dortenex.app.entity

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.AudioModel
import com.lxj.xpopup.ImageModel
import com.lxj.xpopup.PublishModel

data class MyCommentEntity(
    val commentIp: String?,
    val content: String?,
    val createTime: String?,
    val eitsUser: String?,
    val fileList: String?,
    val fromAvatar: String?,
    val fromNickname: String?,
    val fromUserId: Int?,
    val id: Int?,
    val imgs: String?,
    val layer: Int?,
    val pid: Int?,
    val toAvatar: String?,
    val toNickname: String?,
    val toUserId: Int?,
    val topicContent: String?,
    val topicId: Int?
) {
    /*
     * 处理@内容
     * */
    fun setContent(textView : TextView) {
        // 正则表达式匹配模式
        val pattern = "<a data-userId=(\\d+)>(.*?)</a>".toRegex()

        // 存储 MentionInfo 的列表
        val mentionInfoList = ArrayList<CommentEntity.MentionInfo>()

        // A null content is treated as empty, so no matches are found and the TextView gets empty
        // text.
        val contentString = content?:""
        // 初始化偏移量，用于处理累计的偏移
        var currentOffset = 0

        // 遍历匹配项并构建 MentionInfo
        pattern.findAll(contentString).forEach { result ->
            val userId = result.groupValues[1]
            val name = result.groupValues[2]

            // 计算 MentionInfo 对象的起始和结束位置
            val startPosition = result.range.first + currentOffset
            // currentOffset is how many characters earlier tags have removed, so positions point
            // into the stripped text: for "hi <a data-userId=7>Bob</a> and <a
            // data-userId=9>Al</a>" the first tag (24 chars) gives 3..6, the offset becomes -21,
            // and the second match at 32 maps to 11..13 in "hi Bob and Al".
            val endPosition = startPosition + name.length

            // 创建和添加 MentionInfo 对象到列表
            mentionInfoList.add(CommentEntity.MentionInfo(startPosition, endPosition, name, userId))

            // 更新偏移量
            currentOffset += name.length - result.value.length
        }

        // 使用正则表达式替换for Text
        val resultString = contentString.replace(pattern) {
            // Each full anchor tag is replaced by its inner name only; the user id is dropped from
            // the displayed text.
            val name = it.groupValues[2]
            name
        }
        // 将 result Spannable 设置到 TextView
        textView.text = SpannableString(resultString)
        //设置可点击的@
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
    /*
    * 解析动态的发布内容
    * */
    fun fileListToBean(): PublishModel? {
        return fileList?.let {
            // The parse runs again on every call, and the date format applies only to Date fields
            // in PublishModel; malformed JSON makes Gson throw instead of returning null.
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            gson.fromJson(it, object : TypeToken<PublishModel>() {}.type)
        }
    }

    /**
     * 获取语音模型
     */
    fun getAudioMode(): AudioModel? {
        return fileListToBean()?.audio
    }

    /**
     * 获取图片列表
     */
    fun getMediaList(): List<ImageModel>? {
        return fileListToBean()?.imageList
    }

    /**
     * 是否是语音模式
     */
    fun isAudioMode(): Boolean {
        return getAudioMode() != null
    }
}
