// Stand-in for RongCloud IM's SubscribeInfoEvent: a change of a subscribed user (none is reported here).
package io.rong.imlib.model;

public class SubscribeInfoEvent {
}
