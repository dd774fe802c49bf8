// Stand-in for RongCloud IM's GroupOperationPermission: who may do a group operation.
package io.rong.imlib.model;

public enum GroupOperationPermission {
    Owner, OwnerOrManager, Everyone
}
