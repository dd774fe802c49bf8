// Stand-in for RongCloud IM's FriendRelationType: how two users list each other.
package io.rong.imlib.model;

public enum FriendRelationType {
    None, InMyFriendList, InOtherFriendList, BothWay
}
