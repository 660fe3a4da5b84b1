package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for SafeDK's logger (not served here): logs the message.
 */
public class Logger {
    public static void d(String msg) {
        Log.d("SafeDK", msg);
    }
}
