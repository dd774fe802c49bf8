// Stand-in for RongCloud IM's FriendEventListener: friend applications, adds and deletes as the server reports them.
package io.rong.imlib.listener;

import java.util.List;
import java.util.Map;

import io.rong.imlib.model.DirectionType;
import io.rong.imlib.model.FriendApplicationStatus;
import io.rong.imlib.model.FriendApplicationType;

public interface FriendEventListener {
    void onFriendApplicationStatusChanged(String userId, FriendApplicationType applicationType, FriendApplicationStatus status,
                                          DirectionType directionType, long operationTime, String extra);

    void onFriendAdd(DirectionType directionType, String userId, String name, String portraitUri, long operationTime);

    void onFriendInfoChangedSync(String userId, String remark, Map<String, String> extProfile, long operationTime);

    void onFriendDelete(DirectionType directionType, List<String> userIds, long operationTime);

    void onFriendCleared(long operationTime);
}
