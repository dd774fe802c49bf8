// Stand-in for RongCloud IM's IRongCoreEnum: the error codes the IM stand-in reports (the stand-in server's IM codes).
package io.rong.imlib;

public class IRongCoreEnum {
    public enum CoreErrorCode {
        SUCCESS(0, "success"),
        UNKNOWN(-1, "unknown error"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_CONN_TOKEN_INCORRECT(31004, "token incorrect"),
        PARAMETER_ERROR(33003, "parameter error"),
        NOT_IN_GROUP(22406, "not in group"),
        USER_NOT_EXIST(25000, "user does not exist"),
        GROUP_NOT_EXIST(25201, "group does not exist"),
        GROUP_NO_PERMISSION(25202, "no permission"),
        ALREADY_IN_GROUP(25203, "already in group"),
        GROUP_OWNER_CANNOT_QUIT(25204, "the owner cannot quit"),
        GROUP_JOIN_NOT_ALLOWED(25205, "joining needs approval"),
        NOT_FRIEND(25460, "not a friend"),
        FRIEND_APPLICATION_NOT_FOUND(25461, "no such friend application");

        private final int code;
        private final String message;

        CoreErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public static CoreErrorCode valueOf(int code) {
            for (CoreErrorCode c : values()) if (c.code == code) return c;
            return UNKNOWN;
        }
    }
}
