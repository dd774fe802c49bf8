// Stand-in for RongCloud IM's GroupOperationType: an add or a remove in a group remark/follow change.
package io.rong.imlib.model;

public enum GroupOperationType {
    Add, Remove
}
