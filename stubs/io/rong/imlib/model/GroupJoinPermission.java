// Stand-in for RongCloud IM's GroupJoinPermission: who may join a group.
package io.rong.imlib.model;

public enum GroupJoinPermission {
    OwnerVerify, Free, OwnerOrManagerVerify, NoOneAllowed
}
