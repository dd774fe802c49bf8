/*
 * Holds one interaction record about a topic, with liker, collector and comment fields, and
 * derives display data from it. setContent turns text with <a data-userId=…>name</a> tags into a
 * SpannableString where each name is a clickable link that opens that user's detail. The media
 * helpers and postType each parse fileList again from JSON on every call. postType checks for
 * video first, then image, then audio, and falls back to plain text.
 */
package com.dortenex.app.entity

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.dortenex.app.R
import com.dortenex.app.tools.BusinessTools
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.AudioModel
import com.lxj.xpopup.ImageModel
import com.lxj.xpopup.PublishModel
import com.galrabex.androidktx.AndroidKTX

data class InteractiveEntity(
    val commentContent: String?,
    val content: String?,
    val fileList: String?,
    val likeAvatar: String?,
    val likeNickname: String?,
    val likeNum: Int?,
    val collectNum: Int?,
    val likeTime: String?,
    val timeShow: String?,
    val topicId: Int?,
    val circleId: Int?,
    val topicStatus: Int?,
    val type: Int?,
    val collectAvatar: String?,
    val collectNickname: String?,
    val collectTime: String?,
    val createTime: String?,
    val isSilent: Boolean?,
    val id: Int?,
    val delFlag: Int?,
    val topicDelFlag: Int?,
    val groupId: Int?,
    val commentId: Int?,
    val toCommentContent: String?,
    val toCommentImgs: String?,
    val commentDelFlag: String?,
    val commentIp: String?,
    val eitsUser: String?,
    val fromAvatar: String?,
    val fromNickname: String?,
    val fromUserId: Int?,
    val imgs: String?,
    val layer: Int?,
    val pid: Int?,
    val toAvatar: String?,
    val toNickname: String?,
    val toUserId: Int?,
    val parentId: Int?,
    val topicUserId: Int?,
    val topicContent: String?
) {
    /**
     * A non-empty topContent takes priority; otherwise the entity's own content is used. If both
     * are null, the result is an empty string with no spans.
     */
    fun setContent(topContent: String? = null): SpannableString {
        val content = content
        // 1. 数据源处理
        var displayText = topContent
        if (displayText.isNullOrEmpty()) {
            displayText = content
        }
        // 2. 准备正则与数据集合
        val linkRegex = """<a data-userId=(\d+)>(.*?)</a>""".toRegex()
        val mentionsList = mutableListOf<CommentEntity.MentionInfo>()
        // The offset is the total length lost by earlier matches, so each start is a position in
        // the cleaned text. For example, "<a data-userId=7>Al</a>" is 23 characters and leaves 2,
        // so the span is 0..2 and the offset becomes -21 for the next match.
        var offset = 0 // 记录由于文本替换产生的偏移量
        // 3. 提取 Mention 信息
        linkRegex.findAll(displayText ?: "").forEach { matchResult ->
            val userId = matchResult.groupValues[1]
            val userName = matchResult.groupValues[2]
            // 计算替换后的位置
            val start = matchResult.range.first + offset
            val end = start + userName.length
            mentionsList.add(CommentEntity.MentionInfo(start, end, userName, userId))
            offset += userName.length - matchResult.value.length
        }
        // Replacing with the same regex gives exactly the text the mention positions were computed
        // against.
        val cleanText = linkRegex.replace(displayText ?: "") { match -> match.groupValues[2] }
        // 5. 构建 SpannableString
        val spannable = SpannableString(cleanText)
        // 6. 应用 ClickableSpan
        mentionsList.forEach { mention ->
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BusinessTools.toUserDetail(mention.userId.toInt())
                }

                // This colors the link with main_color and removes the underline that
                // ClickableSpan draws by default.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = AndroidKTX.context.getColor(R.color.main_color)
                    ds.isUnderlineText = false
                }
            }
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a name does not join the
            // link.
            spannable.setSpan(
                clickableSpan,
                mention.start,
                mention.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
    enum class DelFlagType(val type: Int){
        Normal(1),
        Delete(2),
    }
    enum class PostType(val type: Int){
        SingleText(1),
        Image(2),
        Video(3),
        Audio(4),
    }
    /**
     * Returns null when fileList is null; otherwise Gson parses it with the yyyy-MM-dd HH:mm:ss
     * date format.
     */
    fun fileListToBean(): PublishModel? = fileList?.let {
        GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(it,object : TypeToken<PublishModel>() {}.type)
    }
    fun getAudioMode(): AudioModel? = fileListToBean()?.audio
    fun getMediaList(): List<ImageModel>? = fileListToBean()?.imageList
    /**
     * Returns an empty string when there is no first media item.
     */
    val mediaPhoto: String get() = getMediaList()?.getOrNull(0)?.photoUrl()?:""
    fun isVideoMode() = getMediaList()?.getOrNull(0)?.isVideo()?:false
    /**
     * This is true for any first item, including a video, so postType must test video before
     * image.
     */
    fun isImageMode() = getMediaList()?.getOrNull(0) != null
    fun isAudioMode() = getAudioMode() != null
    val videoDuration: String
        get() {
            // Missing media or a missing duration gives "00:00"; a duration of 125 gives 2 and 5,
            // formatted as "02:05".
            val duration = getMediaList()?.getOrNull(0)?.duration ?: 0
            val minutes = duration / 60
            val seconds = duration % 60
            return String.format("%02d:%02d", minutes, seconds)
        }
    val postType: PostType
        get() = when {
            isVideoMode() -> {
                PostType.Video
            }
            isImageMode() -> {
                PostType.Image
            }
            isAudioMode() -> {
                PostType.Audio
            }
            else -> {
                PostType.SingleText
            }
        }
}
