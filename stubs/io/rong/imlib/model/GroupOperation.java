// Stand-in for RongCloud IM's GroupOperation: a group operation reported to GroupEventListener.
package io.rong.imlib.model;

public enum GroupOperation {
    Create, Join, Invite, Kick, Quit, Dismiss, AddManager, RemoveManager, TransferGroupOwner
}
