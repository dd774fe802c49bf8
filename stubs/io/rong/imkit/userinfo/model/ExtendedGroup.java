// Stand-in for RongCloud IMKit's ExtendedGroup: a cached Group made from the IM cloud's GroupInfo, which it keeps.
package io.rong.imkit.userinfo.model;

import android.net.Uri;
import android.text.TextUtils;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.GroupInfo;

public class ExtendedGroup extends Group {
    private final GroupInfo groupInfo;

    private ExtendedGroup(GroupInfo groupInfo) {
        super(groupInfo.getGroupId(), groupInfo.getGroupName(),
                TextUtils.isEmpty(groupInfo.getPortraitUri()) ? null : Uri.parse(groupInfo.getPortraitUri()));
        this.groupInfo = groupInfo;
    }

    public static ExtendedGroup obtain(GroupInfo groupInfo) {
        return new ExtendedGroup(groupInfo);
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }
}
