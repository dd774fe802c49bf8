/*
 * Full-screen composer for a comment on a topic: the user types text, inserts emoji from a grid or
 * a recent-use row, attaches at most one picked image and mentions circle members from an @ list.
 * Members are loaded in onCreate into circleList. From onShow on, a text watcher looks for an @
 * that is not inside a span, takes the text between the nearest such @ and the cursor as
 * keyRowWord, and fills the expanding @ panel from circleList. Choosing a member swaps that @word
 * for a mention span. On send, mention spans become anchor tags carrying user ids, and
 * onSendComment runs only after the popup is dismissed.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import android.graphics.PorterDuff
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupCommentBinding
import com.dortenex.app.entity.CircleUser
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.KeyboardHeightDetector
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.vm.AppVM
import com.dortenex.app.widget.ImageSelectorItem
import com.dortenex.app.widget.att.method.AttUser
import com.dortenex.app.widget.att.method.MethodContext
import com.dortenex.app.widget.att.method.QQ
import com.dortenex.app.widget.att.span.DataBindingSpan
import com.dortenex.app.widget.emoji.EmojiManager
import com.lxj.easyadapter.EasyAdapter
import com.lxj.xpopup.impl.FullScreenPopupView
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.core.*
import com.galrabex.androidktx.imageSelector.ImagePicker

/**
 * onSendComment gets the converted markup, the ids of every mention span and the image path, which
 * is empty when no image is attached; an empty hintName leaves the layout's own hint.
 */
