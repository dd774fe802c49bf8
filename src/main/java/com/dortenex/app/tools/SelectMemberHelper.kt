package com.dortenex.app.tools

import com.dortenex.app.widget.AddUserItem
import io.rong.imlib.model.GroupMemberRole

/**
 * Why the member picker (SelectedMemberActivity, AtPopup) is opened. A scenario travels to the
 * picker as JSON in the "SELECTION_TYPE" extra and decides its title, its confirm button, where the
 * list comes from and what confirming does.
 */
object SelectMemberHelper {

    enum class SelectionType { SINGLE, MULTIPLE }

    /** Whose members come in preselected into a friend list: the circle's or the group's (by sourceId). */
    enum class InputListType { CIRCLE_MEMBERS, GROUP_MEMBERS }

    /** Where the rows come from. */
    enum class Source { FRIENDS_LIST, GROUP_MEMBERS, CIRCLE_MEMBERS, SESSION_LIST, SELECTED_MEMBERS }

    /**
     * @param sourceId the circle, group or user the scenario works on
     * @param selectedList rows that come in selected; they stay deselectable only when [isEditable]
     * @param groupMemberRole the roles of the group members listed (Source.GROUP_MEMBERS)
     */
    data class UserSelectionScenario(
        val type: Int,
        val title: String,
        val rightButtonLabel: String,
        val source: Source,
        val selectionType: SelectionType = SelectionType.MULTIPLE,
        val inputListType: InputListType? = null,
        val isEditable: Boolean = false,
        val hideAdd: Boolean = true,
        val tips: String = "搜索",
        val groupMemberRole: List<GroupMemberRole> = emptyList(),
        val sourceId: String? = null,
        val selectedList: List<AddUserItem>? = null
    ) {
        /**
         * This scenario for [circleId] (the circle, group or user it works on), with [excludeUser]
         * selected.
         */
        fun create(circleId: String? = sourceId, excludeUser: List<AddUserItem>? = selectedList) =
            copy(sourceId = circleId, selectedList = excludeUser)

        /** Two scenarios are the same scenario when their types are, whatever ids and rows they carry. */
        override fun equals(other: Any?) = other is UserSelectionScenario && other.type == type

        override fun hashCode() = type

        companion object {
            fun create(scenario: UserSelectionScenario, circleId: String? = scenario.sourceId) =
                scenario.create(circleId)
        }
    }

    enum class UserSelectionScenarioEnum(val scenario: UserSelectionScenario) {
        SEND_BUSINESS_CARD(UserSelectionScenario(1, "选择联系人", "发送", Source.FRIENDS_LIST, SelectionType.SINGLE)),
        FORWARD_MESSAGES(UserSelectionScenario(2, "选择会话", "发送", Source.SESSION_LIST)),
        CIRCLE_SHARE_MEMBERS(UserSelectionScenario(3, "分享给好友", "分享", Source.FRIENDS_LIST)),
        CIRCLE_TRANSFER(UserSelectionScenario(4, "选择新圈主", "转让", Source.CIRCLE_MEMBERS, SelectionType.SINGLE)),
        CIRCLE_ADD_MEMBERS(
            UserSelectionScenario(5, "邀请好友", "邀请", Source.FRIENDS_LIST, inputListType = InputListType.CIRCLE_MEMBERS)
        ),
        CREATE_CIRCLE_ADD_MEMBERS(
            UserSelectionScenario(6, "添加成员", "完成", Source.FRIENDS_LIST, isEditable = true)
        ),
        GROUP_ADD_MEMBERS(
            UserSelectionScenario(7, "添加群成员", "完成", Source.FRIENDS_LIST, inputListType = InputListType.GROUP_MEMBERS)
        ),
        GROUP_REMOVE_MEMBERS(
            UserSelectionScenario(
                8, "移除群成员", "移除", Source.GROUP_MEMBERS,
                groupMemberRole = listOf(GroupMemberRole.Normal, GroupMemberRole.Manager)
            )
        ),
        GROUP_ADD_ADMIN(
            UserSelectionScenario(9, "添加管理员", "完成", Source.GROUP_MEMBERS, groupMemberRole = listOf(GroupMemberRole.Normal))
        ),
        GROUP_REMOVE_ADMIN(
            UserSelectionScenario(10, "移除管理员", "移除", Source.GROUP_MEMBERS, groupMemberRole = listOf(GroupMemberRole.Manager))
        ),
        SELECT_NEW_GROUP_OWNER(
            UserSelectionScenario(
                11, "选择新群主", "确定", Source.GROUP_MEMBERS, SelectionType.SINGLE,
                groupMemberRole = listOf(GroupMemberRole.Normal, GroupMemberRole.Manager)
            )
        ),
        AT_MESSAGE_GROUP_MEMBERS(
            UserSelectionScenario(
                12, "选择提醒的人", "确定", Source.GROUP_MEMBERS,
                groupMemberRole = listOf(GroupMemberRole.Owner, GroupMemberRole.Manager, GroupMemberRole.Normal)
            )
        ),
        CREATE_GROUP_ADD_MEMBERS(UserSelectionScenario(13, "发起群聊", "完成", Source.FRIENDS_LIST)),
    }
}
