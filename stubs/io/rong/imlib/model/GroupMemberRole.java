// Stand-in for RongCloud IM's GroupMemberRole: a member's role, Owner > Manager > Normal by value; Undef = any role in queries.
package io.rong.imlib.model;

public enum GroupMemberRole {
    Undef(0), Normal(1), Manager(2), Owner(3);

    private final int value;

    GroupMemberRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
