// Stand-in for RongCloud IM's GroupMemberInfo: a group member (user id, name, group nickname, role); a Gson-friendly POJO.
package io.rong.imlib.model;

public class GroupMemberInfo {
    private String userId;
    private String name = "";
    private String nickname = "";
    private String portraitUri = "";
    private GroupMemberRole role = GroupMemberRole.Undef;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public GroupMemberRole getRole() {
        return role;
    }
}
