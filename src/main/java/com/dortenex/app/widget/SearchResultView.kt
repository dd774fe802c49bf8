/*
 * Provides a search panel that filters a list of IM users by keyword and shows the matches in a
 * RecyclerView, highlighting the keyword in each row. The caller loads the full list with
 * setOriginList, then each updateKey call stores the keyword, filters that list through
 * IMUserHelper.searchUser and passes the result to updateList. Rows are bound by the closure set
 * up in initRecyclerView, which reads the shared keyword, groupId and isShowAdd fields at bind
 * time, so those fields must be set before the list is refreshed. A tapped row is passed to the
 * callback set through setOnSelector.
 */
package com.dortenex.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.SearchResultViewBinding
import com.dortenex.app.im.IMUserHelper
import com.dortenex.app.im.ImBusinessHelper
import com.lxj.easyadapter.EasyAdapter
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible

class SearchResultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The binding inflates into this view with attachToParent true on first access; init calls
     * initRecyclerView, which touches it, so the layout is built during construction.
     */
    private val binding: SearchResultViewBinding by lazy {
        SearchResultViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var isShowAdd = false

    /**
     * The callback is read inside each row's click handler, so replacing it takes effect for rows
     * already bound.
     */
    private var onSelector : ((IMUserHelper.IMUserInfo) -> Unit)? = null

    /**
     * listData holds the unfiltered source list handed to the adapter by bindData and searched by
     * updateKey.
     */
    private val listData = mutableListOf<IMUserHelper.IMUserInfo>()

    private var groupId = ""
    private var keyword = ""

    init {
        initRecyclerView()
    }

    fun setOnSelector(onSelector: ((IMUserHelper.IMUserInfo) -> Unit)?) {
        this.onSelector = onSelector
    }

    fun setGroupId(groupId: String) {
        this.groupId = groupId
    }

    fun getOnSelector(): ((IMUserHelper.IMUserInfo) -> Unit)? {
        return onSelector
    }

    fun getGroupId(): String {
        return groupId
    }

    /**
     * 通用高亮方法：将关键字在 SpannableStringBuilder 中用主题色高亮显示
     *
     * @param fullText 原始文本（可在外部已经拼接好的）
     * @param keyword 关键字内容
     * @return 高亮后的 SpannableString
     */
    fun highlightKeyword(
        fullText: SpannableStringBuilder,
        keyword: String
    ): SpannableString {
        // Copying into a new SpannableString keeps the alias colour spans from the builder and
        // leaves the caller's builder untouched.
        val spannable = SpannableString(fullText)

        // Both sides are lowercased so the match ignores case, but only the first occurrence is
        // coloured; for "Alice（Al）" and keyword "al", start is 0 and end is 2, so only "Al" of
        // Alice turns the theme colour.
        val lowerText = fullText.toString().lowercase()
        val lowerKeyword = keyword.lowercase()

        val start = lowerText.indexOf(lowerKeyword)
        if (start != -1) {
            val end = start + keyword.length
            spannable.setSpan(
                ForegroundColorSpan(AndroidKTX.context.color(R.color.main_color)),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    private fun initRecyclerView() {
        binding.recyclerView.run {
            bindData(listData,
                R.layout.item_search_user,
                bindFn = { itemView, value, index ->
                    if (isShowAdd) {
                        // The add area follows isShowAdd, which is read again each time a row
                        // binds.
                        itemView.getView<View>(R.id.llAdd).visible()
                    }else {
                        itemView.getView<View>(R.id.llAdd).gone()
                    }

                    if (groupId.isEmpty()) {
                        // The name is built as the user's name followed by the alias in full-width
                        // brackets coloured gray, then keyword highlighting is laid over the
                        // result; with no alias, only the name is shown.
                        val builder = SpanUtils.with(itemView.getView<TextView>(R.id.tvName)).append(value.name)
                        if (value.alias.isNullOrEmpty().not()) {
                            builder.append("（${value.alias}）")
                                .setForegroundColor(this@SearchResultView.color(R.color.color_8E8E8E))
                        }
                        builder.create()
                        val builder1 = builder.get()
                        itemView.setText(R.id.tvName, highlightKeyword(builder1, keyword))
                    } else {
                        val builder =
                            SpanUtils.with(itemView.getView<TextView>(R.id.tvName)).append(value.name)
                        if (value.alias.isNullOrEmpty().not()) {
                            builder.append("（${value.alias}）")
                                .setForegroundColor(this@SearchResultView.color(R.color.color_8E8E8E))
                        }
                        builder.create()
                        val builder1 = builder.get()
                        itemView.setText(R.id.tvName, highlightKeyword(builder1, keyword))
                    }

                    val isFromReMark = value.groupNickName.isNullOrEmpty().not() && value.groupNickName.contains(keyword) && keyword.isNotEmpty()
                    val isFromUserId = value.userId?.contains(keyword) == true && keyword.isNotEmpty()
                    val typeStr = if (isFromReMark) { "群昵称:" } else { "圈号:" }
                    val valueShow = if (isFromReMark) { value.groupNickName } else { value.userId }
                    if (isFromReMark.not() && isFromUserId.not()) {
                        itemView.getView<View>(R.id.tvUserId).gone()
                    } else {
                        itemView.getView<View>(R.id.tvUserId).visible()
                    }
                    itemView.setText(
                        R.id.tvUserId,
                        ImBusinessHelper.highlightKeyword("${typeStr}${valueShow}", this@SearchResultView.keyword)
                    )

                    val view = itemView.getView<ImageView>(R.id.ivAvatar)
                    view.load(value.avatarImg, R.mipmap.icon_avatar)

                    itemView.itemView.click {
                        // The value captured by this bind is passed, so the callback receives the
                        // user shown in the tapped row.
                        onSelector?.invoke(value)
                    }

                })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<IMUserHelper.IMUserInfo>) {
        // The cast relies on bindData having installed an EasyAdapter on this RecyclerView in
        // initRecyclerView.
        val adapter = binding.recyclerView.adapter as EasyAdapter<IMUserHelper.IMUserInfo>
        adapter.setData(list)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // The empty message appears only for a real search with no hits; its ending reads 相关结果
        // when a groupId is set and 相关好友 otherwise.
        if (list.isEmpty() && keyword.isNotEmpty()) {
            SpanUtils.with(binding.tvSearchResult)
                .append("没有找到").append("“$keyword”").setForegroundColor(color(R.color.main_color))
                .append((if (this@SearchResultView.groupId.isNotEmpty()) { "相关结果" } else { "相关好友" })).create()
            binding.llEmpty.visible()
        } else {
            binding.llEmpty.gone()
        }
    }

    /**
     * This only replaces the source list and does not refresh the display; updateKey must be
     * called afterwards to filter and show it.
     */
    fun setOriginList(originList: List<IMUserHelper.IMUserInfo>) {
        listData.clear()
        listData.addAll(originList)
    }

    fun updateKey(key: String) {
        // The keyword is stored before updateList because both the row binding and the empty
        // message read this field.
        keyword = key

        // Clearing the keyword also hides the empty message, while both branches keep the list
        // visible.
        if (key.isEmpty()) {
            binding.recyclerView.visible()
            binding.llEmpty.gone()
        } else {
            binding.recyclerView.visible()
        }

        updateList(IMUserHelper.searchUser(keyword, listData))
    }
}
