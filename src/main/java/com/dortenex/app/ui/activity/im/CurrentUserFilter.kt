/*
 * Predicate that matches a group member whose user ID equals the logged-in user's ID.
 */
package com.dortenex.app.ui.activity.im

import com.dortenex.app.tools.UserHelper
import io.rong.imlib.model.GroupMemberInfo

internal object CurrentUserFilter : (GroupMemberInfo) -> Boolean {
    override fun invoke(it: GroupMemberInfo): Boolean = it.userId == UserHelper.getUserId()
}
