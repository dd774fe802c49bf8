// Stand-in for RongCloud IM's GroupInfo: a group's profile and permissions; the fields set here are what createGroup/updateGroupInfo write; a Gson-friendly POJO.
package io.rong.imlib.model;

import java.util.Map;

/**
 * Holds fewer fields than the SDK's GroupInfo, which also carries the group's introduction, its
 * owner and creator, and the current user's role in the group.
 */
public class GroupInfo {
    private String groupId;
    private String groupName;
    private String portraitUri;
    private String notice;
    private Map<String, String> extProfile;
    private GroupJoinPermission joinPermission;
    private GroupOperationPermission removeMemberPermission;
    private GroupOperationPermission groupInfoEditPermission;
    private int membersCount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public Map<String, String> getExtProfile() {
        return extProfile;
    }

    public void setExtProfile(Map<String, String> extProfile) {
        this.extProfile = extProfile;
    }

    public GroupJoinPermission getJoinPermission() {
        return joinPermission;
    }

    public void setJoinPermission(GroupJoinPermission joinPermission) {
        this.joinPermission = joinPermission;
    }

    public GroupOperationPermission getRemoveMemberPermission() {
        return removeMemberPermission;
    }

    public void setRemoveMemberPermission(GroupOperationPermission removeMemberPermission) {
        this.removeMemberPermission = removeMemberPermission;
    }

    public GroupOperationPermission getGroupInfoEditPermission() {
        return groupInfoEditPermission;
    }

    public void setGroupInfoEditPermission(GroupOperationPermission groupInfoEditPermission) {
        this.groupInfoEditPermission = groupInfoEditPermission;
    }

    public int getMembersCount() {
        return membersCount;
    }
}
