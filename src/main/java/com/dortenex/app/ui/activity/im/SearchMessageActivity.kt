/*
 * Implements an instant-message search screen that matches typed text against contacts, joined
 * groups and chat messages. Each edit to the search box is debounced, then performSearch reads the
 * keyword and starts three searches. Each search refills its own backing list, refreshes its
 * RecyclerView and calls handelEmpty to update section visibility and the empty state. The shared
 * keyword field serves both as the staleness check for the group and message callbacks and as the
 * highlight term that row binders read.
 */
package com.dortenex.app.ui.activity.im

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivitySearchMessageBinding
import com.dortenex.app.im.IMFriendHelper
import com.dortenex.app.im.IMMessageHelper
import com.dortenex.app.im.IMUserHelper
import com.dortenex.app.im.ImBusinessHelper
import com.dortenex.app.tools.Ext
import com.lxj.easyadapter.ViewHolder
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.divider
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.toBundle
import com.galrabex.androidktx.core.toJson
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.widget.RoundImageView
import com.galrabex.androidktx.widget.ShapeTextView
import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.CharacterParser
import io.rong.imkit.utils.RongDateUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.GroupInfo
import io.rong.imlib.model.SearchConversationResult

class SearchMessageActivity : AdapterPtActivity<ActivitySearchMessageBinding>() {
    /**
     * Each flag records whether its search has reported for the current keyword. performSearch
     * resets all three, and handelEmpty shows the empty state only once all three are true, so a
     * slow search never leaves a premature empty page.
     */
    private var searchMsgResult = false
    private var searchContactResult = false
    private var searchGroupResult = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each text change cancels the pending runnable and posts it again. A search therefore runs
     * only after 100 ms with no typing: typing "a" then "b" 50 ms apart yields one search, for
     * "ab".
     */
    private val debounceDelay = 100L // 延迟时间来处理快速输入

    /**
     * Turns off nested scrolling so the list scrolls with its parent container, then returns the
     * same manager so the caller can assign it.
     */
    fun nestedScrollNoFluent(recyclerView: RecyclerView, layoutManager: LinearLayoutManager): LinearLayoutManager {
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        return layoutManager
    }


