/*
 * Holds one comment, its reply chain and its expand/page state, and writes its text into
 * TextViews. setContent turns anchor tags in content into clickable mentions. getCommentName
 * builds the nickname line, with an author badge and a reply arrow. The status field holds a
 * CommentStatus type and selects moreCommentText. getChildCommentList seeds childList from reply
 * the first time it is called.
 */
package com.dortenex.app.entity

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.UserHelper
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.widget.SuperDrawable

// 评论实体类
data class CommentEntity(
    val commentIp: String? = "",
    val content: String? = "",
    val countNum: Int? = 0,
    val createTime: String? = "",
    val eitsUser: Any? = null,
    val fromAvatar: String? = "",
    val fromNickname: String? = "",
    val fromUserId: Int? = 0,
    val id: Int? = 0,
    val imgs: String? = "",
    var isLike: Int? = 0, // 是否点赞 1是
    var likeNum: Int? = 0,
    val loginUid: Any? = "",
    var isFirst: Boolean = false,
    val pid: Int? = 0,
    val layer: Int? = 0, // 评论层数
    var page: Int = 1, // 当前所在页码
    val reply: CommentEntity? = null,
    val toAvatar: Any? = null,
    val toNickname: String? = "", // 被回复人昵称
    var isExpandStatus: Boolean = false,//是否展开
    var isExpanded: Boolean = false,//是否已经展开
    val toUserId: Int? = 0,
    val topicId: Int? = 0,
    var isEmpty: Boolean = false,
    var isBottom: Boolean = false,
    var timeShow: String? = "",
    var status: Int = CommentStatus.NotExpanded.type,
    var childList: MutableList<CommentEntity>? = mutableListOf()
) {


    /**
     * True when the viewer is the post author, when this comment's fromUserId equals the logged-in
     * id, or when layer is not 1 and parentUserId equals the logged-in id.
     */
    fun showDeleteButton(parentUserId: String = "", isPostAuthor: Boolean): Boolean {
        val isOwner = fromUserId.toString() == UserHelper.getUserId()// 是发评论人
        val isTopComment = layer != 1// 评论层数不为1

        // The parentUserId owner may delete this comment only when its layer is not 1.
        val b0 = isTopComment && parentUserId == UserHelper.getUserId()
        val showDelete = isPostAuthor||isOwner || b0
        return showDelete
    }

    fun setContent(
        textView: TextView,
        onclick:() ->Unit
    ) {
        val pattern = "<a data-userId=(\\d+)>(.*?)</a>".toRegex()
        /**
         * @用户匹配结果列表
         */
        val matchList = mutableListOf<MentionInfo>()

        // Each removed tag shifts later text left, so match ranges found in the raw content are
        // moved by the running offset. Take "hi <a data-userId=7>Bob</a> and <a
        // data-userId=8>Al</a>". The first tag is 24 chars long, sits at 3, and maps to [3,6) in
        // "hi Bob and Al". The offset becomes 3-24=-21, so the second tag at 32 maps to [11,13).
        var offset = 0 // 累计偏移量

        // 记录@用户的信息
        pattern.findAll(content.orEmpty()).forEach { matchResult ->
            val userId = matchResult.groupValues[1] // 获取 data-userId 的值
            val name = matchResult.groupValues[2] // 获取 a标签 内部的完整文本

            // 记录文本信息
            matchList.add(
                MentionInfo(
                    start = matchResult.range.first + offset,
                    end = matchResult.range.first + offset + name.length,
                    mention = name,
                    userId
                )
            )

            // 更新偏移量，偏移量 = 保留长度 - 原始长度
            offset += name.length - matchResult.value.length
        }

        // 移除标签后的文本
        val processedContent = pattern.replace(content.orEmpty()) {
            // The lambda's return is inserted literally, so the tag is replaced by its inner text
            // and matches the offsets recorded above.
            it.groupValues[2] // 保留 a 标签内部的文本
        }
        val spannableString = SpannableString(processedContent)

        matchList.forEach {
            // Each mention gets its own span covering [start, end), which makes it clickable and
            // colored in the main color without an underline.
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        BusinessTools.toUserDetail(it.userId.toInt())
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = AndroidKTX.context.getColor(R.color.main_color)
                        ds.isUnderlineText = false
                    }
                },
                it.start,
                it.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannableString
        // Without this movement method, ClickableSpan never receives taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A tap on the whole view calls onclick only when selectionStart lies outside every
        // mention range, so a mention tap opens the user page instead.
        textView.setOnClickListener {
            val start = textView.selectionStart
            val end = textView.selectionEnd
            // Destructuring picks MentionInfo's start and end. End is exclusive, matching the span
            // bounds.
            val isInSpan = matchList.any { (_start, _end, _text) ->
                start >= _start && start < _end
            }
            if (!isInSpan) {// 当前点击位置没有@用户
                onclick.invoke()
            }
        }
    }

    /**
     * True only when more than one reply is counted, and a null count counts as 0.
     */
    fun haveMoreComment()=(countNum?:0)>1
    /**
     * True only when isLike is exactly 1, and null gives false.
     */
    val isShowLike get() = isLike?.let { it==1 }?:false

    /** The "no comments yet" placeholder row, which the first new comment replaces. */
    val isShowDelete get() = isEmpty

    /**
     * Maps 0 to 1 and every other value, null included, to 0, which flips a like flag.
     */
    fun reserve(value: Int?) = if (value == 0) 1 else 0
    /**
     * Null time or IP parts become empty around the " · " separator.
     */
    fun getLocationTime(): String {
        return "${timeShow.orEmpty()} · ${commentIp.orEmpty()}"
    }

    /**
     * NoComment and any unknown status give an empty label.
     */
    val moreCommentText: String
        get() = when (status) {
            CommentStatus.NotExpanded.type -> {
                "共" + countNum + "条回复 >"
            }
            CommentStatus.Expanded.type -> {
                "更多回复 >"
            }
            CommentStatus.AllLoad.type -> {
                "收起 >"
            }
            else ->{
                ""
            }
        }

    /**
     * When reply exists and childList is null or empty, childList is replaced by a new list
     * holding reply, marked isFirst. Later calls return that same list, so entries the caller adds
     * persist. Without reply, a new empty list is returned and childList is left unchanged.
     */
    fun getChildCommentList(): List<CommentEntity> {
        if (reply != null) {
            if (childList.isNullOrEmpty()) {
                childList = mutableListOf()
                reply.isFirst = true
                childList!!.add(reply)
            }
            return childList!!
        } else {
            return emptyList()
        }
    }

    private fun isShowEachName() = (layer?:0) > 1

    /**
     * Sizes use dp on tablets and AdaptScreenUtils pt elsewhere. SpanUtils.create() at the end
     * sets the built text on textView.
     */
    fun getCommentName(textView: TextView,postUserId:Int,showRelay:Boolean) {
        val spanString = SpanUtils.with(textView)
            .append(fromNickname.orEmpty())
            .appendSpace(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(12f) else AdaptScreenUtils.pt2Px(12f))
        val isAuthor = isAuthor(postUserId)
        if (isAuthor) {
            val author = SuperDrawable().apply {
                setBgDrawable(
                    R.drawable.rounded_shape,
                    if (DeviceUtils.isTablet()) ConvertUtils.dp2px(56f) else AdaptScreenUtils.pt2Px(56f),
                    if (DeviceUtils.isTablet()) ConvertUtils.dp2px(32f) else AdaptScreenUtils.pt2Px(32f)
                )
                setText(
                    "作者",
                    textView.color(R.color.main_color),
                    AdaptScreenUtils.pt2Px(18f).toFloat(),
                    true
                )
            }
            spanString.appendImage(author)
        }

        // The arrow and target nickname appear only when the caller asks and toNickname is
        // non-empty.
        if (showRelay && !toNickname.isNullOrEmpty()) {
            val reply = SuperDrawable().apply {
                setBgDrawable(
                    R.mipmap.icon_from,
                    if (DeviceUtils.isTablet()) ConvertUtils.dp2px(12f) else AdaptScreenUtils.pt2Px(12f),
                    if (DeviceUtils.isTablet()) ConvertUtils.dp2px(12f) else AdaptScreenUtils.pt2Px(12f)
                )
            }
            spanString.appendImage(reply, SpanUtils.ALIGN_CENTER)
                   .appendSpace(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(8f) else AdaptScreenUtils.pt2Px(8f))
                    .append(toNickname.orEmpty())

        }
        spanString
            .create()

    }

    /**
     * The inner return exits the function, so a non-null id gives the comparison and a null id
     * gives false.
     */
    private fun isAuthor(postUserId: Int): Boolean {
       return fromUserId?.let {
            return it == postUserId
        }?:false
    }

    /**
     * Character range of one mention in the tag-free text, with end exclusive, plus the user id
     * parsed on tap.
     */
    data class MentionInfo(
        val start: Int,
        val end: Int,
        val mention: String,
        val userId: String
    )

    /**
     * type is the value stored in status. show and load are not read in this class.
     */
    enum class CommentStatus(val type: Int, val show: Boolean, val load: Boolean) {
        NotExpanded(0, true, true),
        NoComment(1, false, false),
        Expanded(2, true, true),
        AllLoad(3, true, false)
    }
}
