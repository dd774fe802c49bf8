/*
 * Shows a bottom sheet of group members for choosing whom to @mention in a group chat, then passes
 * the choices to RongMentionManager. onCreate sets up the title bar, the list and the search box,
 * and then starts the member fetch, whose callback feeds setData. listData holds the shared
 * selection state: row clicks flip isSelected on its items, calculateSelectedCount reads it to
 * toggle the confirm button, performSearch filters it for display, and confirm reads the ticked
 * items from it. A soft-keyboard listener is registered in onShow and removed in onDismiss.
 */
package com.dortenex.app.ui.popup

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dortenex.app.R
import com.dortenex.app.databinding.PopupAtBinding
import com.dortenex.app.im.ImGroupHelper
import com.dortenex.app.tools.BusinessTools
import com.dortenex.app.tools.SelectMemberHelper
import com.dortenex.app.tools.Tool
import com.dortenex.app.tools.UserHelper
import com.dortenex.app.widget.AddUserItem
import com.lxj.easyadapter.EasyAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.galrabex.androidktx.core.bindData
import com.galrabex.androidktx.core.click
import com.galrabex.androidktx.core.color
import com.galrabex.androidktx.core.disable
import com.galrabex.androidktx.core.enable
import com.galrabex.androidktx.core.gone
import com.galrabex.androidktx.core.load
import com.galrabex.androidktx.core.visible
import io.rong.imkit.feature.mention.RongMentionManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.UserInfo

/**
 * sourceId is passed into the scenario as circleId, and later code reads selectType.sourceId for
 * the member fetch and for the GROUP mentions on confirm.
 */
