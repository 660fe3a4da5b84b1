package com.ralrivik.solitaire.util;

import android.os.SystemClock;

public class DoubleClickUtil {
    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True for a click that comes within INTERVAL ms of the last accepted one.
     */
    public static boolean doubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