class CommentPopup(context: Context,
                   private val circleId: Int,//圈子ID
                   private val topicId: Int,
                   private val hintName: String,
                   private val onSendComment: (
                       content: String,//内容
                       atFriendIds: List<Int>,//艾特id数组
                       imagePath: String)-> Unit) : FullScreenPopupView(context) {

    private var inputMode = false
    /**
     * Whether the @ panel is expanded, so showOrHideAt can refresh the list without replaying the
     * expand animation.
     */
    private var showStatus = false
    /**
     * Decides whether switchStatus shows the soft keyboard or the emoji panel; toggled by the
     * emoji button and by the keyboard-height listener.
     */
    private var keyboardStatus = BusinessTools.KeyboardStatus.Keyboard
    /**
     * An empty string means no image is attached.
     */
    private var photoFilePath = ""
    private var atFriend = listOf<Int>()
    private var imageList = listOf<ImageSelectorItem>()
    private val methodContext: MethodContext by lazy { MethodContext() }
    /**
     * getFilterList filters this list locally by keyRowWord.
     */
    private val circleList= mutableListOf<CircleUser>()
    private var keyRowWord=""//待搜索的关键字

    private val binding by lazy {
        PopupCommentBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int = R.layout.popup_comment

    override fun onCreate() {
        super.onCreate()
        //测量键盘高度
        measureKeyBoardHeight()
        // The keyword is still empty here, so all members are requested; the adapter stays null
        // until the @ panel first opens, so the notify call has no effect before then.
        AppVM.getCircleUserByTopicId(topicId, circleId, keyRowWord){
            //查询成员
            circleList.clear()
            circleList.addAll(it)
            //通知适配器
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        if(hintName.isNotEmpty()){
            binding.etComment.hint="回复 $hintName:"//设置hint
        }
        // append adds the @ at the end of the text, not at the cursor, and that text change makes
        // the watcher open the member list.
        binding.ivAt.click {
            //输入@
            binding.etComment.append("@")
            //隐藏表情窗口
            binding.llEmoji.animateGone()
            binding.ivEmoji.setImageResource(R.mipmap.icon_emoji)
            binding.ivEmoji.setColorFilter(ContextCompat.getColor(AndroidKTX.context, R.color.color_A3A3A3), PorterDuff.Mode.SRC_IN)
            //是否@时间下拉选人
            inputMode=true
        }
        // Collapsing the frame to 0×0 hides the thumbnail; send stays enabled only if text
        // remains.
        binding.ivClose.click {//清理照片选择
            binding.flImage.animateWidthAndHeight(0,0)
            photoFilePath=""
            if(binding.etComment.text.isNullOrEmpty()){
                binding.tvSend.disable(color(R.color.main_color_50))
            }
        }
        binding.ivImage.click {//照片展示
            KeyboardUtils.hideSoftInput(binding.etComment)
            // The keyboard is hidden during the preview and shown again 200 ms after the preview
            // closes.
            XpopupUtils.showImagePopupView(context, binding.ivImage, 0, listOf(photoFilePath)) {
                binding.etComment.postDelayed({
                    KeyboardUtils.showSoftInput(binding.etComment)
                }, 200)
            }
        }
        binding.ivPhoto.click {
            KeyboardUtils.hideSoftInput(binding.etComment)
            binding.llEmoji.animateGone()
            binding.ivEmoji.setImageResource(R.mipmap.icon_emoji)
            binding.ivEmoji.setColorFilter(ContextCompat.getColor(AndroidKTX.context, R.color.color_A3A3A3), PorterDuff.Mode.SRC_IN)
            // The emoji panel is closed and its icon greyed before picking, and focus and keyboard
            // come back 200 ms after the picker returns, whether or not an image was chosen.
            ImagePicker.simplerSelector(
                activity=ActivityUtils.getTopActivity(),
                enableCrop = false,
                requestText = ImagePicker.RequestText.Comment,
                uiStyle = BusinessTools.defaultUIStyle(),
                onRejectPermission = { BusinessTools.rejectPermission(it) },
                callback = {
                    postDelayed({
                        binding.etComment.requestFocus()
                        KeyboardUtils.showSoftInput(binding.etComment)
                    }, 200)
                    if (!it.isNullOrEmpty()) {
                        // Only the first picked item is used; a picked image enables send even
                        // with empty text.
                        photoFilePath=ImagePicker.fetchResult(it[0])
                        binding.ivImage.load(photoFilePath)
                        binding.flImage.animateWidthAndHeight(AdaptScreenUtils.pt2Px(110f), AdaptScreenUtils.pt2Px(140f))
                        binding.tvSend.enable(color(R.color.main_color))
                    }
                },
                onPermissionDes = { content, grant ->
                    XpopupUtils.showDouble("权限请求", content) { grant(true) }
                }
            )
        }

        //发送评论
        binding.tvSend.click {
            // Must run before dismissal, while the EditText still holds the spans.
            val content = replaceContent()
            //获取@数组
            val entities = binding.etComment.text?.let { it.getSpans(0, it.length, DataBindingSpan::class.java) }
            // Every DataBindingSpan is cast to AttUser; ids follow getSpans order and repeat if
            // the same member is mentioned twice.
            atFriend = entities?.map {
                (it.bindingData() as AttUser).id
            }?.toMutableList() ?: mutableListOf()
            //发布评论
            if (BusinessTools.checkCanPushMore(context)) {
                // Nothing is sent unless checkCanPushMore passes, and the callback fires only once
                // the dismiss has finished.
                dismissWith {
                    onSendComment(content, atFriend,photoFilePath)
                }
            }
        }

        initViewPager()

        //点击删除
        binding.llDeleteEmoji.click {
            // A down/up pair of DEL key events makes the EditText delete just as a hardware
            // backspace would.
            val deleteKeyDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            val deleteKeyUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
            binding.etComment.dispatchKeyEvent(deleteKeyDown)
            binding.etComment.dispatchKeyEvent(deleteKeyUp)
        }

        //点击表情
        binding.ivEmoji.click {
            // Emoji and Keyboard swap with each other; Audio always goes back to Keyboard.
            keyboardStatus = when (keyboardStatus) {
                BusinessTools.KeyboardStatus.Emoji -> BusinessTools.KeyboardStatus.Keyboard
                BusinessTools.KeyboardStatus.Keyboard -> BusinessTools.KeyboardStatus.Emoji
                BusinessTools.KeyboardStatus.Audio -> BusinessTools.KeyboardStatus.Keyboard
            }
            switchStatus()
        }
    }

    /**
     * Audio takes the empty branch, so nothing changes on screen for it.
     */
    private fun switchStatus() {
        when (keyboardStatus) {
            BusinessTools.KeyboardStatus.Emoji -> {
                KeyboardUtils.hideSoftInput(binding.etComment)
                binding.ivEmoji.setImageResource(R.mipmap.icon_keyboard)
                binding.llEmoji.animateVisible()

                binding.llDeleteEmoji.visible()
            }

            BusinessTools.KeyboardStatus.Keyboard -> {
                KeyboardUtils.showSoftInput(binding.etComment)
                binding.ivEmoji.setImageResource(R.mipmap.icon_emoji_green)
                binding.llDeleteEmoji.gone()
                binding.llEmoji.animateGone()
            }

            else -> {

            }
        }
    }

    /**
     * 测量键盘高度
     */
    private fun measureKeyBoardHeight() {
        KeyboardHeightDetector(context as FragmentActivity).start(object : KeyboardHeightDetector.KeyboardHeightListener {
            override fun onKeyboardHeightChanged(keyboardHeight: Int, isVisible: Boolean) {
            }
        })
        // When the reported keyboard height drops to 0 or below while in Keyboard state, the state
        // flips to Emoji, so the emoji panel takes the closed keyboard's place. This runs from
        // both onCreate and onShow.
        with(Ext) { (context as FragmentActivity).registerKeyboardHeightListener(binding.flKeyboard) {
            if (it <= 0 && keyboardStatus == BusinessTools.KeyboardStatus.Keyboard) {
                keyboardStatus = BusinessTools.KeyboardStatus.Emoji
                switchStatus()
            }
        } }
    }

    private fun refreshHistoryEmoji() {
        // History is stored as one comma-joined string; blank pieces are dropped, so an empty
        // store gives an empty list and the row's adapter is cleared.
        val historyEmojiList = UserHelper.getHistoryEmoji().split(",").filter { it.isNotBlank() }.toMutableList()
        if (historyEmojiList.isNotEmpty()) {
            (binding.recyclerHistoryEmoji.layoutManager as? GridLayoutManager)?.let {
                // Every cell takes one grid column.
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (position) {
                            else -> {
                                1
                            }
                        }
                    }
                }
            }

            binding.recyclerHistoryEmoji.bindData(historyEmojiList, R.layout.item_emoji,
                bindFn = { holder, data, position ->
                    holder.getView<ImageView>(R.id.ivEmoji).load(EmojiManager.getEmojiResId(data))
                    holder.itemView.click {
                        // Tapping a history emoji inserts its key at the cursor without reordering
                        // the history.
                        binding.etComment.insert(data)
                    }
                })
        } else {
            binding.recyclerHistoryEmoji.adapter = null
        }
    }

    private fun initViewPager() {
        refreshHistoryEmoji()

        // Tablets space the grid in dp; other devices use adapted pt.
        binding.recyclerEmoji.divider(color(R.color.transparent),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(15f) else AdaptScreenUtils.pt2Px(15f))
            .bindData(BusinessTools.getFakeList(EmojiManager.getRegisteredCount() + 1), R.layout.item_emoji,
                bindFn = { holder, item, position ->
                    if (position >= EmojiManager.getRegisteredCount()) {
                        holder.getView<ImageView>(R.id.ivEmoji).load(R.color.white)
                    } else {
                        holder.getView<ImageView>(R.id.ivEmoji).load(EmojiManager.getOrderedValues()[position])
                        holder.itemView.click {
                            // The history is saved and the recent row rebuilt before the emoji key
                            // is inserted at the cursor.
                            updateHistoryEmojiList(EmojiManager.getOrderedKey()[position])
                            refreshHistoryEmoji()
                            binding.etComment.insert(EmojiManager.getOrderedKey()[position])
                        }
                    }
                })
    }

    /**
     * 保存历史记录, 最多8条数据
     * @param maxSize 最大存储size
     */
    private fun updateHistoryEmojiList(emoji: String, maxSize: Int = 8): MutableList<String> {
        // Moves the emoji to the front and trims to maxSize; e.g. stored "a,b,c" and tapping b
        // saves "b,a,c", and a ninth distinct emoji drops the last entry.
        val historyEmojiList = UserHelper.getHistoryEmoji().split(",").filter { it.isNotBlank() }.toMutableList()
        historyEmojiList.remove(emoji)
        historyEmojiList.add(0, emoji)
        if (historyEmojiList.size > maxSize) {
            historyEmojiList.subList(maxSize, historyEmojiList.size).clear()
        }
        UserHelper.saveHistoryEmoji(historyEmojiList.joinToString(","))
        return historyEmojiList
    }

    private fun replaceContent(): String {
        var content = binding.etComment.text.toString()
        val entities = binding.etComment.text?.getSpans(0, binding.etComment.text?.length ?: 0, DataBindingSpan::class.java)
        val replace = mutableMapOf<String, Int>()
        entities?.forEach {
            val attUser = it.bindingData() as? AttUser
            if (attUser != null) {
                // Keys are "@" plus the display name, so two spans with the same name collapse
                // into one entry, and the id written last wins.
                replace["@${attUser.name}"] = attUser.id
            }
        }

        replace.forEach {
            // String.replace rewrites every occurrence of the key, including the same "@name"
            // typed without a span.
            content = content.replace(it.key, "<a data-userId=${it.value}>${it.key}</a>")
        }
        return content
    }

    override fun onShow() {
        super.onShow()
        // The mention method and the text watcher are set up each time the popup is shown.
        initAttMethod()
        measureKeyBoardHeight()
    }

    /**
     * [toShow]true 显示AT，false不显示
     */
    private fun showOrHideAt(toShow: Boolean) {
        // While the panel is open only the list is refreshed; the first opening expands it to 190
        // units and loads the list 400 ms later.
        if (toShow) {
            if (showStatus) {
                getFilterList { initRecyclerView(it) }
            } else {
                showStatus = true
                binding.llAt.animateHeight(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(190f) else AdaptScreenUtils.pt2Px(190f))
                postDelayed({
                    getFilterList { initRecyclerView(it) }
                }, 400)
            }
        } else {
            showStatus = false
            // Hiding collapses the panel to zero height and clears showStatus, so the next @
            // animates it open again.
            binding.llAt.animateHeight(if (DeviceUtils.isTablet()) ConvertUtils.dp2px(0f) else AdaptScreenUtils.pt2Px(0f))
        }
    }

    private fun initAttMethod() {
        methodContext.apply {
            // QQ is passed as the mention style to MethodContext, which is then attached to the
            // comment EditText.
            method = QQ//设置艾特的样式采用QQ群形式
        }.init(binding.etComment)

        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Send is enabled exactly when the text is non-empty, after every edit.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.tvSend.disable(color(R.color.main_color_50))
                } else {
                    binding.tvSend.enable(color(R.color.main_color))
                }
                if(s!=null){
                    // An @ inside any CharacterStyle span is part of a finished mention and is
                    // ignored; e.g. "@Ann hi @" with a span over 0..4 leaves index 8, so the list
                    // opens.
                    val ranges = s.getSpans(0, s.length, CharacterStyle::class.java).map { s.getSpanStart(it) to s.getSpanEnd(it) }
                    val atIndices = s.toString().withIndex()
                        .filter { it.value == '@' }
                        .map { it.index }
                    // 过滤掉在 span 区间内的 @
                    val validAtIndices = atIndices.filter { at ->
                        ranges.none { (start, end) -> at >= start && at < end }
                    }
                    if (validAtIndices.isNotEmpty()) {
                        // A null keyword, with no usable @ before the cursor, becomes empty and
                        // shows all members.
                        keyRowWord=getKeywordFromCursor()?:""
                        inputMode=true
                        showOrHideAt(true)
                    } else {
                        showOrHideAt(false)
                    }
                }
            }
        })
    }

    private fun getKeywordFromCursor(): String? {
        val text = binding.etComment.text
        if (text !is Spanned) return null

        val cursor = binding.etComment.selectionStart
        // 向前找最近的 '@'
        var i = cursor - 1
        // Scans backward from the character just before the cursor; i ends at -1 if no @ is found.
        while (i >= 0 && text[i] != '@') i--
        if (i == -1) return null

        // 排除 span 中
        val spans = text.getSpans(0, text.length, CharacterStyle::class.java)
        for (span in spans) {
            val s = text.getSpanStart(span)
            val e = text.getSpanEnd(span)
            if (i >= s && i < e) return null
        }

        // 区间为 @ 后到光标
        return text.subSequence(i + 1, cursor).toString()
    }

    /**
     * The first call creates the adapter with its divider and click handling; later calls only
     * swap the data on the same adapter.
     */
    private fun initRecyclerView(filter: List<CircleUser>){
        if(binding.recyclerView.adapter==null){
            binding.recyclerView
                .divider(color(R.color.trans),
                    if (DeviceUtils.isTablet()) ConvertUtils.dp2px(39f) else AdaptScreenUtils.pt2Px(39f))
                .bindData(filter, R.layout.item_at,
                    bindFn = { holder, it, _ ->
                        //查到了member
                        holder.setText(R.id.tvName, it.nickname ?: "")//显示姓名
                            .getView<ImageView>(R.id.ivAvatar).load(it.avatar, R.mipmap.icon_avatar)
                        holder.itemView.click { _ ->
                            replaceKey(it)
                            // After a pick the panel collapses.
                            showOrHideAt(false)
                        }
                    }
                )
        }else{
            val filterBA=(binding.recyclerView.adapter as EasyAdapter<Any>)
            filterBA.setData(filter)
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    private fun replaceKey(data: CircleUser) {
        val span = methodContext.newSpannable(AttUser(data.userId ?: 0, data.nickname ?: ""))
        // If no @ precedes the cursor the span is appended at the end; outside inputMode it is
        // appended with a space on each side.
        if (inputMode) {
            val text = binding.etComment.text?:return
            val cursor = binding.etComment.selectionStart
            // 向前找最近的 '@'
            var i = cursor - 1
            while (i >= 0 && text[i] != '@') i--
            if (i != -1) {
                // 找到 @ 的位置，替换为 span
                binding.etComment.text?.delete(i, cursor)
                (binding.etComment.text as SpannableStringBuilder).insert(i, span)
                return
            }
            (binding.etComment.text as SpannableStringBuilder).append(span)
        }else{
            (binding.etComment.text as SpannableStringBuilder).append(" ").append(span).append(" ")
        }
    }
    /**
     * The fresh request only triggers the update; the list passed to result comes from circleList,
     * which onCreate filled.
     */
    private fun getFilterList(result:(List<CircleUser>)->Unit) {
        AppVM.getCircleUserByTopicId(topicId,circleId,keyRowWord){

            // With no keyword all members are shown, or the "no other members" message if none
            // were loaded.
            if( keyRowWord.isEmpty()){
                if(circleList.isEmpty()){
                    binding.llEmpty.visible()
                    binding.recyclerView.gone()
                    SpanUtils.with(binding.tvEmpty)
                        .append("没有其他成员").create()
                }else{
                    binding.llEmpty.gone()
                    binding.recyclerView.visible()
                }
                result.invoke(circleList)
            }else{
                // Case-insensitive substring match on nickname; e.g. "an" matches "Ann" and "Dan",
                // and members without a nickname never match.
                val list=circleList.filter { it.nickname?.contains(keyRowWord, true) == true }
                if(list.isEmpty()){
                    // The not-found message shows the keyword in the main colour.
                    SpanUtils.with(binding.tvEmpty)
                        .append("没有找到“").append(keyRowWord).setForegroundColor(color(R.color.main_color)).append("”相关成员 ")
                        .create()
                    binding.llEmpty.visible()
                    binding.recyclerView.gone()
                }else{
                    binding.llEmpty.gone()
                    binding.recyclerView.visible()
                }
                result.invoke(list)
            }
        }
    }

    private fun getComment(): String = binding.etComment.text.toString()

    fun clear() = binding.etComment.setText("")

    /**
     * 处理删除表情或文字
     */
    fun deleteTextOrEmoji(editText: EditText) {
        // Deletes a whole bracketed emoji token ending at the cursor, else one character; nothing
        // happens at position 0.
        val editable = editText.text
        val start = editText.selectionStart
        if (start == 0) return

        // 向前取最多 20 个字符用于正则匹配
        val lookbackLength = 20
        // Only the last 20 characters are examined, so a token longer than that is not matched and
        // only one character is removed.
        val from = (start - lookbackLength).coerceAtLeast(0)
        val textBeforeCursor = editable.subSequence(from, start).toString()

        // 匹配最后的 emoji 表达式，如 [微笑] [尴尬] 等
        val emojiRegex = Regex("\\[[^\\[\\]]+\\]$")
        val emojiMatch = emojiRegex.find(textBeforeCursor)

        // E.g. "ok[smile]" with the cursor at 9 matches "[smile]", so 7 characters are removed,
        // range 2..9.
        val deleteLength = if (emojiMatch != null) {
            emojiMatch.value.length
        } else {
            1
        }

        editable.delete(start - deleteLength, start)
    }
}
