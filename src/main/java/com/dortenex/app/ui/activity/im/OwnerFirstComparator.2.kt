package com.dortenex.app.ui.activity.im

import io.rong.imlib.model.GroupMemberInfo
import io.rong.imlib.model.GroupMemberRole

import java.util.Comparator

import kotlin.comparisons.compareValues

// Sorts the group owner ahead of the other members.
class OwnerFirstComparator<T> : Comparator<GroupMemberInfo> {
    /**
     * The operands are reversed so true sorts before false, putting owners first. Non-owners
     * compare equal.
     */
    override fun compare(o: GroupMemberInfo, o1: GroupMemberInfo) =
        compareValues(o1.role == GroupMemberRole.Owner, o.role == GroupMemberRole.Owner)
}
