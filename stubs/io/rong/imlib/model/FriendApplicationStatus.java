// Stand-in for RongCloud IM's FriendApplicationStatus: friend application's state.
package io.rong.imlib.model;

public enum FriendApplicationStatus {
    UnHandled, Accepted, Refused, Expired
}
