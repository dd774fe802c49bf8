// Stand-in for RongCloud IM's UserProfile: a user's public profile, with the app's entries in userExtProfile (the support account has "ext_kefu").
package io.rong.imlib.model;

import java.util.Map;

public class UserProfile {
    private String userId;
    private String name;
    private String portraitUri;
    private Map<String, String> userExtProfile;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public Map<String, String> getUserExtProfile() {
        return userExtProfile;
    }
}