class AtPopup(context: Context, sourceId: String, val maxNum: Int = 9999) :
    BottomPopupView(context) {
    /**
     * Every loaded member in display order. This same list is handed to bindData, so setData
     * refills it in place rather than reassigning it.
     */
    var listData: MutableList<AddUserItem> = mutableListOf()
    private val selectType =
        SelectMemberHelper.UserSelectionScenarioEnum.AT_MESSAGE_GROUP_MEMBERS.scenario.create(
            circleId = sourceId
        )
    /**
     * Read in the row click handler to decide whether picking one row clears all the others.
     */
    private val isSingle by lazy {
        selectType.selectionType == SelectMemberHelper.SelectionType.SINGLE
    }

    /**
     * When false, members passed as preselected to setData are also marked disabled, so their rows
     * ignore clicks.
     */
    private val isEditable by lazy {
        selectType.isEditable
    }

    /**
     * Bound lazily because popupImplView exists only after the popup has inflated popup_at. The
     * first access comes from onCreate through setTitle.
     */
    private val binding: PopupAtBinding by lazy {
        PopupAtBinding.bind(this.popupImplView)
    }


    /**
     * Caps the sheet at 90% of the app screen height, for example 1800 px on a 2000 px screen.
     */
    override fun getMaxHeight() = (ScreenUtils.getAppScreenHeight() * 0.9).toInt()
    override fun getImplLayoutId() = R.layout.popup_at


    /**
     * The callback filters members to the roles the scenario allows and drops the current user in
     * the two listed scenarios. It then converts the members to rows and passes them through
     * setData.
     */
    private fun setGroupList() {
        ImGroupHelper.getGroupMembers(selectType.sourceId ?: "") { listData ->
            val filterData = listData.filter {
                selectType.groupMemberRole.contains(it.role)
            }.toMutableList()
            if (selectType == SelectMemberHelper.UserSelectionScenarioEnum.GROUP_REMOVE_MEMBERS.scenario ||
                selectType == SelectMemberHelper.UserSelectionScenarioEnum.AT_MESSAGE_GROUP_MEMBERS.scenario
            ) {
                filterData.removeIf { it.userId == UserHelper.getUserId() }
            }
            setData(filterData.map { AddUserItem.transAddUserItem(it) })
        }
    }

    /**
     * Returns largeList with isSelected set on the members whose userId appears in smallList, and
     * isDisable set on them too when editing is off. For example, with A, B and C, B preselected
     * and isEditable false, B comes back selected and disabled, while A and C are cleared.
     */
    private fun updateSelection(
        largeList: List<AddUserItem>?,
        smallList: List<AddUserItem>?
    ): MutableList<AddUserItem> {
        // With no preselection, the items keep their own isSelected and isDisable flags.
        if (smallList.isNullOrEmpty()) {
            return (largeList ?: mutableListOf()) as MutableList<AddUserItem>
        }
        // 创建一个 Map 来存储较小 List 的元素，使用 userId 作为键
        val map = smallList.associateBy { it.user?.userId ?: 0 }

        // 遍历较大 List 中的所有元素
        return largeList?.map { member ->
            member.copy(
                isSelected = member.user?.userId in map,
                isDisable = member.user?.userId in map && !isEditable
            )
        }?.toMutableList() ?: mutableListOf()
    }

    fun calculateSelectedCount() {
        // This counts over the whole of listData, not only the rows a search currently shows.
        val selectedCount =
            listData.count { it.isSelected }
        // Any ticked member enables confirm. For example, one selected enables it and zero
        // disables it.
        if (selectedCount > 0) {
            enableRight()
        } else {
            disableRight()
        }
    }

    /**
     * Greys out the confirm button. The corner radius is 40 dp on tablets and 40 adapted pt
     * elsewhere.
     */
    fun disableRight() {
        with(binding.layoutTitle.tvRightText) {
            disable()
            setTextColor(color(R.color.hint_text_color))
            setup(
                solidColor =
                color(R.color.color_E1E1E1),
                cornerRadius =
                if (DeviceUtils.isTablet()) ConvertUtils.dp2px(40f) else AdaptScreenUtils.pt2Px(40f)
            )
        }
    }

    fun enableRight() {
        with(binding.layoutTitle.tvRightText) {
            enable()
            setTextColor(color(R.color.white))
            setup(solidColor = color(R.color.main_color))
        }
    }

    /**
     * Merges the preselection, sorts, refreshes the adapter and switches the state layout between
     * empty and content.
     */
    fun setData(list: List<AddUserItem>?, updateList: List<AddUserItem>? = null) {
        listData.clear()
        listData.addAll(
            updateSelection(list, updateList).sortedWith(
                compareBy {
                    // Only a single-letter firstLetter sorts by its uppercase form. Anything else
                    // maps to "ZZZ", which sorts after "Z". For example, "b" becomes "B" and "#"
                    // goes last. The sort is stable, so members with equal keys keep their fetched
                    // order.
                    if (it.firstLetter.matches("[A-Za-z]".toRegex())) {
                        it.firstLetter.uppercase()
                    } else {
                        "ZZZ"
                    }
                }
            ))
        binding.recyclerContact.adapter?.notifyDataSetChanged()
        // 显示对应的布局
        if (listData.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
        }
    }


    fun setTitle() {
        binding.layoutTitle.tvTitle.text = "@群成员"
        binding.layoutTitle.ivBack.click {
            dismiss()
        }
        binding.layoutTitle.tvRightText.text = "确认"
        binding.layoutTitle.tvRightText.click {
            // Each ticked member is mentioned in list order. The first goes through the UserInfo
            // overload with nickname and avatar, and the rest go through the group-conversation
            // overload with only their userId.
            listData.filter { it.isSelected }.forEachIndexed { index, data ->
                if (index == 0) {
                    RongMentionManager.getInstance().mentionMember(
                        UserInfo(
                            data.user?.userId.toString(), data.user?.nickname,
                            Uri.parse(data.user?.avatar.toString())
                        )
                    )
                    return@forEachIndexed
                }
                RongMentionManager.getInstance().mentionMember(
                    Conversation.ConversationType.GROUP,
                    selectType.sourceId ?: "", data.user?.userId.toString()
                )
            }
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // The cast requires the popup's context to be a FragmentActivity. keyboardShow becomes
        // true whenever the reported keyboard height is above zero.
        KeyboardUtils.registerSoftInputChangedListener(context as FragmentActivity) {
            keyboardShow = it > 0
            changeView()
        }
    }

    override fun onDismiss() {
        // Unregisters the listener added in onShow, so it does not outlive the popup.
        KeyboardUtils.unregisterSoftInputChangedListener((context as FragmentActivity).window)
        super.onDismiss()
    }

    /**
     * setGroupList runs last because its callback calls setData, which needs the adapter that
     * initRecyclerView attaches.
     */
    override fun onCreate() {
        super.onCreate()
        setTitle()
        initRecyclerView()
        initSearchView()
        setGroupList()
    }

    private fun initRecyclerView() {

        binding.recyclerContact.bindData(
            data = listData,
            layoutId = R.layout.item_add_memeber_dp,
            partConvert = { holder, t, pos, payload: List<Any> ->
                if (payload.isNotEmpty()) {
                    holder.getView<ImageView>(R.id.ivCheck).isSelected =
                        t.isSelected
                }
            },
            bindFn = { holder, t, pos ->
                holder.setText(
                    R.id.tvName,
                    t.user?.nickname ?: ""
                )
                holder.getView<View>(R.id.ivAvatar).click {
                    BusinessTools.toUserDetail(t.user?.userId)

                }
                holder.getView<ImageView>(R.id.ivAvatar).load(
                    t.user?.avatar, R.mipmap.icon_avatar
                )
                holder.getView<ImageView>(R.id.ivCheck).isSelected =
                    t.isSelected

                if (t.isDisable) {
                    holder.getView<View>(R.id.ivCheck).disable()
                } else {
                    holder.getView<View>(R.id.ivCheck).enable()
                }

                holder.itemView.click {
                    // Disabled rows are preselected, locked members, and clicking them changes
                    // nothing.
                    if (t.isDisable) return@click
                    // In single mode, clicking the chosen row toggles it and clears every other
                    // row, so at most one stays selected.
                    if (isSingle) {
                        listData.forEach {
                            if (it.user?.userId == t.user?.userId) {
                                t.isSelected = !t.isSelected
                            } else {
                                it.isSelected = false
                            }
                        }
                        // The whole range is refreshed with a payload, because any row may have
                        // been cleared.
                        holder.bindingAdapter?.notifyItemRangeChanged(0, listData.size, "refresh")
                    } else {
                        // The cap applies only when ticking a row, never when unticking. For
                        // example, with maxNum 3 and three already ticked, a fourth click shows a
                        // toast and selects nothing.
                        if (!t.isSelected) {
                            val selectedCount = listData.count { it.isSelected }
                            if (selectedCount >= maxNum) {
                                Tool.toastCircle(this, "最多选择${maxNum}人")
                                return@click
                            }
                        }
                        t.isSelected = !t.isSelected
                        holder.bindingAdapter?.notifyItemChanged(pos, "refresh")
                    }
                    // Re-evaluates the confirm button after every change that is allowed.
                    calculateSelectedCount()
                }
            })
    }


    private var haveKeyword = false
    private var keyboardShow = false
    /**
     * Chooses the layout mode from haveKeyword. afterTextChanged sets haveKeyword and the keyboard
     * listener also calls this.
     */
    private fun changeView() {
        if (haveKeyword)
            searchMode()
        else normalMode()
    }

    private fun searchMode() {
    }

    private fun normalMode() {
    }

    /**
     * A member matches if its nickname contains the query ignoring case, or its userId equals the
     * query exactly. For example, "ann" matches "Joanna". An empty query shows all of listData.
     */
    private fun performSearch() {
        val query = binding.etSearch.text.toString()
        val filteredList = if (query.isEmpty()) {
            listData
        } else {
            listData.filter { item ->
                item.user?.nickname?.contains(query, ignoreCase = true) == true
                        || item.user?.userId.toString() == query
            }
        }
        // With no matches, the query is shown highlighted in the main color inside the empty
        // message and the list is hidden.
        if (filteredList.isEmpty()) {
            SpanUtils.with(binding.tvEmpty)
                .append("没有找到“")
                .append(query)
                .setForegroundColor(color(R.color.main_color))
                .append("”相关结果")
                .create()
            binding.llEmpty.visible()
            binding.recyclerContact.gone()
        } else {
            binding.llEmpty.gone()
            binding.recyclerContact.visible()
        }
        (binding.recyclerContact.adapter as EasyAdapter<AddUserItem>).setData(filteredList)
        binding.recyclerContact.adapter?.notifyDataSetChanged()
    }

    private fun initSearchView() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Sets haveKeyword before changeView and performSearch, which both depend on the
                // new text.
                haveKeyword = (s ?: "").isNotEmpty()
                changeView()
                performSearch()

            }

        })
    }


}
