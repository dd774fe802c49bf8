// Stand-in for RongCloud IM's FriendRelationInfo: how I and another user list each other.
package io.rong.imlib.model;

public class FriendRelationInfo {
    private String userId;
    private FriendRelationType relationType;

    public String getUserId() {
        return userId;
    }

    public FriendRelationType getRelationType() {
        return relationType;
    }
}
