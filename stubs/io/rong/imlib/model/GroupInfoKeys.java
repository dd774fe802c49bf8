// Stand-in for RongCloud IM's GroupInfoKeys: a group field changed by updateGroupInfo.
package io.rong.imlib.model;

public enum GroupInfoKeys {
    NAME, PORTRAIT_URI, NOTICE, EXT_PROFILE, JOIN_PERMISSION, REMOVE_MEMBER_PERMISSION, GROUP_INFO_EDIT_PERMISSION
}
