// Stand-in for RongCloud IM's GroupEventListener: group operations, profile and member changes as the server reports them.
package io.rong.imlib.listener;

import java.util.List;

import io.rong.imlib.model.GroupApplicationInfo;
import io.rong.imlib.model.GroupInfo;
import io.rong.imlib.model.GroupInfoKeys;
import io.rong.imlib.model.GroupMemberInfo;
import io.rong.imlib.model.GroupOperation;
import io.rong.imlib.model.GroupOperationType;

public interface GroupEventListener {
    void onGroupOperation(String groupId, GroupMemberInfo operatorInfo, GroupInfo groupInfo, GroupOperation operation,
                          List<GroupMemberInfo> memberInfos, long operationTime);

    @Deprecated
    void onGroupInfoChanged(GroupMemberInfo operatorInfo, GroupInfo groupInfo, List<GroupInfoKeys> updateKeys, long operationTime);

    void onGroupMemberInfoChanged(String groupId, GroupMemberInfo operatorInfo, GroupMemberInfo memberInfo, long operationTime);

    void onGroupApplicationEvent(GroupApplicationInfo info);

    void onGroupRemarkChangedSync(String groupId, GroupOperationType operationType, String groupRemark, long operationTime);

    void onGroupFollowsChangedSync(String groupId, GroupOperationType operationType, List<String> userIds, long operationTime);
}
