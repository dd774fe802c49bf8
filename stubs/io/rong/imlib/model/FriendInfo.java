// Stand-in for RongCloud IM's FriendInfo: a friend with my remark and extProfile (the app keeps its label under "ext_tag").
package io.rong.imlib.model;

import java.util.Map;

public class FriendInfo {
    private String userId;
    private String name;
    private String portraitUri;
    private String remark;
    private Map<String, String> extProfile;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getRemark() {
        return remark;
    }

    public Map<String, String> getExtProfile() {
        return extProfile;
    }
}
