// Stand-in for RongCloud IM's QuitGroupConfig: options of quit/kick/transfer (none is used: a member who leaves loses all group state).
package io.rong.imlib.model;

public class QuitGroupConfig {
}
