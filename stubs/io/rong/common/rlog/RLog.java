// Stand-in for RongCloud IM's RLog: the SDK's error log, written to android.util.Log.
package io.rong.common.rlog;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
