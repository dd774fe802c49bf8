// Stand-in for RongCloud IM's FriendApplicationType: whether a friend application was sent or received.
package io.rong.imlib.model;

public enum FriendApplicationType {
    Sent, Received
}
