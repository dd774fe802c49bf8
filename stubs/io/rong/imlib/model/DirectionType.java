// Stand-in for RongCloud IM's DirectionType: one side or both sides of a friendship.
package io.rong.imlib.model;

public enum DirectionType {
    OneWay, Both
}
