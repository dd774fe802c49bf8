// Stand-in for RongCloud IM's FriendApplicationInfo: a friend application with the other user, its message (extra) and status; a Gson-friendly POJO.
package io.rong.imlib.model;

public class FriendApplicationInfo {
    private String userId;
    private String name;
    private String portraitUri;
    private String extra;
    private FriendApplicationType applicationType;
    private FriendApplicationStatus applicationStatus;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public String getExtra() {
        return extra;
    }

    public FriendApplicationType getApplicationType() {
        return applicationType;
    }

    public FriendApplicationStatus getApplicationStatus() {
        return applicationStatus;
    }
}
