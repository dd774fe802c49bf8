/*
 * Comparator that moves group owners ahead of all other members.
 */
package com.dortenex.app.ui.activity.im

import io.rong.imlib.model.GroupMemberInfo
import io.rong.imlib.model.GroupMemberRole

class OwnerFirstComparator<T> : Comparator<GroupMemberInfo> {
    override fun compare(o1: GroupMemberInfo, o2: GroupMemberInfo): Int {
        // The arguments are swapped because false sorts before true, so o1 comes first when only
        // o1 is the owner; other pairs compare equal.
        return compareValues(
            o2.role == GroupMemberRole.Owner,
            o1.role == GroupMemberRole.Owner
        )
    }
}
