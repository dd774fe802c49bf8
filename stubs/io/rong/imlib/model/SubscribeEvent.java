// Stand-in for RongCloud IM's SubscribeEvent: the kinds of user events a client subscribes to.
package io.rong.imlib.model;

public class SubscribeEvent {
    public enum SubscribeType {
        FRIEND_USER_PROFILE
    }
}
