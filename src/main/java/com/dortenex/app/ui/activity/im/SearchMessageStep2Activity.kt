/*
 * Shows the messages in one conversation that match a keyword, starting from conversation data
 * passed as JSON. On start, the title and search box are filled from that data and a search runs
 * at once. Later edits are debounced through a main-thread Handler and one shared runnable.
 * performSearch reads the box into keyword, queries IMMessageHelper and fills mList, which the
 * recycler adapter binds. Each row highlights keyword, and a tap opens the conversation at that
 * message. keyword is shared state that is used both to drop stale results and to highlight rows.
 */
package com.dortenex.app.ui.activity.im

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.ImageView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivitySearchMessageStep2Binding
import com.dortenex.app.entity.SearchMessageModel
import com.dortenex.app.im.IMMessageHelper
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.RoundImageView
import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.CharacterParser
import io.rong.imkit.utils.RongDateUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier

class SearchMessageStep2Activity : AdapterPtActivity<ActivitySearchMessageStep2Binding>() {

    companion object {
        const val DATA = "DATA"
    }

    /**
     * The non-null assertion throws if the DATA extra is missing or parses to null; the first
     * access is in initView.
     */
    private val conversationData: ConversationData by lazy {
        intent.getStringExtra(DATA)
            ?.let {
                GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create()
                    .fromJson<ConversationData>(it, object : TypeToken<ConversationData>() {}.type)
            }!!
    }

    /**
     * Bound to the main looper, so the delayed search touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * In milliseconds. Each keystroke restarts the wait, so three characters typed 300 ms apart
     * give one search, 1000 ms after the last.
     */
    private val debounceDelay = 1000L

    /**
     * The text of the latest search, read by the row binder for highlighting and by the search
     * callback to spot stale replies.
     */
    private var keyword = ""

    /**
     * Backs the adapter and is filled only in the search callback.
     */
    private val mList = mutableListOf<SearchMessageModel>()

    override fun initView() {
        binding.tvName.text = conversationData.name

        keyword = conversationData.match
        binding.etSearch.setText(keyword)

        // The watcher is attached after setText, so the initial text skips the debounce; the
        // search is started directly instead.
        performSearch()

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Removing before posting keeps at most one search pending.
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, debounceDelay)
            }
        })

        binding.tvCancel.click {
            finish()
        }

        // The divider is 50 dp on tablets and 50 pt otherwise.
        binding.recyclerView
            .divider(
                color(R.color.trans),
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(50f) else AdaptScreenUtils.pt2Px(50f)
            )
            .bindData(
                mList,
                R.layout.item_search_msg
            ) { viewHolder, item, _ ->
                val isPrivate = item.bean.conversationType == Conversation.ConversationType.PRIVATE

                // Private conversations take the name and avatar from the sender's user info,
                // others from the group info of targetId; a null name shows as an empty title.
                val name = if (isPrivate) RongUserInfoManager.getInstance()
                    .getUserInfo(item.bean.senderUserId)?.name else RongUserInfoManager.getInstance()
                    .getGroupInfo(item.bean.targetId)?.name
                val url = if (isPrivate) RongUserInfoManager.getInstance()
                    .getUserInfo(item.bean.senderUserId)?.portraitUri?.toString() else RongUserInfoManager.getInstance()
                    .getGroupInfo(item.bean.targetId)?.portraitUri?.toString()
                val defaultPortrait =
                    if (isPrivate) R.mipmap.icon_avatar else R.mipmap.icon_group_avatar
                viewHolder.getView<ImageView>(R.id.ivAvatar).apply {
                    this.load(
                        url,
                        defaultPortrait
                    )
                    // Only group avatars shown in a RoundImageView get a border.
                    if (!isPrivate && this is RoundImageView) this.setBorderWidth(AdaptScreenUtils.pt2Px(3f))
                }

                // The time is formatted from the message's sentTime.
                val date = RongDateUtils.getConversationFormatDate(item.bean.sentTime, this)

                viewHolder.setText(R.id.tvTitle, name ?: "")
                    .setText(
                        R.id.tvContent, CharacterParser.getColoredChattingRecord2(
                            keyword, item.bean.content,
                            this
                        )
                    )
                    .setText(R.id.tvTime, date)

                // The title passed is item.name, not the looked-up name, and the position time is
                // the message's sentTime plus 2.
                viewHolder.itemView.click {
                    RongIM.getInstance().startConversation(
                        this,
                        ConversationIdentifier.obtain(item.bean),
                        item.name,
                        item.bean.sentTime + 2
                    )
                }
            }
    }

    private fun performSearch() {
        // Overwritten before the async query, so each newer search replaces it.
        keyword = binding.etSearch.text.toString()
        Log.d("addText", "search ${keyword}")
        if (keyword.isEmpty()) {
            // Empty text hides the list without querying.
            binding.recyclerView.gone()
        } else {
            // Captures the text this query was for. If the user searches "ab" and then "abc", a
            // reply for "ab" that arrives after keyword has become "abc" is ignored.
            val query = keyword
            IMMessageHelper.searchIdentifierMessage(conversationData, keyword) {
                if (query != keyword) return@searchIdentifierMessage
                mList.clear()
                mList.addAll(it)

                // On an empty result only the state layout changes, to its empty view.
                if (it.isEmpty()) {
                    binding.stateLayout.showEmpty()
                } else {
                    // The whole adapter is refreshed and the list made visible again, since an
                    // earlier empty query may have hidden it.
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                    binding.recyclerView.visible()
                    binding.stateLayout.showContent()
                }
                Log.d("addText", "search ${keyword} List = ${it.toJson()}")
            }
        }

    }

    override fun initData() {
    }

    override fun onDestroy() {
        // Drops a pending search so performSearch does not run after the activity is destroyed.
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    // 定义一个延迟发送任务的函数
    private val runnable = Runnable {
        // One shared instance, so removeCallbacks in the watcher and in onDestroy can cancel the
        // same pending post.
        performSearch()
    }
}
