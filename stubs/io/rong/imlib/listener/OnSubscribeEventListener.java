// Stand-in for RongCloud IM's OnSubscribeEventListener: changes of subscribed users and the end of their sync on connect.
package io.rong.imlib.listener;

import java.util.List;

import io.rong.imlib.model.SubscribeEvent;
import io.rong.imlib.model.SubscribeInfoEvent;

public interface OnSubscribeEventListener {
    void onEventChange(List<SubscribeInfoEvent> subscribeEvents);

    void onSubscriptionSyncCompleted(SubscribeEvent.SubscribeType type);
}
