/*
 * Shows a list of users or conversations to pick from, for one selection scenario that arrives in
 * the intent as JSON. Depending on the scenario's source, it loads friends, circle members, group
 * members, conversations, or friends with some entries preselected. The loaded items are sorted by
 * first letter and bound to a RecyclerView with a letter index. listData keeps the full sorted
 * list, while search text and the label bar hand filtered subsets to the adapter, so the selected
 * count and the scroll index read the adapter's current data. A RongUserInfoManager observer,
 * added in initView and removed in onDestroy, reloads the list on any user or group info change,
 * and setData keeps earlier selections across reloads by matching IDs.
 */
package com.dortenex.app.ui.activity.im

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.base.AdapterPtActivity
import com.dortenex.app.databinding.ActivitySelectedMemberBinding
import com.dortenex.app.im.IMConversationHelper
import com.dortenex.app.im.IMFriendHelper
import com.dortenex.app.im.IMUserHelper
import com.dortenex.app.im.ImBusinessHelper
import com.dortenex.app.im.ImGroupHelper
import com.dortenex.app.tools.Ext
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.tools.SelectMemberHelper.InputListType
import com.dortenex.app.tools.SelectMemberHelper.Source
import com.dortenex.app.tools.SelectMemberHelper.UserSelectionScenarioEnum
import com.dortenex.app.vm.AppVM
import com.dortenex.app.widget.AddUserItem
import com.dortenex.app.widget.pinyin.LetterIndexView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lxj.easyadapter.EasyAdapter
import com.galrabex.androidktx.AndroidKTX
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.visible
import com.galrabex.androidktx.livedata.LifecycleHandler
import com.galrabex.androidktx.widget.RoundImageView
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Group
import io.rong.imlib.model.UserInfo
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SelectedMemberActivity : AdapterPtActivity<ActivitySelectedMemberBinding>() {

    /**
     * Set from the soft-input listener: true whenever the reported keyboard height is above zero.
     */
    private var keyboardShow: Boolean = false

    /**
     * True while the search field holds at least one character. changeView uses it to pick search
     * mode, which hides the letter index and label bar, over normal mode.
     */
    private var haveKeyword: Boolean = false

    /**
     * Bound to this activity's lifecycle, and used only to hide the floating index letter 500 ms
     * after the last letter change.
     */
    private val handler = LifecycleHandler(this)

    /**
     * Unfiltered, sorted result of the last setData call. Search and label filtering build subsets
     * from it and give them to the adapter, so this list always keeps every loaded item.
     */
    val listData = mutableListOf<AddUserItem>()

    private val newListData = mutableListOf<IMUserHelper.IMUserInfo>()

    /**
     * Lazily derived from the decoded scenario. It is false when no scenario was passed in the
     * intent.
     */
    val isSingle by lazy {
        selectType?.selectionType == SelectMemberHelper.SelectionType.SINGLE
    }

    /**
     * Pick limit read from the intent, falling back to UN_LIMITED (9999) when the extra is absent.
     */
    val maxNum: Int by lazy {
        intent.getIntExtra(MAX_NUM, UN_LIMITED)
    }

    val conversationType: Int by lazy { intent.getIntExtra(CONVERSATION_TYPE, 1) }


    /**
     * 发送其他联系人
     **/
    val toSendOtherContact by lazy { intent.getBooleanExtra(TO_SEND_OTHER_CONTACT, false) }


    /**
     * False when the scenario is missing or not editable. In that case updateSelection disables
     * preselected items as well as selecting them.
     */
    private val isEditable by lazy {
        selectType?.isEditable == true
    }


    /**
     * Decoded once, on first access, from the JSON string extra using Gson with a TypeToken. It is
     * null when the extra is absent, and then initView, initRight and setData skip all
     * scenario-driven setup. Gson throws on malformed JSON.
     */
    private val selectType by lazy {
        val stringExtra = intent.getStringExtra(SELECTION_TYPE)
        stringExtra?.let {
            GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
                .fromJson<SelectMemberHelper.UserSelectionScenario>(
                    it,
                    object : TypeToken<SelectMemberHelper.UserSelectionScenario>() {}.type
                )
        }
    }

    /**
     * Replaced by the raw conversation list each time the session-list source finishes loading.
     */
    var allConversations = arrayListOf<Conversation>()

    /**
     * Copy of the search text, kept by the watcher added in initData. The item binder reads it to
     * highlight matches in names and IDs.
     */
    private var keyword = ""


    private var isShowSearch = false


    /**
     * Any change to user, group, or group-member info reloads the whole list through setData.
     * Selections survive because setData restores the previous flags by ID.
     */
    private val userUpdate = object : RongUserInfoManager.UserDataObserver {
        override fun onUserUpdate(info: UserInfo) {
            setData()
        }

        override fun onGroupUpdate(group: Group) {
            setData()
        }

        override fun onGroupUserInfoUpdate(groupUserInfo: GroupUserInfo) {
            setData()
        }
    }

    /**
     * Intent extra keys, plus the default pick limit.
     */
    companion object {
        const val UN_LIMITED = 9999

        const val MAX_NUM = "MAX_NUM"

        const val CONVERSATION_TYPE = "CONVERSATION_TYPE"

        const val SELECTION_TYPE = "SELECTION_TYPE"

        const val TO_SEND_OTHER_CONTACT = "TO_SEND_OTHER_CONTACT"

        const val USER_LIST = "USER_LIST"
    }

    /**
     * Conversation types requested when the source is the session list: private and group chats.
     */
    private val defConversationType = arrayOf(
        Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP
    )

    /**
     * Shows the title's right button with the scenario's label and enables it at once. After data
     * loads, calculateSelectedCount disables it again if nothing is selected. The click behavior
     * is built by initRightClick from the scenario, this activity and the button.
     */
    fun initRight() {
        selectType?.let { scenario ->
            binding.layoutTitle.tvRightText.apply {
                visible()
                text = scenario.rightButtonLabel
                enableRight()
                click(initRightClick(scenario, this@SelectedMemberActivity, this))
            }
        }
    }

    /**
     * Creates a group from the picked items, and does nothing for an empty list. It generates a
     * new ID, then builds a name from each member's display name.
     */
    fun startToGroup(filter: List<AddUserItem>) {
        if (filter.isNotEmpty()) {
            val groupId = ImGroupHelper.generateGroupId()
            // Each member's name source is the cached Rong user name, then the item's nickname,
            // then an empty string. For example, a member with no cached info and nickname "Tom"
            // contributes "Tom".
            val groupName = ImGroupHelper.generateGroupName(filter.map {
                RongUserInfoManager.getInstance().getUserInfo(it.user?.userId.toString())?.name ?: it.user?.nickname ?: ""
            }.toMutableList())
            // The callback dismisses the loading dialog, closes this screen and opens the new
            // group chat. Refreshing the group cache and sending invitations then run on
            // GlobalScope, so that work is not cancelled when this activity finishes.
            ImGroupHelper.createGroup(filter.map { it.user?.userId.toString() }.toMutableList(), groupId, groupName) {
                loadingDialog.dismiss()
                finish()
                Ext.sendMessage(this, Conversation.ConversationType.GROUP, groupId)
                GlobalScope.launch {
                    RongUserInfoManager.getInstance().refreshGroupInfoCache(Group(groupId, groupName, null))
                    // the group starts with its owner alone: each picked friend gets an invitation card
                    sendGroupInvites(filter, groupId, Ref.ObjectRef<String>().apply { element = groupName })
                }
            }
        }
    }

    /**
     * Applies the scenario's title, search hint and right button. The label bar is shown only for
     * friend-list sources. With no scenario, only the observer, the list and the search field are
     * set up.
     */
    override fun initView() {
        selectType?.let { selection ->
            if(selectType?.hideAdd==true){
                binding.LabelView.update(true)
            }

            initTitle(selection.title)

            binding.etSearch.hint = selectType?.tips ?: ""

            initRight()

            if (selection.source == Source.FRIENDS_LIST) {
                initLabelView()
            } else {
                binding.LabelView.gone()
            }
        }

        // This observer is removed in onDestroy; without that removal the manager would keep
        // calling into a destroyed activity.
        RongUserInfoManager.getInstance().addUserDataObserver(userUpdate)

        initRecyclerView()
        initSearchView()
    }


    /**
     * Treats any keyboard height above zero as "shown" and re-evaluates the layout mode whenever
     * it changes.
     */
    private fun initSearchView() {
        KeyboardUtils.registerSoftInputChangedListener(this) {
            keyboardShow = it > 0
            changeView()
        }

        // The search icon doubles as a clear button, and acts only when there is text. setText("")
        // also fires the watcher below, which resets haveKeyword and the icon.
        binding.ivSearch.click {
            if (binding.etSearch.text.isNullOrEmpty().not()) {
                binding.etSearch.setText("")
                binding.ivSearch.setImageResource(R.mipmap.icon_search)
                changeView()
                performSearch()
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // Recomputes haveKeyword from the text length and swaps the icon between search and
            // clear. It then switches the layout mode and refilters.
            override fun afterTextChanged(s: Editable?) {
                haveKeyword = (s?.length ?: 0) > 0
                if (haveKeyword) {
                    binding.ivSearch.setImageResource(R.mipmap.icon_delete_phone)
                } else {
                    binding.ivSearch.setImageResource(R.mipmap.icon_search)
                }
                changeView()
                performSearch()
            }
        })
    }


    /**
     * Filtering always starts from listData, not the adapter's current data, so an active
     * label-bar choice is replaced by the search result.
     */
    private fun performSearch() {

        val inputString = binding.etSearch.text.toString()

        val filteredList = if (inputString.isEmpty()) listData else listData.filter {

            // Only the nickname match ignores case; the ID, group nickname and alias matches are
            // case-sensitive. The numeric userId is matched as text, so input "02" finds ID 1024.
            it.user?.nickname?.contains(inputString, ignoreCase = true) == true || //昵称
                    it.user?.userId.toString().contains(inputString) || //ID
                    it.user?.groupNickName?.contains(inputString) == true ||
                    it.user?.alisName?.contains(inputString) == true //备注

        }


        // The not-found message, with the query in the main color, appears only for a non-empty
        // query with no matches. An empty query always restores the full list.
        if (filteredList.isEmpty() && inputString.isNotEmpty()) {
            SpanUtils.with(binding.tvSearchResult)
                .append("没有找到").append("“" + inputString + "”").setForegroundColor(color(R.color.main_color))
                .append("相关结果").create()
            binding.llEmpty.visible()
        } else {
            binding.llEmpty.gone()
        }

        (binding.recyclerContact.adapter as EasyAdapter<AddUserItem>).setData(filteredList)
        binding.recyclerContact.adapter?.notifyDataSetChanged()

    }


    /**
     * Both modes only toggle visibility; the list data itself is updated by performSearch.
     */
    private fun changeView() {
        if (haveKeyword) searchMode() else normalMode()
    }

    private fun searchMode() {
        binding.letterIndexView.gone()
        binding.LabelView.gone()
    }

    /**
     * The label bar comes back only for friend-list sources, matching the rule in initView.
     */
    private fun normalMode() {
        binding.letterIndexView.visible()
        if (selectType?.source == Source.FRIENDS_LIST) {
            binding.LabelView.visible()
        } else {
            binding.LabelView.gone()
        }
    }


    /**
     * Pairs with addUserDataObserver in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        RongUserInfoManager.getInstance().removeUserDataObserver(userUpdate)
    }

    /**
     * A label id of -1 shows everything. Any other label keeps the items whose user label equals
     * that label's title exactly. Each choice starts again from listData, so filters never stack.
     */
    private fun initLabelView() {
        binding.LabelView.onSelector = { affiliation ->
            if (affiliation.id == -1) {
                (binding.recyclerContact.adapter as EasyAdapter<AddUserItem>).setData(listData)
            } else {
                val filteredList = listData.filter {
                    it.user?.label == affiliation.title
                }
                (binding.recyclerContact.adapter as EasyAdapter<AddUserItem>).setData(filteredList)
            }
            binding.recyclerContact.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Binds listData with a renderer chosen per scenario type. The renderer sets the item's name
     * and avatar, its check state, and its click handler.
     */
    private fun initRecyclerView() {
        binding.recyclerContact.bindData(listData, R.layout.item_add_memeber, SelectedMemberActivityInitRecyclerView1, { holder, t, index ->
            when (selectType?.type) {
                // For forwarding, group conversations get a 2 px avatar border, and the row shows
                // the plain nickname and avatar with no highlighting.
                UserSelectionScenarioEnum.FORWARD_MESSAGES.scenario.type -> { //转发给其他人
                    if (t.conversationType == Conversation.ConversationType.GROUP) {
                        holder.getView<RoundImageView>(R.id.ivAvatar).setBorderWidth(2)
                    }
                    holder.setText(R.id.tvName, t.user?.nickname ?: "")
                    holder.getView<ImageView>(R.id.ivAvatar).load(t.user?.avatar, R.mipmap.icon_avatar)
                }

                // For the member-removal and admin scenarios, the row shows the name, then the
                // alias in grey parentheses, with the search keyword highlighted.
                UserSelectionScenarioEnum.GROUP_REMOVE_MEMBERS.scenario.type,
                UserSelectionScenarioEnum.GROUP_ADD_ADMIN.scenario.type,
                UserSelectionScenarioEnum.GROUP_REMOVE_ADMIN.scenario.type,
                UserSelectionScenarioEnum.SELECT_NEW_GROUP_OWNER.scenario.type -> { //群成员及管理员相关

                    /**群组中的成员**/
                    if (selectType?.source == Source.GROUP_MEMBERS) {


                        // The lookup includes the group ID, so group-specific fields such as the
                        // group nickname are filled in.
                        val info = IMUserHelper.getImUserInfo(IMUserHelper.ImUserId(t.user?.userId.toString(), selectType?.sourceId.toString()))

                        val utils = SpanUtils.with(holder.getView<TextView>(R.id.tvName)).apply {

                            append(info.name)

                            if (info.alias.isNullOrEmpty().not()) {
                                append("（" + info.alias + "）").setForegroundColor(color(R.color.color_8E8E8E))
                            }
                        }
                        // create() writes the span to the TextView. get() then returns the built
                        // text, which is re-set below with the keyword colored.
                        utils.create()

                        holder.setText(R.id.tvName, highlightKeyword(utils.get(), keyword))

                        // The group nickname wins over the user ID for the secondary line. With an
                        // empty keyword, contains("") is true, so a member with a group nickname
                        // still shows it, while the ID line needs a non-empty keyword. Example:
                        // keyword "12", no group nickname, ID "5120" shows the ID line.
                        val isSearchForGroupName = !info.groupNickName.isNullOrEmpty() && info.groupNickName?.contains(keyword) == true
                        val isSearchForUserId = !info.userId.isNullOrEmpty() && info.userId!!.contains(keyword) && keyword.isNotEmpty()

                        val prefix = if (isSearchForGroupName) "群昵称:" else "圈号:"
                        val content = if (isSearchForGroupName) info.groupNickName else info.userId

                        holder.getView<View>(R.id.tvUserId).run {
                            if (isSearchForGroupName || isSearchForUserId) visible() else gone()
                        }
                        holder.setText(R.id.tvUserId, ImBusinessHelper.highlightKeyword(prefix + content, keyword))

                        holder.getView<ImageView>(R.id.ivAvatar).load(info.avatarImg, R.mipmap.icon_avatar)


                    } else {

                        // Without a group source, the user is looked up with an empty group ID, so
                        // only the general user info applies.
                        val info = IMUserHelper.getImUserInfo(IMUserHelper.ImUserId(t.user?.userId.toString(), ""))
                        val utils = SpanUtils.with(holder.getView<TextView>(R.id.tvName)).apply {

                            append(info.name)

                            if (info.alias.isNullOrEmpty().not()) {
                                append("（" + info.alias + "）").setForegroundColor(color(R.color.color_8E8E8E))
                            }
                        }
                        utils.create()

                        holder.setText(R.id.tvName, highlightKeyword(utils.get(), keyword))
                    }
                }

                else -> {
                    // Default rendering for all other scenarios: the highlighted name with alias,
                    // and the avatar URL stored on the item itself.
                    val info = IMUserHelper.getImUserInfo(IMUserHelper.ImUserId(t.user?.userId.toString(), ""))
                    val utils = SpanUtils.with(holder.getView<TextView>(R.id.tvName)).apply {

                        append(info.name)

                        if (info.alias.isNullOrEmpty().not()) {
                            append("（" + info.alias + "）").setForegroundColor(color(R.color.color_8E8E8E))
                        }
                    }
                    utils.create()

                    holder.setText(R.id.tvName, highlightKeyword(utils.get(), keyword))
                    holder.getView<ImageView>(R.id.ivAvatar).load(t.user?.avatar, R.mipmap.icon_avatar)
                }
            }
            // The check view's selected and enabled states are set on every bind, so recycled rows
            // never keep a stale state.
            holder.getView<ImageView>(R.id.ivCheck).isSelected = t.isSelected
            if (t.isDisable) {
                holder.getView<View>(R.id.ivCheck).disable()
            } else {
                holder.getView<View>(R.id.ivCheck).enable()
            }
            holder.itemView.click(initRecyclerViewItemClick(t, this@SelectedMemberActivity, holder, index))
        }).apply {
            // Keeps the letter index on the first visible row's letter, and hides the keyboard
            // once a drag or fling starts.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager? ?: return
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val items = (recyclerView.adapter as EasyAdapter<AddUserItem>).data
                    // Skips NO_POSITION and any position past the end of the data, which can
                    // happen right after a filter shrinks the list.
                    if (firstVisibleItemPosition != RecyclerView.NO_POSITION && firstVisibleItemPosition < items.size) {
                        val firstLetter = items[firstVisibleItemPosition].firstLetter
                        binding.letterIndexView.setTouchIndex(firstLetter)
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        binding.etSearch.clearFocus()
                        val imm = recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
                    }
                }
            })
        }

        // Shows the touched letter as an overlay and restarts the 500 ms hide timer by dropping
        // pending callbacks. It then scrolls the first item with that letter to the top. If no
        // item has the letter, the list does not move.
        binding.letterIndexView.setOnWordsChangeListener(object : LetterIndexView.OnWordsChangeListener {
            override fun wordsChange(words: String?) {
                binding.tvIndex.text = words ?: ""
                binding.tvIndex.visible()
                binding.tvIndex.text = words ?: ""
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed({ binding.tvIndex.gone() }, 500)

                // 定位到首个字母匹配的条目
                val items = (binding.recyclerContact.adapter as EasyAdapter<AddUserItem>).data
                (0 until items.size).forEach {
                    if (words == items[it].firstLetter) {
                        val position = it
                        setRecyclerViewSelection(binding.recyclerContact, position)
                        // Because forEach is inline, this return leaves wordsChange itself, so
                        // scanning stops at the first match.
                        return
                    }
                }
            }

        })
    }


    /**
     * 更新联系人选择状态
     */
    private fun updateSelection(largeList: List<AddUserItem>?, smallList: List<AddUserItem>?): MutableList<AddUserItem> {
        // Returns copies of largeList in which every item whose user ID is in smallList is
        // selected, and also disabled when isEditable is false. Example: large [A(1), B(2), C(3)],
        // small [B(2)], not editable gives B selected and disabled, with A and C unselected and
        // enabled. An empty smallList returns largeList itself, or an empty list.
        if (smallList.isNullOrEmpty()) {
            return (largeList ?: ArrayList()) as MutableList<AddUserItem>
        }

        // 使用 LinkedHashMap 存储小列表的用户ID及其对应的 AddUserItem 对象，以维持插入顺序
        val smallMap = LinkedHashMap<Int, AddUserItem>(smallList.size.coerceAtLeast(16))
        for (item in smallList) {
            smallMap[item.user?.userId ?: 0] = item
        }
        // 更新大列表中的联系人选中状态，如果在小列表中找到相同ID则设为选中
        return largeList?.map { item ->
            item.copy(
                isSelected = smallMap.containsKey(item.user?.userId),
                isDisable = smallMap.containsKey(item.user?.userId) && !isEditable,
            )
        }?.toMutableList() ?: mutableListOf()
    }

    /**
     * Counts the selections in the adapter's current data, which may be a search or label subset,
     * and enables or disables the right button to match.
     */
    internal fun calculateSelectedCount() {
        val selectedCount = (binding.recyclerContact.adapter as EasyAdapter<AddUserItem>).data.count { it.isSelected }
        if (selectedCount > 0) {
            enableRight()
        } else {
            disableRight()
        }
    }


    /**
     * Greys the button's text and fill. The corner radius is 40 dp on tablets and 40 pt converted
     * by AdaptScreenUtils otherwise.
     */
    fun disableRight() {
        binding.layoutTitle.tvRightText.apply {
            disable()
            setTextColor(this.color(R.color.hint_text_color))
            setup(solidColor = color(R.color.color_E1E1E1), cornerRadius = if (DeviceUtils.isTablet()) ConvertUtils.dp2px(40f) else AdaptScreenUtils.pt2Px(40f))
        }
    }

    /**
     * Only the fill color is passed to setup; the corner radius is whatever setup does when none
     * is given.
     */
    fun enableRight() {
        binding.layoutTitle.tvRightText.apply {
            enable()
            setTextColor(this.color(R.color.white))
            setup(solidColor = color(R.color.main_color))
        }
    }


    /**
     * Loads the data, hooks up outside-touch handling for the label bar, then adds a second
     * watcher whose only job is copying the text into keyword.
     */
    override fun initData() {
        setData()
        setEditLabel()

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                keyword = s.toString()
            }
        })
    }

    /**
     * Picks a loader by the scenario's source. Each loader ends by calling setData(list, ...) from
     * its async callback, and unlisted sources load nothing.
     */
    private fun setData() {
        selectType?.let { scenario ->
            when (scenario.source) {
                Source.FRIENDS_LIST -> setFriendList()
                Source.CIRCLE_MEMBERS -> setCircleList()
                Source.GROUP_MEMBERS -> setGroupList()
                Source.SESSION_LIST -> setConversationList()
                Source.SELECTED_MEMBERS -> setSelectedList()
                else -> {}
            }
        }
    }

    /**
     * sourceId is read as the circle ID and parsed as an Int, with 0 when it is missing.
     */
    private fun setCircleList() {
        val circleId = selectType?.sourceId?.toInt() ?: 0
        AppVM.getCircleUserList(circleId) { circleList ->
            val newList = circleList.map { AddUserItem.transAddUserItem(it) }
            setData(newList)
        }
    }

    /**
     * Keeps only members whose role is in the scenario's groupMemberRole. When that list is null,
     * the elvis operator yields false and every member is dropped.
     */
    private fun setGroupList() {
        val groupId = selectType?.sourceId
        ImGroupHelper.getGroupMembers(groupId ?: "") { groupList ->
            val filteredGroupList = groupList.filter {
                selectType?.groupMemberRole?.contains(it.role) ?: false
            }.toMutableList()

            // For removing members and @-mentions, `groupMemberRemovalFilter` also drops members.
            // This compares only the scenario type.
            if (selectType?.type == UserSelectionScenarioEnum.GROUP_REMOVE_MEMBERS.scenario.type ||
                selectType?.type == UserSelectionScenarioEnum.AT_MESSAGE_GROUP_MEMBERS.scenario.type
            ) {
                filteredGroupList.removeIf { member -> CurrentUserFilter(member) }
            }

            setData(filteredGroupList.map { AddUserItem.transAddUserItem(it) })
        }
    }

    /**
     * Stores the raw list for later use, then shows one item per private or group conversation.
     */
    private fun setConversationList() {
        IMConversationHelper.getConversationList(defConversationType) { _, list ->
            allConversations = list as ArrayList<Conversation>
            setData(list.map { AddUserItem.transAddUserItem(it) })
        }
    }

    /**
     * Shows all friends, with the scenario's selectedList marked as selected.
     */
    private fun setSelectedList() {
        IMFriendHelper.getAllFriends { _, friendList ->
            val newFriendList = friendList?.map { AddUserItem.transAddUserItem(it) }
            setData(newFriendList, selectType?.selectedList)

        }
    }

    /**
     * Friends are always the displayed list. inputListType only decides what marks them selected:
     * circle members, group members, or the scenario's selectedList. Each nested case waits for
     * its first request before fetching friends.
     */
    private fun setFriendList() {
        when (selectType?.inputListType) {
            InputListType.CIRCLE_MEMBERS -> {
                AppVM.getCircleUserList(selectType?.sourceId?.toInt() ?: 0) { circleList ->
                    IMFriendHelper.getAllFriends { _, friendList ->
                        setData(friendList?.map { AddUserItem.transAddUserItem(it) }, circleList.map { AddUserItem.transAddUserItem(it) })
                    }
                }
            }

            InputListType.GROUP_MEMBERS -> {
                ImGroupHelper.getGroupMembers(selectType?.sourceId ?: "") { groupList ->
                    IMFriendHelper.getAllFriends { _, friendList ->
                        setData(friendList?.map { AddUserItem.transAddUserItem(it) }, groupList.map { AddUserItem.transAddUserItem(it) })
                    }
                }
            }

            else -> {
                IMFriendHelper.getAllFriends { _, friendList ->
                    val toFilterList = if (selectType?.type == UserSelectionScenarioEnum.SEND_BUSINESS_CARD.scenario.type) {
                        friendList?.filter { item -> item.userId != selectType?.sourceId }
                    } else {
                        friendList
                    }

                    val newFriendList = toFilterList?.map { AddUserItem.transAddUserItem(it) }
                    setData(newFriendList, selectType?.selectedList)

                }
            }
        }
    }

    /**
     * Rebuilds listData. updateSelection first applies updateList, then each enabled item gets
     * back the selection it had before the reload. The list is then sorted, the index refreshed,
     * the content shown, and the button state recomputed. Example: user 7 was selected and reloads
     * unselected and enabled, so it stays selected; if updateSelection disabled it, the new state
     * stands.
     */
    fun setData(list: List<AddUserItem>?, updateList: List<AddUserItem>? = null) {
        // The key is the user ID, or the conversation ID for items without a user. When two items
        // share a key, associate keeps the last one.
        val previous = listData.associate { (it.user?.userId ?: it.conversationId) to it.isSelected }
        listData.clear()
        listData.addAll(updateSelection(list, updateList).map { item ->
            val wasSelected = previous[item.user?.userId ?: item.conversationId]
            if (wasSelected != null && !item.isDisable) item.copy(isSelected = wasSelected) else item
        }.sortedWith(compareBy { it.firstLetter }))
        // Distinct letters are taken in sorted order, so the index lists only letters that
        // actually occur.
        val indexContent = listData.map { it.firstLetter }.distinct()
        binding.letterIndexView.updateLetters(indexContent)
        binding.recyclerContact.adapter?.notifyDataSetChanged()
        binding.stateLayout.showContent()
        calculateSelectedCount()
    }

    /**
     * When the label bar is in edit mode and a touch lands outside it, edit mode ends. Returning
     * false leaves the event unconsumed.
     */
    private fun setEditLabel() {
        binding.root.setOnTouchListener { _, event ->
            if (binding.LabelView.isJoinEdit && !isViewInsideView(binding.LabelView, event)) {
                binding.LabelView.exitEdit()
            }
            false
        }
    }

    /**
     * Compares in screen coordinates on both sides, since rawX and rawY are screen-relative.
     * Example: a view at (0, 300) sized 1080x120 contains a touch at y=350 but not one at y=450.
     */
    private fun isViewInsideView(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val rect = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * Negative positions are clamped to 0. LinearLayoutManager puts the item flush at the top,
     * while other managers only scroll it into view.
     */
    private fun setRecyclerViewSelection(recyclerView: RecyclerView, position: Int) {
        val targetPosition = position.coerceAtLeast(0)
        when (val layoutManager = recyclerView.layoutManager) {
            is LinearLayoutManager -> layoutManager.scrollToPositionWithOffset(targetPosition, 0)
            else -> recyclerView.scrollToPosition(targetPosition)
        }
    }


    /**
     * Finds only the first case-insensitive occurrence and colors it in the main color. Example:
     * text "Alice（Al）" with keyword "al" gives index 0, so the first two characters are colored.
     */
    fun highlightKeyword(fullText: SpannableStringBuilder, keyword: String): SpannableString {
        val spannableString = SpannableString(fullText)
        val lowerCaseFullText = fullText.toString().lowercase(Locale.ROOT)
        val lowerCaseKeyword = keyword.lowercase(Locale.ROOT)
        val startIndex = lowerCaseFullText.indexOf(lowerCaseKeyword)
        if (startIndex != -1) {
            spannableString.setSpan(ForegroundColorSpan(AndroidKTX.context.color(R.color.main_color)), startIndex, startIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }


}
