// Stand-in for RongCloud IM's QueryFriendsDirectionType: which friends getFriends lists (Both = everyone in my list).
package io.rong.imlib.model;

public enum QueryFriendsDirectionType {
    Both, OneWay, BothWay;

    /** the constant at [ordinal]; Both for an unknown one */
    public static QueryFriendsDirectionType ordinalOf(int ordinal) {
        return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : Both;
    }
}
