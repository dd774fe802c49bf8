// Stand-in for XPopup's player Util: formats a play position.
package com.lxj.xpopup.player;

import java.util.Locale;

public class Util {
    private Util() {
    }

    /** 65_000 ms gives "01:05"; an hour or more gives "1:02:03". */
    public static String getDurationString(long ms) {
        long s = Math.max(0, ms) / 1000;
        long h = s / 3600, m = s / 60 % 60, sec = s % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, sec) : String.format(Locale.US, "%02d:%02d", m, sec);
    }
}