    /**
     * The friend list arrives through a callback and replaces mAllContact. Until it does, contact
     * searches match against the empty initial list.
     */
    override fun initView() {
        IMFriendHelper.getAllFriends { success, friendList ->
            mAllContact = IMUserHelper.getUserList(friendList?.map {
                IMUserHelper.ImUserId(it.userId, "")
            } ?: mutableListOf()) as MutableList<IMUserHelper.IMUserInfo>
        }

        val msgLinearLayoutManager =
            nestedScrollNoFluent(binding.recyclerViewMsg, LinearLayoutManager(this))
        binding.recyclerViewMsg.layoutManager = msgLinearLayoutManager

        val contactLinearLayoutManager =
            nestedScrollNoFluent(binding.recyclerViewContact, LinearLayoutManager(this))
        binding.recyclerViewContact.layoutManager = contactLinearLayoutManager

        // 使用TextWatcher监听文本变化
        binding.etSearch.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // 在每次文本变化时，首先移除已有的回调以重置计时器
                handler.removeCallbacks(runnable)
                // 然后重新发送一个延迟执行的回调给handler
                handler.postDelayed(runnable, debounceDelay)
            }
        })

        binding.tvCancel.click {
            finish()
        }

        // Each message row resolves its title and avatar from RongUserInfoManager on every bind,
        // using user info for private chats and group info otherwise. A missing entry falls back
        // to an empty title and the matching default avatar.
        binding.recyclerViewMsg.divider(
            color(R.color.trans),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(51f) else AdaptScreenUtils.pt2Px(51f)
        ).bindData(
            mMsgList,
            R.layout.item_search_msg,
            bindFn = { holder: ViewHolder, t: SearchConversationResult, _: Int ->
                var isPrivate = t.conversation.conversationType == Conversation.ConversationType.PRIVATE
                var title = if (isPrivate) {
                    RongUserInfoManager.getInstance()
                        .getUserInfo(t.conversation.targetId)?.name
                } else {
                    RongUserInfoManager.getInstance()
                        .getGroupInfo(t.conversation.targetId)?.name
                }
                var icon = if (isPrivate) {
                    RongUserInfoManager.getInstance()
                        .getUserInfo(t.conversation.targetId)?.portraitUri?.toString()
                } else {
                    RongUserInfoManager.getInstance()
                        .getGroupInfo(t.conversation.targetId)?.portraitUri?.toString()
                }
                var itemTime = RongDateUtils.getConversationFormatDate(
                    t.conversation.sentTime, this@SearchMessageActivity
                )
                holder.setText(R.id.tvTime, itemTime).setText(R.id.tvTitle, title ?: "")
                val default = if (isPrivate) {
                    R.mipmap.icon_avatar
                } else {
                    R.mipmap.icon_group_avatar
                }
                holder.getView<RoundImageView>(R.id.ivAvatar).run {
                    load(icon, default)
                    // Only group avatars get a border, sized by the screen adaptation in pt.
                    setBorderWidth(
                        if (isPrivate) 0 else AdaptScreenUtils.pt2Px(3f))
                }
                holder.getView<ShapeTextView>(R.id.tvContent).run {
                    // When a conversation has several matches, the row shows a match-count label;
                    // otherwise it shows the latest message colored around the keyword.
                    text = if (t.matchCount > 1) {
                        "${t.matchCount}条相关记录"
                    } else {
                        CharacterParser.getColoredChattingRecord2(
                            keyword, t.conversation.latestMessage, context
                        )
                    }
                }

                holder.itemView.click {
                    // A single match opens that conversation at the message's sent time. Any other
                    // count, including zero, opens SearchMessageStep2Activity with the keyword,
                    // title, icon and identifier serialized to JSON under the "DATA" key.
                    if (t.matchCount == 1) {
                        RongIM.getInstance().startConversation(
                            this,
                            ConversationIdentifier.obtain(t.conversation),
                            title,
                            t.conversation.sentTime
                        )
                    } else {
                        val pairs = arrayOf<Pair<String, Any?>>(
                            "DATA" to ConversationData(
                                keyword,
                                title ?: "",
                                icon ?: "",
                                ConversationIdentifier.obtain(t.conversation)
                            ).toJson()
                        )
                        val intent = Intent(this, SearchMessageStep2Activity::class.java)
                        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from
                        // a non-Activity context, so the flag is added only in that case.
                        if (this !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        intent.putExtras(pairs.toBundle()!!)
                        startActivity(intent)
                    }
                }
            })

        // Contact rows highlight the keyword in both the display name and the labelled user id;
        // tapping a row opens a private chat.
        binding.recyclerViewContact.divider(
            color(R.color.trans),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(51f) else AdaptScreenUtils.pt2Px(51f)
        ).bindData(
            mContactList, R.layout.item_search_friend,
            bindFn = { holder: ViewHolder, t: IMUserHelper.IMUserInfo, _: Int ->
                holder.getView<ImageView>(R.id.ivAvatar).load(t.avatarImg)
                holder.setText(
                    R.id.tvName, ImBusinessHelper.getFriendDisplayName(t.userId, keyword)
                )
                holder.setText(
                    R.id.tvUserId, ImBusinessHelper.highlightKeyword("圈号:" + t.userId, keyword)
                )
                holder.itemView.click {
                    // A null userId becomes an empty string before the chat is opened.
                    Ext.sendMessage(this, Conversation.ConversationType.PRIVATE, t.userId ?: "")
                }
            })

        // Group rows show the name followed by the member count in full-width parentheses, with
        // the keyword highlighted in both, and open a group chat when tapped.
        binding.recyclerViewGroup.divider(
            color(R.color.trans),
            if (DeviceUtils.isTablet()) ConvertUtils.dp2px(51f) else AdaptScreenUtils.pt2Px(51f)
        ).bindData(
            mJoinGroupList, R.layout.item_group,
            bindFn = { holder: ViewHolder, t: GroupInfo, _: Int ->
                holder.getView<ImageView>(R.id.ivAvatar)
                    .load(
                        t.portraitUri,
                        R.mipmap.icon_group_avatar
                    )
                holder.setText(
                    R.id.tvName, ImBusinessHelper.highlightKeyword(
                        t.groupName + "（" + t.membersCount + "）", keyword
                    )
                )
                holder.itemView.click { Ext.sendMessage(this, Conversation.ConversationType.GROUP, t.groupId) }
            })
        // The search icon also works as a clear button when text is present. It clears the box,
        // restores the search icon and searches right away. Clearing also fires the TextWatcher,
        // which queues a second empty search 100 ms later; the empty branch only hides views, so
        // repeating it changes nothing.
        binding.ivSearch.click {
            if (binding.etSearch.text.toString().isNotEmpty()) {
                binding.etSearch.text?.clear()
                binding.ivSearch.load(R.mipmap.icon_search)
                performSearch()
            }
        }
    }

    // 定义用于执行搜索的Runnable
    private val runnable = Runnable { performSearch() }

    /**
     * Holds the last text read from the box. Binders read it whenever rows bind, so highlighting
     * always follows the newest query.
     */
    var keyword = ""

    /**
     * An empty keyword hides every section and title, then returns without clearing the lists. Old
     * results stay in memory but out of view until the next non-empty search.
     */
    private fun performSearch() {
        // 这里是搜索逻辑的实现，从EditText获取文本用于搜索
        keyword = binding.etSearch.text.toString()
        Log.d("addText", "search $keyword")
        if (keyword.isEmpty()) {
            binding.recyclerViewMsg.gone()
            binding.recyclerViewContact.gone()
            binding.recyclerViewGroup.gone()

            binding.tvMsgTitle.gone()
            binding.tvContactTitle.gone()
            binding.tvGroupTitle.gone()
            binding.ivSearch.load(R.mipmap.icon_search)
            binding.stateLayout.showContent()
            return
        } else {
            binding.ivSearch.load(R.mipmap.icon_delete_phone)

        }
        // These resets must happen before any search starts, because the contact search below sets
        // its flag synchronously.
        searchMsgResult = false
        searchContactResult = false
        searchGroupResult = false
        // Snapshot of this run's keyword. If the user searches "a" and then "ab", a late group or
        // message result for "a" finds keyword equal to "ab" and is dropped.
        val query = keyword

        // The contact search needs no staleness check, because its result is applied within this
        // same call.
        IMUserHelper.searchUser(keyword, mAllContact).run {
            mContactList.clear()
            mContactList.addAll(this)
            searchContactResult = true
            binding.recyclerViewContact.adapter?.notifyDataSetChanged()
            handelEmpty()
        }
        IMFriendHelper.searchJoinedGroups(keyword) { list ->
            if (query != keyword) return@searchJoinedGroups
            mJoinGroupList.clear()
            mJoinGroupList.addAll(list)
            searchGroupResult = true
            binding.recyclerViewGroup.adapter?.notifyDataSetChanged()
            handelEmpty()
        }

        IMMessageHelper.searchMessage(keyword) { list ->
            if (query != keyword) return@searchMessage
            mMsgList.clear()
            mMsgList.addAll(list)
            searchMsgResult = true
            binding.recyclerViewMsg.adapter?.notifyDataSetChanged()
            handelEmpty()
            Log.d("addText", "search $keyword List = ${list.toJson()}")
        }
    }

    override fun initData() {

    }

    /**
     * Cancels any queued search so it cannot touch the binding after the activity is destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    /**
     * The adapters were bound to these list instances in initView, so results are applied in place
     * with clear and addAll rather than by assigning new lists.
     */
    private val mMsgList = mutableListOf<SearchConversationResult>()
    private var mContactList = mutableListOf<IMUserHelper.IMUserInfo>()
    private var mAllContact = mutableListOf<IMUserHelper.IMUserInfo>()
    private val mJoinGroupList: MutableList<GroupInfo> = mutableListOf<GroupInfo>()
    /**
     * Shows each section and its title only when its list is non-empty. The empty state requires
     * all three searches to have reported, all lists empty and a non-empty keyword; otherwise the
     * content is shown. For example, if contacts return nothing while groups are still pending,
     * the content state stays with no sections visible.
     */
    fun handelEmpty() {
        if (mContactList.isEmpty()) {
            binding.tvContactTitle.gone()
            binding.recyclerViewContact.gone()
        } else {
            binding.tvContactTitle.visible()
            binding.recyclerViewContact.visible()

        }
        if (mMsgList.isEmpty()) {
            binding.tvMsgTitle.gone()
            binding.recyclerViewMsg.gone()
        } else {
            binding.tvMsgTitle.visible()
            binding.recyclerViewMsg.visible()
        }

        if (mJoinGroupList.isEmpty()) {
            binding.tvGroupTitle.gone()
            binding.recyclerViewGroup.gone()
        } else {
            binding.tvGroupTitle.visible()
            binding.recyclerViewGroup.visible()
        }
        if (searchContactResult && searchMsgResult && searchGroupResult &&
            mContactList.isEmpty() && mMsgList.isEmpty() && mJoinGroupList.isEmpty() && keyword.isNotEmpty()
        ) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
    }
}
