// Stand-in for RongCloud IM's GroupApplicationInfo: a join application to a group (groups here are joined freely, so none is made).
package io.rong.imlib.model;

public class GroupApplicationInfo {
}
